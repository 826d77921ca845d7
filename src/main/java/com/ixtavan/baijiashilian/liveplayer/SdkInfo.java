package com.ixtavan.baijiashilian.liveplayer;

/**
 * Fixed identity of this SDK; version is a string literal, not read from the build.
 */
public final class SdkInfo {
    // Name of this SDK.
    public static final String sdkName = "baijiashilian";
    // Version name of this SDK.
    public static final String version = "1.1.247";
}

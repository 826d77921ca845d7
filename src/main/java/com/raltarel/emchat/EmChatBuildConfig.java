package com.raltarel.emchat;

/**
 * Fixed release values; DEBUG sets the chat SDK's debug mode in init.
 */
public final class EmChatBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.raltarel.emchat";
    public static final String BUILD_TYPE = "release";
}

/*
 * Constants naming this library's package, debug flag and build type.
 */
package com.quavivia.http;

public final class HttpBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.quavivia.http";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}

/*
 * Constants naming this library's package, debug flag and build type.
 */
package com.quavivia.pbase;

public final class PBaseBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.quavivia.pbase";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}

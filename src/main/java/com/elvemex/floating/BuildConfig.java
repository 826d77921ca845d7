package com.elvemex.floating;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvemex.floating";
  public static final String BUILD_TYPE = "release";
}

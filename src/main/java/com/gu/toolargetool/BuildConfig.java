package com.gu.toolargetool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gu.toolargetool";
  public static final String BUILD_TYPE = "release";
}

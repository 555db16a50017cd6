/*
 * Compile-time constants for this build: a non-debug release of the production flavor, version
 * code 61, version name 2.8.8.
 */
package com.evbetra;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evbetra.i12wrkphone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "2.8.8";
}

/*
 * Holds build constants for the mvp library module: its application id, build type, flavor,
 * version code and name, and a debug flag set to false.
 */
package app.mvp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildInfo {
  public static final String APPLICATION_ID = "com.cysarex.lib_mvp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
  public static final boolean DEBUG = false;
}

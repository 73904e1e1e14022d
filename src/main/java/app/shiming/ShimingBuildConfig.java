/*
 * Build constants for this library's release build; as compile-time constants they are inlined
 * into callers, which need recompiling after a change.
 */
package app.shiming;

public final class ShimingBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cysarex.lib_shiming";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
}

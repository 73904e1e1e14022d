/*
 * Release-build constants for this library; callers get copies inlined at compile time, so editing
 * a value means recompiling those callers.
 */
package app.webview;

public final class WebviewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cysarex.lib_webview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
}

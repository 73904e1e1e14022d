/*
 * Constants for the release build, version code 11; static final primitives and strings are
 * inlined, so users must be rebuilt after edits.
 */
package app.widget;

public final class WidgetBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cysarex.lib_widget";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
}

/*
 * Constant build settings for this application: a release build with debugging off, no flavor,
 * plus its id and version.
 */
package app.dorvotro;

public final class DorvotroBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cysarex.dorvotro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
}

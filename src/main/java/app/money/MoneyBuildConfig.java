/*
 * Fixed constants for the money module: release build, no flavor, debug off, version code 11,
 * named 1.1.1.
 */
package app.money;

public final class MoneyBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.shop_module_money";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
}

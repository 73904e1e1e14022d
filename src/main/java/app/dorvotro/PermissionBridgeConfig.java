/*
 * Holds the permission bridge package name string inside a nested holder class.
 */
package app.dorvotro;

public final class PermissionBridgeConfig {
    public static final class BridgeHolder {
        public static final String BRIDGE_PACKAGE = "com.cysarex.dorvotro.andpermission.bridge";
    }
}

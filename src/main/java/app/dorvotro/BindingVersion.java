/*
 * Declares one integer constant, the binding version, set to zero.
 */
package app.dorvotro;

public class BindingVersion {
    public static final int BINDING_VERSION = 0;
}

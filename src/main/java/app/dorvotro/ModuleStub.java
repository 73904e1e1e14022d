/*
 * An empty public class that declares no fields, constructors or methods.
 */
package app.dorvotro;

public class ModuleStub {
}

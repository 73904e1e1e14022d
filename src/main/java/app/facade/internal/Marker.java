/*
 * Empty final class that declares no fields or methods.
 */
package app.facade.internal;

public final class Marker {
}

/*
 * Empty base type that NativeHandle extends; it declares no members.
 */
package app.map.base;

public class NativeObject {

}

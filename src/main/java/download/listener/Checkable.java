/*
 * Single-method interface whose implementers report readiness through isReady.
 */
package download.listener;

public interface Checkable {

    boolean isReady();
}

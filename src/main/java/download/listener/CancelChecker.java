/*
 * Single-method interface that answers through isCancelled whether something is cancelled.
 */
package download.listener;

public interface CancelChecker {

    boolean isCancelled();
}

/*
 * Callback with one hook for retrying and one for a warning message.
 */
package download.listener;

public interface RetryHandler {

    void onRetry();

    void onWarning(String message);
}

/*
 * Result callback that receives either a response string or a failure Throwable.
 */
package download.listener;

public interface MessageListener {
    void onSuccess(String response);
    void onFailure(Throwable e);
}

/*
 * Callback interface with one method, onFinish, which takes no arguments and returns nothing.
 */
package download.listener;

public interface FinishListener {

    void onFinish();
}

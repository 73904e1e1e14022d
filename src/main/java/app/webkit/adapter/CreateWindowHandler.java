/*
 * Handler bound to a caller-chosen looper that keeps the chrome client it was created for.
 * WebChromeClientWrapper.onCreateWindow makes one on the main looper as the target of the message
 * it hands to the delegate.
 */
package app.webkit.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CreateWindowHandler extends Handler {
    public final WebChromeClientWrapper chromeClient;

    public CreateWindowHandler(WebChromeClientWrapper wcc, Looper looper) {
        super(looper);
        chromeClient = wcc;
    }

    @Override
    public final void handleMessage(Message msg) {
    }
}

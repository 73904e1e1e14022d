/*
 * Platform web message callback that keeps a reference to the WebMessagePortAdapter that
 * registered it.
 */
package app.webkit.adapter;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final class WebMessageCallbackAdapter extends WebMessagePort.WebMessageCallback {
    public final WebMessagePortAdapter owner;

    public WebMessageCallbackAdapter(WebMessagePortAdapter webMessagePortAdapter) {
        owner = webMessagePortAdapter;
    }

    @Override
    public final void onMessage(WebMessagePort port, WebMessage message) {
    }
}

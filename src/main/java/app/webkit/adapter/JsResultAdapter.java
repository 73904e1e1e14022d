/*
 * Lets wrapper-side code confirm or cancel a JavaScript alert, confirm or before-unload dialog
 * through the platform JsResult.
 */
package app.webkit.adapter;

import android.webkit.JsResult;

import app.webview.wrapper.JsDialogCallback;

public final class JsResultAdapter implements JsDialogCallback {
    public JsResult result;

    public JsResultAdapter(JsResult result) {
        this.result = result;
    }

    @Override
    public final void confirm() {
        result.confirm();
    }

    @Override
    public final void cancel() {
        result.cancel();
    }
}

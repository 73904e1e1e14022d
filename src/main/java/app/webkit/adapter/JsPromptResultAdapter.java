/*
 * Lets wrapper-side code answer a JavaScript prompt through the platform JsPromptResult.
 * confirmWithInput maps to the platform confirm that takes the entered text.
 */
package app.webkit.adapter;

import android.webkit.JsPromptResult;

import app.webview.wrapper.JsPromptCallback;

public final class JsPromptResultAdapter implements JsPromptCallback {
    public JsPromptResult result;

    public JsPromptResultAdapter(JsPromptResult result) {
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

    @Override
    public final void confirmWithInput(String value) {
        result.confirm(value);
    }
}

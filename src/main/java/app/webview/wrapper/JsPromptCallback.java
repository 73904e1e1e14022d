/*
 * Extends JsDialogCallback for prompt dialogs, adding confirmWithInput to confirm with a text
 * answer.
 */
package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public interface JsPromptCallback extends JsDialogCallback {

    @Override
    void confirm();

    void confirmWithInput(String message);

    @Override
    void cancel();

}

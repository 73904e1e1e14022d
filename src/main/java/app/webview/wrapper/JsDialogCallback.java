/*
 * Handed to JavaScript dialog handlers, which settle the dialog by calling confirm or cancel.
 */
package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public interface JsDialogCallback {

    void confirm();

    void cancel();

}

/*
 * Adapts the Uri[] result of the newer chooser API to a legacy single-Uri callback. A null result
 * is passed on as null; otherwise only the first Uri is delivered.
 */
package app.webkit.adapter;

import android.net.Uri;
import android.webkit.ValueCallback;

public final class FileChooserCallback implements ValueCallback<Uri[]> {
    public final WebChromeClientWrapper chromeClient;
    public final ValueCallback callback;

    public FileChooserCallback(WebChromeClientWrapper webChromeClient, ValueCallback callback) {
        chromeClient = webChromeClient;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Uri[] value) {
        Uri[] uriList = value;
        callback.onReceiveValue(uriList == null ? null : uriList[0]);
    }
}

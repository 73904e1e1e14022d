/*
 * Forwards platform download notifications to a DownloadStartListener with the same five
 * arguments. When the listener is null, the event is dropped.
 */
package app.webkit.adapter;

import android.webkit.DownloadListener;

import app.webview.wrapper.DownloadStartListener;

public final class DownloadListenerAdapter implements DownloadListener {
    public DownloadStartListener listener;

    public DownloadListenerAdapter(DownloadStartListener listener) {
        this.listener = listener;
    }
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (listener != null) {
            listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}

package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

/**
 * Notifies the host application that a file should be downloaded
 */
@PublicApi
public interface DownloadStartListener {
    /**
     * Notify the host application that a file should be downloaded from
     * the specified location.
     *
     * @param url                the full url to the content that should be downloaded
     * @param userAgent          the user agent to be used for the download.
     * @param contentDisposition Content-Disposition http header field value
     * @param mimetype           The mimetype of the content reported by the
     *                           server
     * @param contentLength      The file size reported by the server
     */
    void onDownloadStart(String url, String userAgent,
                         String contentDisposition, String mimetype,
                         long contentLength);

}

/*
 * Maps between file extensions, MIME types and URLs using the platform MimeTypeMap. The singleton
 * is captured in the constructor for the instance lookups, while extracting an extension from a
 * URL uses the static platform helper.
 */
package app.webkit.adapter;

import android.webkit.MimeTypeMap;

import app.webview.wrapper.iface.MimeTypeInterface;

public final class MimeTypeMapAdapter implements MimeTypeInterface {
    public MimeTypeMap mimeTypeMap;

    public MimeTypeMapAdapter() {
        mimeTypeMap = MimeTypeMap.getSingleton();
    }

    @Override
    public final String getExtensionFromUrl(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    @Override
    public final String getMimeTypeFromExtension(String extension) {
        return mimeTypeMap.getMimeTypeFromExtension(extension);
    }

    @Override
    public final boolean hasMimeType(String mimeType) {
        return mimeTypeMap.hasMimeType(mimeType);
    }

    @Override
    public final boolean hasExtension(String extension) {
        return mimeTypeMap.hasExtension(extension);
    }

    @Override
    public final String getExtensionFromMimeType(String mimeType) {
        return mimeTypeMap.getExtensionFromMimeType(mimeType);
    }
}

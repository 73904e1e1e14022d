package app.webview.wrapper;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.annotation.PublicApi;
import app.webview.sdk.wrapper.core.CoreFactory;
import app.webview.sdk.wrapper.core.proxy.MimeTypeInterface;

import java.util.HashMap;

/**
 * Two-way map that maps MIME-types to file extensions and vice versa.
 */
@PublicApi
public class MimeTypeMapWrapper {

    public MimeTypeInterface delegate;

    public MimeTypeMapWrapper(MimeTypeInterface mimeMapProxy) {
        delegate = mimeMapProxy;
    }

    public static HashMap<Integer, MimeTypeMapWrapper> instances;

    public synchronized static MimeTypeMapWrapper getInstance(int coreType) throws RuntimeException {
        if (instances == null) {
            instances = new HashMap<>();
        }
        MimeTypeMapWrapper instance = instances.get(coreType);
        if (instance == null) {
            instance = new MimeTypeMapWrapper(CoreFactory.createMimeTypeMap(coreType));
            instances.put(coreType, instance);
        }
        return instance;
    }

    /**
     * helper for getInstance()
     *
     * @return instance
     * @throws RuntimeException
     * @see #getInstance(int)
     */
    public static MimeTypeMapWrapper getDefaultInstance() throws RuntimeException {
        return getInstance(CoreFactory.getDefaultCoreType());
    }

    public static MimeTypeMapWrapper getInstanceFor(WebView webView) throws RuntimeException {
        return getInstance(webView.getCurrentViewCoreType());
    }

    /**
     * Returns the extension for the given MIME type, using the default instance.
     */
    public static String getExtensionFromMimeTypeGlobal(String mimeType) {
        return getDefaultInstance().delegate.getExtensionFromMimeTypeGlobal(mimeType);
    }

    /**
     * Returns the extension for the given MIME type.
     */
    public String getExtensionFromMimeType(String mimeType) {
        return delegate.getExtensionFromMimeType(mimeType);
    }

    /**
     * Returns the MIME type for the given extension.
     *
     * @param extension
     * @return
     */
    public String getMimeTypeFromExtension(String extension) {
        return delegate.getMimeTypeFromExtension(extension);
    }

    /**
     * Gets whether a particular MIME type exists in the map.
     */
    public boolean hasMimeType(String mimeType) {
        return delegate.hasMimeType(mimeType);
    }

    /**
     * Gets whether a particular extension exists in the map.
     */
    public boolean hasExtension(String extension) {
        return delegate.hasExtension(extension);
    }

    @Override
    public String toString() {
        return "MimeTypeMap@" + hashCode() + '[' + delegate + ']';
    }
}

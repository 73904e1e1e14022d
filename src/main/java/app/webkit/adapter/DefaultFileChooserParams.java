/*
 * Builds file chooser parameters from the legacy accept-type and capture strings, for the older
 * single-file chooser path. The other values are fixed: an empty filename hint and title, and mode
 * 0.
 */
package app.webkit.adapter;

import android.content.Intent;
import android.os.Build;

import app.webview.wrapper.WebChromeClientCompat;
import app.webview.wrapper.util.StringUtils;

public final class DefaultFileChooserParams extends WebChromeClientCompat.FileChooserParams {
    public final WebChromeClientWrapper chromeClient;
    public final String acceptType;
    public final String captureType;

    public DefaultFileChooserParams(WebChromeClientWrapper webChromeClient, String acceptType, String captureType) {
        super();
        chromeClient = webChromeClient;
        this.acceptType = acceptType;
        this.captureType = captureType;
    }

    /**
     * Only the first accept type goes into the GET_CONTENT intent. On API 16 and above,
     * setTypeAndNormalize also normalizes the MIME type. getAcceptTypes never returns an empty
     * array, so index 0 always exists.
     */
    @Override
    public final Intent createIntent() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setTypeAndNormalize(getAcceptTypes()[0]);
        } else {
            intent.setType(getAcceptTypes()[0]);
        }
        return intent;
    }

    @Override
    public final String[] getAcceptTypes() {
        String[] array = StringUtils.isEmpty(acceptType) ? new String[0] : acceptType.split(",");
        if (array.length == 0) {
            return new String[] {"*/*"};
        }
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i].trim();
        }
        return array;
    }

    @Override
    public final String getFilenameHint() {
        return "";
    }

    @Override
    public final int getMode() {
        return 0;
    }

    @Override
    public final CharSequence getTitle() {
        return "";
    }

    /**
     * XOR with true negates the check, so any non-empty capture string enables capture.
     */
    @Override
    public final boolean isCaptureEnabled() {
        return StringUtils.isEmpty(captureType) ^ true;
    }
}

/*
 * Wraps platform WebSettings and, on API levels below 14, maps the text zoom percentage onto the
 * older TextSize enum. Both zoom methods synchronize on the adapter.
 */
package app.webkit.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebSettings;

import app.webview.wrapper.WebSettingsBase;

public final class WebSettingsAdapter extends WebSettingsBase {

    public WebSettingsAdapter(WebSettings settings) {
        this.settings = settings;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public final synchronized int getTextZoom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return settings.getTextZoom();
        }
        // Below API 14 the stored TextSize is translated back through TextSizeEnum. Any size not
        // matched here, including NORMAL, reports the NORMAL value.
        if (settings.getTextSize() == WebSettings.TextSize.SMALLEST) {
            return TextSizeEnum.SMALLEST.value;
        } else if (settings.getTextSize() == WebSettings.TextSize.SMALLER) {
            return TextSizeEnum.SMALLER.value;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGER) {
            return TextSizeEnum.LARGER.value;
        } else if (settings.getTextSize() == WebSettings.TextSize.LARGEST) {
            return TextSizeEnum.LARGEST.value;
        } else {
            return TextSizeEnum.NORMAL.value;
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public final synchronized void setTextZoom(int textZoom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            settings.setTextZoom(textZoom);
            return;
        }
        // Below API 14 only exact values map to a size: 50, 75, 150 and 200 pick SMALLEST,
        // SMALLER, LARGER and LARGEST. Anything else, such as 120 or 100, becomes NORMAL.
        if (textZoom == 50) {
            settings.setTextSize(WebSettings.TextSize.SMALLEST);
        } else if (textZoom == 75) {
            settings.setTextSize(WebSettings.TextSize.SMALLER);
        } else if (textZoom == 150) {
            settings.setTextSize(WebSettings.TextSize.LARGER);
        } else if (textZoom == 200) {
            settings.setTextSize(WebSettings.TextSize.LARGEST);
        } else {
            settings.setTextSize(WebSettings.TextSize.NORMAL);
        }
    }
}

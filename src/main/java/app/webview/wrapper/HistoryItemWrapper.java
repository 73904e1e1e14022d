/*
 * Read-only view of an Android WebHistoryItem stored in historyItem. Each getter forwards
 * directly, so historyItem must be set first, or the getters throw NullPointerException.
 */
package app.webview.wrapper;

import android.graphics.Bitmap;
import android.webkit.WebHistoryItem;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public class HistoryItemWrapper {

    public Bitmap getFavicon() {
        return historyItem.getFavicon();
    }

    public String getOriginalUrl() {
        return historyItem.getOriginalUrl();
    }

    public String getTitle() {
        return historyItem.getTitle();
    }

    public String getUrl() {
        return historyItem.getUrl();
    }

    @Override
    public synchronized HistoryItemWrapper clone() {
        return null;
    }

    public WebHistoryItem historyItem = null;
}

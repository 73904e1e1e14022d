/*
 * Forwards history-list queries to the Android WebBackForwardList held in backForwardList, each
 * under the wrapper's monitor. Item lookups return null when the platform returns no item, and
 * otherwise pass the item through wrapItem.
 */
package app.webview.wrapper;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public class BackForwardListWrapper {

    public synchronized HistoryItemWrapper getCurrentItem() {
        WebHistoryItem item = backForwardList.getCurrentItem();
        if (item == null) return null;
        return wrapItem(item);
    }

    public synchronized int getCurrentIndex() {
        return backForwardList.getCurrentIndex();
    }

    /**
     * The index is handed to the platform list unchecked; bounds handling is the platform's.
     */
    public synchronized HistoryItemWrapper getItemAtIndex(int index) {
        WebHistoryItem item = backForwardList.getItemAtIndex(index);
        if (item == null) return null;

        return wrapItem(item);
    }

    public synchronized int getSize() {

        return backForwardList.getSize();
    }

    @Override
    public synchronized BackForwardListWrapper clone() {

        return null;
    }

    /**
     * Starts null and must be assigned before any accessor runs, since each dereferences it
     * directly.
     */
    public WebBackForwardList backForwardList = null;

    public HistoryItemWrapper wrapItem(WebHistoryItem webHistoryItem) {
        return null;
    }

}

/*
 * Wraps a platform back/forward list for the wrapper layer. The constructor stores the list in the
 * inherited field, and wrapItem wraps each history item in a new inner adapter that keeps it in
 * the inherited historyItem field.
 */
package app.webkit.adapter;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import app.webview.wrapper.BackForwardListWrapper;
import app.webview.wrapper.HistoryItemWrapper;

public final class BackForwardListAdapter extends BackForwardListWrapper {
    public BackForwardListAdapter(WebBackForwardList list) {
        backForwardList = list;
    }

    @Override
    public final HistoryItemWrapper wrapItem(WebHistoryItem item) {
        return new HistoryItemAdapter(item);
    }

    final class HistoryItemAdapter extends HistoryItemWrapper {
        public HistoryItemAdapter(WebHistoryItem item) {
            super();
            this.historyItem = item;
        }
    }
}

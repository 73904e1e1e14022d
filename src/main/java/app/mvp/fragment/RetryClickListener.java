/*
 * Forwards a click to the helper's retry listener, which is read at click time, so after reset
 * clears the listener the click does nothing.
 */
package app.mvp.fragment;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final StateViewHelper helper;

    public RetryClickListener(StateViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (helper.getRetryListener() != null) {
            helper.getRetryListener().onRetry();
        }
    }

}

/*
 * Shows page load progress on the activity's progress bar and, unless the activity has a preset
 * title, the page's own title.
 */
package app.webview.client;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cysarex.lib_webview.connect.view.WebActivityActivity;

public class WebProgressClient extends WebChromeClient {

    public final WebActivityActivity activity;

    public WebProgressClient(WebActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Activities with no progress bar simply get no progress updates.
        if (activity.progressBar==null){
            return;
        }
        // 100 hides the bar; any other value, say 40, shows it set to 40.
        if (newProgress==100){
            activity.progressBar.setVisibility(View.GONE);
        }else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null or empty pageTitle lets the page's title through; a preset one is kept.
        if (TextUtils.isEmpty(activity.pageTitle)){
            WebActivityActivity.getTitleView(activity).setText(title);
        }
    }
}

// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK no registry
// serves. Plain stand-in: it cannot open Taobao/Tmall pages, so openByUrl answers with the failure
// callback (and returns that code), which lets the app's fallback run.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    private static final int CODE_NOT_AVAILABLE = -1;
    private static final String MSG_NOT_AVAILABLE = "Baichuan trade SDK is not available (stand-in)";

    private AlibcTrade() {
    }

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
        return CODE_NOT_AVAILABLE;
    }
}

// Stand-in for the JD Kepler SDK (com.kepler.jd), a vendor SDK no registry serves. Plain stand-in:
// it cannot open the JD app, so openAppWebViewPage reports the "no JD app" status for the URL on
// the main thread (unless the returned task was cancelled first), which lets the app open the URL
// in its own web page.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.util.KeplerStrings;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, final String url,
                                         KeplerAttachParameter parameter,
                                         final OpenAppAction action) {
        KeplerStrings.getInstance().attach(context);
        final KelperTask task = new KelperTask();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!task.isCancel() && action != null) {
                    action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
                }
            }
        });
        return task;
    }
}

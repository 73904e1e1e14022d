// Stand-in for the Baidu Location SDK (com.baidu.location, BaiduMapSDK_Location), which no registry
// serves. Plain stand-in: there is no location engine, so every start() answers the registered
// listeners once, on the main thread, with a failed fix (BDLocation.TypeCriteriaException and no
// address), which sends the app down its no-location path. stop() drops an answer not yet given.
// The app called this class through obfuscated names; the readable names used instead are:
//   a(LocationClientOption) = setLocOption, a(BDAbstractLocationListener) = registerLocationListener,
//   c() = start, k() = stop.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(BDLocation.TypeCriteriaException,
                    "no location source (stand-in SDK)");
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * One answer whatever the scan span; the SDK repeats fixes when a span is set.
     */
    public void start() {
        handler.removeCallbacks(answer);
        handler.post(answer);
    }

    public void stop() {
        handler.removeCallbacks(answer);
    }
}

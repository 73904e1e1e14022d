// Stand-in for Umeng Push (com.umeng.message), which no registry serves: holds the callback type of
// alias calls.
package com.umeng.message;

public class UTrack {

    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}

// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves. Plain
// stand-in: collects what to share, but nothing can be shared, so share() answers as cancelled
// (UMShareListener.onCancel for the chosen platform), which sends the app down its failure path.
// With no platform or no callback set there is no one to answer, as with the SDK.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private final List<BaseMediaObject> media = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media.add(media);
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.media.addAll(Arrays.asList(images));
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null && platform != null) {
            // The SDK calls onStart first; here onCancel comes at once, before share() returns.
            callback.onCancel(platform);
        }
    }
}

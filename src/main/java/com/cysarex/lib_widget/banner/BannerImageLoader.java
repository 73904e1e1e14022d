/*
 * Adapts the banner library's image loading to a callback: each displayImage call is forwarded to
 * the listener, with the default-image int passed as position. Given a live activity, the loader
 * registers itself as a lifecycle observer and drops the listener on destroy, after which later
 * calls draw nothing.
 */
package com.cysarex.lib_widget.banner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader implements LifecycleObserver {

    /**
     * Fills one banner page; position is the int the Banner passes with each image (its default
     * image resource).
     */
    public interface OnBannerListner {
        void bannerDisplayImage(Object path, ImageView imageView, int position);
    }

    public OnBannerListner listener;

    public BannerImageLoader(OnBannerListner imageDisplayer, AppCompatActivity activity) {
        this.listener = imageDisplayer;
        // A null or finishing activity gets no observer, so the listener is kept until it is
        // replaced.
        if (activity == null || activity.isFinishing()) return;
        Lifecycle lifecycle = activity.getLifecycle();
        if (lifecycle == null) return;
        lifecycle.addObserver(this);
    }

    // LifecycleObserver 生命周期绑定
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        // Clearing the reference stops the loader from holding the listener once the activity is
        // gone.
        listener = null;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, int defaultRes) {
        if (listener != null) {
            listener.bannerDisplayImage(path, imageView, defaultRes);
        }
    }
}

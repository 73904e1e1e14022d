/*
 * Entry point that records where a picker request comes from, an activity or a fragment, through
 * weak references. It starts a photo or video MediaCreate on a freshly reset shared builder. Only
 * one of the two references is set, so the getter for the other host returns null, as does either
 * getter once its object has been collected.
 */
package com.zhihu.matisse.control;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class SelectMediaManage {

    /**
     * Being weak, this reference does not keep the activity from being garbage collected.
     */
    public WeakReference<AppCompatActivity> mContext;
    public WeakReference<Fragment> mFragment;

    public SelectMediaManage(AppCompatActivity context) {
        mContext = new WeakReference<>(context);
    }

    public SelectMediaManage(Fragment fragment) {
        mFragment = new WeakReference<>(fragment);
    }

    /**
     * 在当前activity进行选择，需要传入activity
     */
    public static SelectMediaManage from(AppCompatActivity context) {
        return new SelectMediaManage(context);
    }

    /**
     * 在当前fragment调用activest，需要传入当前fragmnet
     */
    public static SelectMediaManage from(Fragment fragment) {
        return new SelectMediaManage(fragment);
    }

    /**
     * 构造照片选择的builder
     */
    public MediaCreate chosePhoto() {
        // Resetting here means a new choice discards the options and listener of any earlier
        // request.
        MediaBuidler builder = MediaBuidler.getCleanInstan();
        return new MediaCreate(this, builder, MediaBuidler.MediaType.IMAGE);
    }

    /**
     * 构造视频选择的builder
     */
    public MediaCreate choesVideo() {
        MediaBuidler builder = MediaBuidler.getCleanInstan();
        return new MediaCreate(this, builder, MediaBuidler.MediaType.VIDEO);
    }

    /**
     * 获取当前持有的activity的引用
     */
    public AppCompatActivity getActivity() {
        if (mContext == null) {
            return null;
        }
        final AppCompatActivity activity = mContext.get();
        return activity;
    }

    /**
     * 获取当前fragment,用于检验
     */
    public Fragment getFragment() {
        if (mFragment == null) {
            return null;
        } else {
            return mFragment.get();
        }
    }
}

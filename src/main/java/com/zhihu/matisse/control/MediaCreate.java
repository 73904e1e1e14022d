/*
 * Fluent front end for one media request. The constructor stamps the media type and a default
 * file-provider authority onto the shared builder, and each setter writes one builder field and
 * returns this for chaining. forResult stores the listener and request code, then adds a view-less
 * fragment that launches the picker from those fields. The host is the activity if it is still
 * reachable and not finishing, otherwise the fragment's child fragment manager.
 */
package com.zhihu.matisse.control;

import android.content.Context;

public class MediaCreate {
    public final int DEFAULT_REQUEST_CODE = 10000;
    public final String MEDIA_FRAGMENT_TAG = "media_fragment_tag";
    public MediaBuidler mBuidler;
    public SelectMediaManage mMediaManage;

    public MediaCreate(SelectMediaManage manage, MediaBuidler buidler, int type) {
        mBuidler = buidler;
        mMediaManage = manage;
        mBuidler.mediaType = type;
        //从 fragment 创建时没有 activity，改用 fragment 的 context
        Context context = manage.getActivity() != null ? manage.getActivity() : manage.getFragment().getContext();
        // For a package named com.example.app the authority becomes com.example.app.fileprovider,
        // which the fragment later hands to the capture strategy.
        mBuidler.fileProvider = context.getPackageName() + ".fileprovider";//默认使用 包名.fileprovider
    }

    /**
     * 设置最大可选图片数量
     */
    public MediaCreate maxCount(int max) {
        mBuidler.maxCount = max;
        return this;
    }

    /**
     * 启动相机按钮
     */
    public MediaCreate showCamera(boolean showCamera) {
        mBuidler.showCamera = showCamera;
        return this;
    }

    /**
     * 裁剪形状
     */
    public MediaCreate clipShape(String clipShape) {
        mBuidler.clipShape = clipShape;
        return this;
    }

    /**
     * 启动裁剪功能
     */
    public MediaCreate useClip(boolean useClip) {
        mBuidler.enableClip = useClip;
        return this;
    }

    /**
     * 自由裁剪不使用比例裁剪
     */
    public MediaCreate freeClip(boolean freeClip) {
        mBuidler.freeClip = freeClip;
        return this;
    }


    /**
     * 裁剪输出看 xy 轴比例
     */
    public MediaCreate clipScale(int width, int height) {
        mBuidler.clipWidth = width;
        mBuidler.clipHeight = height;
        return this;
    }

    /**
     * selectmediefragment 请求码
     */
    public MediaCreate requestCode(int requestCode) {
        mBuidler.requestCode = requestCode;
        return this;
    }

    /**
     * 使用已设置的请求码启动选择
     */
    public void forResult(MediaBuidler.OnMediaSelectResultListener resultListener) {
        // Uses whatever requestCode() stored, which is 0 after a clean reset if it was never
        // called.
        forResult(mBuidler.requestCode, resultListener);
    }

    /**
     * 添加空白 fragment 启动选择，结果通过 resultListener 回调
     */
    public void forResult(int requestCode, MediaBuidler.OnMediaSelectResultListener resultListener) {
        mBuidler.mSelectResultListener = resultListener;
        mBuidler.requestCode = requestCode;
        SelectMediaEmptyFragment selectFragment = new SelectMediaEmptyFragment();
        // A finishing activity is skipped and the fragment path is tried instead, and if neither
        // host is usable nothing is added and the listener is never called.
        if (mMediaManage.getActivity() != null && !mMediaManage.getActivity().isFinishing()) {
            mMediaManage.getActivity().getSupportFragmentManager().beginTransaction()
                    .add(selectFragment, MEDIA_FRAGMENT_TAG).addToBackStack((String) null)
                    .commit();
        } else if (mMediaManage.getFragment() != null && !mMediaManage.getFragment().isDetached()) {
            // The fragment is added by tag alone with no container, since it has no view to show.
            mMediaManage.getFragment().getChildFragmentManager().beginTransaction().addToBackStack((String) null).add(selectFragment, MEDIA_FRAGMENT_TAG).commit();
        }

    }
}

/*
 * Holds one shared set of picker options as a static singleton whose public fields are filled by
 * the MediaCreate setters and read by the empty fragment when it launches the picker. Every
 * request uses this same instance. Starting a new choice resets most fields and drops the listener
 * of any request still open. The nested ClipType and MediaType hold the string and int values
 * those fields compare against.
 */
package com.zhihu.matisse.control;

import android.net.Uri;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.filter.MatissePhotoFilter;
import com.zhihu.matisse.filter.MatisseVideoFilter;

import java.util.List;

public class MediaBuidler {
    public static final MediaBuidler INSTANT = new MediaBuidler();

    public static MediaBuidler getInstant() {
        return INSTANT;
    }

    public static final Filter photoFilter = new MatissePhotoFilter();
    public static final Filter videoFilter = new MatisseVideoFilter();

    public static Filter getPhotoFilter() {
        return photoFilter;
    }

    public static Filter getVideoFilter() {
        return videoFilter;
    }

    /**
     * Returns the same singleton after resetting it, so no new object is ever created here.
     */
    public static MediaBuidler getCleanInstan() {
        MediaBuidler instant = getInstant();
        instant.reset();
        return instant;
    }

    private void reset() {
        // enableClip, freeClip and fileProvider are left untouched, and the MediaCreate
        // constructor writes fileProvider again for each request.
        mediaType = maxCount = clipHeight = clipWidth = requestCode = 0;
        showCamera = false;
        clipShape = ClipType.RECTANGLE;
        mSelectResultListener = null;
    }

    public int mediaType;//媒体类型
    public int maxCount;//最大选择数目
    public boolean showCamera;//是否显示相机按钮
    public String clipShape = ClipType.RECTANGLE;//裁剪形状
    public boolean enableClip;//是否使用裁剪功能
    public boolean freeClip;//是否自由裁剪
    public int clipWidth;//比例宽度，裁剪输出图片比例
    public int clipHeight;//比例高度，裁剪输出图片比例
    public String fileProvider;//FileProvider 的 authority
    public int requestCode;//selectmidiafragment调用的请求码
    /**
     * Set by forResult and cleared in the fragment's onDestroy, so only the most recent request
     * can receive a callback.
     */
    public OnMediaSelectResultListener mSelectResultListener;

    public interface OnMediaSelectResultListener {
        //返回请求码，返回图片uri和图片路径
        void onMediaSelectCallback(int requestCode, List<Uri> uris, List<String> path);
    }

    public static class ClipType {
        public static final String RECTANGLE = "rectangle";
        public static final String OVAL = "oval";
    }

    public static class MediaType {
        //图片类型
        public static final int IMAGE = 1;
        //视频类型
        public static final int VIDEO = 2;
    }
}

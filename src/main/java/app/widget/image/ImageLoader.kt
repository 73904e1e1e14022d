/*
 * Loads an image into an ImageView, or into a BaseViewHolder child, in one call with every choice
 * defaulted. All paths end in ImageView.loadImage, which gets a RequestManager and a source
 * request from GlideHelper2 and forces CENTER_CROP. It then builds options, adds caching defaults
 * and any rounding, and starts the load with a cross-fade. When no context, fragment or activity
 * is usable, nothing is loaded.
 */
package app.widget.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.lib_widget.R

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.io.File

/**
 * 一键式加载图片
 *
 * 功能: 利用kotlin扩展函数、默认参数去掉代码中if(!=null) else...
 * 当前扩展: BaseViewHolder、ImageView
 */
object ImageLoader {
    const val TAG = "GlideUtils"


    /**
     * Loads url (or, when url is empty, the resource localRes) into imageView, corners rounded by
     * radius dp when radius is above 0.
     */
    fun load(imageView: ImageView, context: Context?, url: String? = null, localRes: Int? = null, radius: Int = 0) {
        // resId is passed only when url is null or empty, because GlideHelper2 checks a resource
        // id before the url. A url "x.png" with localRes set still loads the url, while an empty
        // url loads localRes.
        imageView.loadImage(context = context, url = url, resId = if (url.isNullOrEmpty()) localRes else null,
                roundingRadius = radius)
    }

    /**
     *
     * 以下为对ImageView的扩展:
     */

    fun ImageView.loadImage(context: Context? = null,
                               fragment: Fragment? = null,
                               activity: Activity? = null,
                               url: String? = "",
                               file: File? = null,
                               bitmap: Bitmap? = null,
                               resId: Int? = null,
                               errId: Int = R.mipmap.res_loader_ic_loading,
                               loadingId: Int = R.mipmap.res_loader_ic_loading,
                               roundingRadius: Int = 0,
                               roundTop: Boolean = false,
                               roundBottom: Boolean = false,
                               isHead: Boolean = false,
                               hasCache: Boolean = true) {
        // Without a usable context, fragment or activity the call returns silently and the view
        // keeps its current image.
        val requestManager = GlideHelper2.getRequestManager(context, fragment, activity) ?: return

        val request = GlideHelper2.loadRequest(requestManager, url, bitmap, file, resId) ?: return

        // Forcing CENTER_CROP overrides any scale type set on the view and makes applyScaleType
        // always take its crop-then-round branch.
        this.scaleType = ImageView.ScaleType.CENTER_CROP
        // Placeholders, caching defaults and then transforms all go onto this one options object
        // before it is applied to the request.
        val options = GlideHelper2.buildRequestOptions(isHead, errId, loadingId, hasCache)
        GlideHelper2.applyDefaultOptions(options)
        GlideHelper2.applyScaleType(roundingRadius, roundTop, roundBottom, options, this.scaleType)
        // into(this) makes this view the target, and Glide cancels any earlier request still held
        // for it, which matters for recycled list rows.
        request
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(GlideHelper2.getCrossFadeFactory()))
                .into(this);
    }

     /**
     * define a extension function about BaseViewHolder loadImage(),and without arguments order,arguments default value

     * 参数名 -> 描述
     * viewId -> ImageView的id，为空时不加载
     * context -> 上下文 一般使用this、this.getActivity()
     * fragment -> context为空时可选
     * activity -> context为空、fragment为空时可选
     * url -> 网络地址
     * file -> 本地文件
     * bitmap -> 位图
     * resId -> 本地资源id
     * errId -> 加载失败后显示的图片
     * loadingId -> 加载过程中显示的图片
     * roundingRadius -> 圆角大小
     * roundTop -> 是否圆角上边
     * roundBottom -> 是否圆角下边
     * isHead -> 是否加载头像，相对占位图做了特殊处理
     * hasCache -> 是否设置占位图和错误图
     */
    fun BaseViewHolder.loadImage(viewId: Int?,
                                 context: Context? = null,
                                 fragment: Fragment? = null,
                                 activity: Activity? = null,
                                 url: String? = "",
                                 file: File? = null,
                                 bitmap: Bitmap? = null,
                                 resId: Int? = null,
                                 errId: Int = R.mipmap.res_loader_ic_loading,
                                 loadingId: Int = R.mipmap.res_loader_ic_loading,
                                 roundingRadius: Int = 0,
                                 roundTop: Boolean = false,
                                 roundBottom: Boolean = false,
                                 isHead: Boolean = false,
                                 hasCache: Boolean = true): BaseViewHolder {
        // A null viewId loads nothing but still returns the holder for chaining. Arguments are
        // passed by position, so their order must match ImageView.loadImage.
        if (viewId != null)
            getView<ImageView>(viewId).loadImage(context, fragment, activity, url, file, bitmap, resId, errId, loadingId, roundingRadius,
                    roundTop, roundBottom, isHead, hasCache)
        return this
    }
}

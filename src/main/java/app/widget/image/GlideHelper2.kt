/*
 * Glide plumbing behind ImageLoader, where the public functions only forward to private ones. It
 * picks a RequestManager from the first usable host and one image source, builds placeholder and
 * error options, sets caching and priority, adds optional rounded corners and supplies a 300 ms
 * cross-fade. applyDefaultOptions and applyScaleType return nothing, so they rely on Glide
 * changing the passed RequestOptions in place.
 */
package app.widget.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cysarex.lib_widget.R

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import java.io.File

object GlideHelper2 {
    fun applyScaleType(roundingRadius: Int, roundTop: Boolean, roundBottom: Boolean, options: RequestOptions, scaleType: ImageView.ScaleType) {
        applyScaleTransform(roundingRadius, roundTop, roundBottom, options, scaleType)
    }

    fun applyDefaultOptions(options: RequestOptions) {
        setDefaultOptions(options)
    }

    fun buildRequestOptions(isHead: Boolean, errId: Int, loadingId: Int, hasCache: Boolean): RequestOptions {
        return createRequestOptions(isHead, errId, loadingId, hasCache)
    }

    fun getCrossFadeFactory(): DrawableCrossFadeFactory = buildCrossFadeFactory()

    fun loadRequest(requestManager: RequestManager, url: String?, bitmap: Bitmap?, file: File?, resId: Int?): RequestBuilder<Drawable> {
        return resolveRequest(requestManager, url, bitmap, file, resId)
    }

    fun getRequestManager(context: Context?,
                          fragment: Fragment?,
                          activity: Activity?): RequestManager? = resolveRequestManager(context, fragment, activity)

    private fun setDefaultOptions(options: RequestOptions) {
        // AUTOMATIC lets Glide choose per source what to keep on disk, and priority stays NORMAL.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.NORMAL)
    }

    /**
     * With cross-fade enabled the placeholder fades out while the image fades in over 300 ms,
     * instead of the image being drawn over it.
     */
    private fun buildCrossFadeFactory(): DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

    private fun resolveRequest(requestManager: RequestManager, url: String?, bitmap: Bitmap?, file: File?, resId: Int?): RequestBuilder<Drawable> {
        // First match wins: an unrecycled bitmap, then an existing file, then a non-null resource
        // id, then a non-empty url. For example, a recycled bitmap with url "a.png" and no file or
        // resId loads the url. With nothing usable a fixed string is loaded, so a request is
        // always returned.
        val request = when {
            bitmap?.isRecycled == false -> requestManager.load(bitmap)
            file?.exists() == true -> requestManager.load(file)
            resId != null -> requestManager.load(resId)
            !TextUtils.isEmpty(url) -> requestManager.load(url)
            else -> requestManager.load("www.baidu.com") // 常量、资源id正常情况可以不使用url
        }
        return request
    }

    private fun resolveRequestManager(context: Context?, fragment: Fragment?, activity: Activity?): RequestManager? {
        // Context is preferred, then a fragment that is not detached, then an activity neither
        // destroyed nor finishing. The result is null when none qualifies, and ImageLoader then
        // skips the load.
        val requestManager = if (context != null) {
            Glide.with(context)
        } else if (fragment?.isDetached == false) {
            Glide.with(fragment)
        } else if (activity?.isDestroyed == false && !activity.isFinishing) {
            Glide.with(activity)
        } else {
            null
        }
        return requestManager
    }

    /**
     * Bottom wins when both flags are set, and with neither flag all four corners are rounded.
     */
    private fun getCornerType(roundBottom: Boolean, roundTop: Boolean): RoundedCornersTransformation.CornerType = when {
        roundBottom -> RoundedCornersTransformation.CornerType.BOTTOM
        roundTop -> RoundedCornersTransformation.CornerType.TOP
        else -> RoundedCornersTransformation.CornerType.ALL
    }

    private fun createRequestOptions(isHead: Boolean, errId: Int, placeHolder: Int, hasCache: Boolean): RequestOptions {
        // hasCache false sets no placeholder and no error image, so errId, placeHolder and isHead
        // are ignored.
        if (hasCache.not()) return RequestOptions()
        return if (isHead) {
            // Avatars use the shared head image for both states, ignoring errId and placeHolder.
            RequestOptions().error(R.mipmap.res_loader_ic_placeholder_head).placeholder(R.mipmap.res_loader_ic_placeholder_head)
        } else {
            RequestOptions().error(errId).placeholder(placeHolder)
        }
    }

    private fun applyScaleTransform(roundingRadius: Int, roundTop: Boolean, roundBottom: Boolean, options: RequestOptions, scaleType: ImageView.ScaleType) {
        // A radius of zero or less adds no transform, so roundTop and roundBottom have no effect.
        if (roundingRadius <= 0) return
        when (scaleType) {
            // For CENTER_CROP the crop runs first, so the corners are cut on the cropped bounds.
            // The radius is in dp, for example 8 becomes 24 px on a density-3 screen, with margin
            // 0.
            ImageView.ScaleType.CENTER_CROP -> options.transform(CenterCrop(), RoundedCornersTransformation(SizeUtils.dp2px(roundingRadius.toFloat()), 0, getCornerType(roundBottom, roundTop)))
            else -> options.transform(RoundedCornersTransformation(SizeUtils.dp2px(roundingRadius.toFloat()), 0, getCornerType(roundBottom, roundTop)))
        }
    }
}

package app.widget.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cysarex.lib_widget.R

import e.d.a.b.Sa
import e.e.a.e.b.q
import e.e.a.e.d.a.j_2
import e.e.a.e_2
import e.e.a.i.b.c_2
import e.e.a.i.g_2
import e.e.a.k_2
import e.e.a.o_2
import e.e.a.r

import i.a.a.a.l_2

import java.io.File

/**
 * Public wrappers over private builders, used by ImageLoader.
 */
object GlideHelper2 {
    fun applyScaleType(roundingRadius: Int, roundTop: Boolean, roundBottom: Boolean, options: g_2, scaleType: ImageView.ScaleType) {
        applyScaleTransform(roundingRadius, roundTop, roundBottom, options, scaleType)
    }

    fun applyDefaultOptions(options: g_2) {
        setDefaultOptions(options)
    }

    fun buildRequestOptions(isHead: Boolean, errId: Int, loadingId: Int, hasCache: Boolean): g_2 {
        return createRequestOptions(isHead, errId, loadingId, hasCache)
    }

    fun getCrossFadeFactory(): c_2 = buildCrossFadeFactory()

    fun loadRequest(requestManager: r, url: String?, bitmap: Bitmap?, file: File?, resId: Int?): o_2<Drawable> {
        return resolveRequest(requestManager, url, bitmap, file, resId)
    }

    fun getRequestManager(context: Context?,
                          fragment: Fragment?,
                          activity: Activity?): r? = resolveRequestManager(context, fragment, activity)

    private fun setDefaultOptions(options: g_2) {
        options.a(q.e_4).a(k_2.NORMAL)
    }

    private fun buildCrossFadeFactory(): c_2 = c_2.a_2(300).a(true).a()

    private fun resolveRequest(requestManager: r, url: String?, bitmap: Bitmap?, file: File?, resId: Int?): o_2<Drawable> {
        // Priority is a non-recycled bitmap, then an existing file, a resource id, a non-empty
        // url, and finally a fixed fallback string. A recycled bitmap or a missing file falls
        // through to the next source.
        val request = when {
            bitmap?.isRecycled == false -> requestManager.a(bitmap)
            file?.exists() == true -> requestManager.a(file)
            resId != null -> requestManager.a(resId)
            !TextUtils.isEmpty(url) -> requestManager.load(url)
            else -> requestManager.load("www.baidu.com") // 常量、资源id正常情况可以不使用url
        }
        return request
    }

    private fun resolveRequestManager(context: Context?, fragment: Fragment?, activity: Activity?): r? {
        // context wins even when a fragment or activity is also given. A detached fragment, or a
        // destroyed or finishing activity, yields null, and the caller then skips the load.
        val requestManager = if (context != null) {
            e_2.f(context)
        } else if (fragment?.isDetached == false) {
            e_2.a(fragment)
        } else if (activity?.isDestroyed == false && !activity.isFinishing) {
            e_2.a(activity)
        } else {
            null
        }
        return requestManager
    }

    /**
     * roundBottom wins when both flags are set; with neither flag set, all corners are rounded.
     */
    private fun getCornerType(roundBottom: Boolean, roundTop: Boolean): l_2.a_2 = when {
        roundBottom -> l_2.a_2.BOTTOM
        roundTop -> l_2.a_2.TOP
        else -> l_2.a_2.ALL
    }

    private fun createRequestOptions(isHead: Boolean, errId: Int, placeHolder: Int, hasCache: Boolean): g_2 {
        // With hasCache false, no placeholder or error image is set, regardless of errId or
        // isHead.
        if (hasCache.not()) return g_2()
        // isHead uses the head placeholder for both the error and loading images, ignoring errId
        // and loadingId.
        return if (isHead) {
            g_2().c(R.mipmap.res_loader_ic_placeholder_head).h(R.mipmap.res_loader_ic_placeholder_head)
        } else {
            g_2().c(errId).h(placeHolder)
        }
    }

    private fun applyScaleTransform(roundingRadius: Int, roundTop: Boolean, roundBottom: Boolean, options: g_2, scaleType: ImageView.ScaleType) {
        // A zero or negative radius adds no rounding transform.
        if (roundingRadius <= 0) return
        when (scaleType) {
            // Only CENTER_CROP puts another transform ahead of the rounding; other scale types get
            // the rounding alone.
            ImageView.ScaleType.CENTER_CROP -> options.a(j_2(), l_2(Sa.a(roundingRadius), 0, getCornerType(roundBottom, roundTop)))
            else -> options.c(l_2(Sa.a(roundingRadius), 0, getCornerType(roundBottom, roundTop)))
        }
    }
}

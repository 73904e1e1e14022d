/*
 * Glide listener for the rounded poster request in InvitedPosterFragment.loadPoster. Success sets
 * enableLoadPosterComplete, one of the two flags enableStartShare checks, then shows the bitmap in
 * mIvBg. A failure leaves the flag false, so sharing stays blocked.
 */
package app.invited.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cysarex.dorvotro_module_mine.R

class PosterBgLoadListener(val fragment: InvitedPosterFragment) : RequestListener<Bitmap> {


    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        fragment.enableLoadPosterComplete = true
        fragment.requireView().findViewById<ImageView>(R.id.mIvBg).setImageBitmap(resource)
        // Returning false lets Glide still deliver the bitmap to the request's FutureTarget.
        return false
    }


}

/*
 * Glide listener for the plain poster request started in InvitedPosterFragment.loadPoster. It sets
 * no flag, so sharing never waits on this image. Both methods return false, so Glide still
 * completes the request's own target.
 */
package app.invited.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cysarex.dorvotro_module_mine.R

class PosterBg2LoadListener(private val fragment: InvitedPosterFragment) : RequestListener<Bitmap> {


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
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // requireView needs the fragment's view to still exist when the bitmap arrives.
        fragment.requireView().findViewById<ImageView>(R.id.mIvBg2).setImageBitmap(resource)
        return false
    }
}

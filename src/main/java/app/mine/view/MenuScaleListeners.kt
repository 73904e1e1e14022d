package app.mine.view

import android.animation.ValueAnimator

/**
 * Dims the activity's window behind MenuPopupWindow as its menu scales: from no dim to DIM while
 * it grows in (show), back to none while it shrinks out (dismiss). The two axes scale in step, so
 * each axis' listener applies the same dim.
 */
open class MenuScaleDimListener(private val popup: MenuPopupWindow, private val showing: Boolean) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Once the popup has no activity, updates change nothing.
        val activity = popup.activity ?: return
        // The dismiss animation runs the same curve backwards.
        val shown = if (showing) animation.animatedFraction else 1f - animation.animatedFraction
        // alpha = 1 - 0.3 × shown: halfway gives 0.85, fully shown gives 0.7.
        popup.setWindowAlpha(activity, 1f - (1f - DIM) * shown)
    }

    companion object {
        const val DIM = 0.7f
    }
}

class ShowScaleXListener(popup: MenuPopupWindow) : MenuScaleDimListener(popup, true)

class ShowScaleYListener(popup: MenuPopupWindow) : MenuScaleDimListener(popup, true)

class DismissScaleXListener(popup: MenuPopupWindow) : MenuScaleDimListener(popup, false)

class DismissScaleYListener(popup: MenuPopupWindow) : MenuScaleDimListener(popup, false)

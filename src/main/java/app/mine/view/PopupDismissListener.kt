/*
 * Dismisses the given MenuPopupWindow when an animation ends, so the popup closes after its shrink
 * finishes; the other three callbacks are empty.
 */
package app.mine.view

import android.animation.Animator

class PopupDismissListener(private val popup: MenuPopupWindow) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        popup.dismiss()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}

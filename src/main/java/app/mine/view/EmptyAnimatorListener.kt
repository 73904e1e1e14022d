/*
 * Implements all four Animator.AnimatorListener callbacks with empty bodies, for animations that
 * need no reaction to their events.
 */
package app.mine.view

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}

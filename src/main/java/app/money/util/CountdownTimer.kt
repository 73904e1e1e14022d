/*
 * Wraps Android's CountDownTimer so that each tick and the finish are forwarded to a listener that
 * can be set or swapped at any time.
 */
package app.money.util

import android.os.CountDownTimer

class CountdownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    var listener: OnTimeListener? = null

    /**
     * Cancels before clearing the listener, so no later tick or finish reaches it.
     */
    fun release() {
        this.cancel()
        this.listener = null
    }

    override fun onFinish() {
        listener?.onFinish2()
    }

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick2(millisUntilFinished)
    }

    fun setOnTimeListener(listener: OnTimeListener) {
        this.listener = listener
    }


    interface OnTimeListener {
        fun onFinish2()
        fun onTick2(millisUntilFinished: Long)
    }

}

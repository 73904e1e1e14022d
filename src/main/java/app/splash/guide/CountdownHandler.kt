/*
 * Runs the skip-button countdown. Each message carries the seconds left in what, which is shown on
 * the button. At zero it calls toMain; otherwise it reposts count minus one after 1000 ms.
 */
package app.splash.guide

import android.os.Handler
import android.os.Message
import kotlinx.android.synthetic.main.splash_fragment_photo.*

class CountdownHandler(private val fragment: SplashPhotoFragment) : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        var count: Int = msg?.what ?: 0
        fragment.mBtnSkip?.text = "${count}s跳过"
        if (count == 0) {
            fragment.toMain()
            return
        }
        --count
        sendEmptyMessageDelayed(count, 1000)
    }
}

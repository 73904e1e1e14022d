/*
 * Handles a click on the skip button by leaving the splash at once through toMain.
 */
package app.splash.guide

import android.view.View

class SkipClickListener(private val fragment: SplashPhotoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.toMain()
    }
}

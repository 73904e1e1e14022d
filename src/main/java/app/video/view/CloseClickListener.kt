/*
 * Forwards a click to the close listener's onClose; with a null listener the click does nothing.
 */
package app.video.view

import android.view.View

class CloseClickListener  internal constructor(val listener: VideoCloseView.OnVideoCloseListener?):View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onClose()
    }
}

package app.mine.agent.listeners

import android.view.View

/**
 * Click listener that does nothing when clicked.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}

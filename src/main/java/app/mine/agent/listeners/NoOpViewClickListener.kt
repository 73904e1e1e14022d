package app.mine.agent.listeners

/**
 * Click listener that does nothing when clicked.
 */
object NoOpViewClickListener : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}

package app.mine.view

import a.q.a.d_2
import android.view.View

class DismissClickListener(
    private val dialog: d_2?
) : View.OnClickListener {
    /**
     * The dialog must be non-null by click time, or this throws.
     */
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}

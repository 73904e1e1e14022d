/*
 * Click listener that hands each click to the fragment's reload.
 */
package app.mine.view

import android.view.View

class ReloadClickListener(
    private val fragment: MineIndexFragment
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        fragment.reload()
    }
}

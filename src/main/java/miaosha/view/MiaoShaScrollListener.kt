/*
 * On each scroll, reads the last visible item position when the RecyclerView uses a
 * LinearLayoutManager or a subclass of it.
 */
package miaosha.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MiaoShaScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager
        // The is check also smart-casts manager, so findLastVisibleItemPosition can be called on
        // it.
        if (manager != null && manager is LinearLayoutManager) {
            manager.findLastVisibleItemPosition()
        }
    }


}

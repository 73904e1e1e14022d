/*
 * Click handler that opens the jump target of the second entry in the content list it was built
 * with.
 */
package store.home.listener

import android.view.View
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter

class HomeSecondContentClickListener(val adapter: HomeMultiItemAdapter, val list: List<*>?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null list passes null on, a list with fewer than two entries throws, and a wrong
        // element type fails the cast.
        adapter?.startJumPath(list?.get(1) as StoreHomeContent?)
    }
}

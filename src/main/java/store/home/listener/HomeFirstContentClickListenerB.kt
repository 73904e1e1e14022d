/*
 * Click handler that opens the jump target of the first entry in the content list it was built
 * with.
 */
package store.home.listener

import android.view.View
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter

class HomeFirstContentClickListenerB(val adapter: HomeMultiItemAdapter, val list: List<*>?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null list gives startJumPath null, an empty list throws, and an element of another
        // type fails the cast.
        adapter?.startJumPath(list?.get(0) as StoreHomeContent?)
    }
}

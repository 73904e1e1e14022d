/*
 * Turns a tap on a home menu item into a JumpPath.navigate call, using the activity as the
 * starting context. The item is read from activity.mList at position, not from the adapter passed
 * in, so mList and the menu adapter must hold the same items in the same order.
 */
package app.store.home_two.view.listener

import android.view.View
import app.store.home.utils.JumpPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity

/**
 *  菜单点击事件
 */
class HomeTwoMenuItemClickListener(val activity:HomeTwoActivity): OnItemClickListener() {
    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Each of the seven fields re-reads mList[position] and casts it to StoreHomeContent; the
        // values go to JumpPath.navigate unchanged, in the order that navigate takes them.
        val type = (activity.mList?.get(position) as StoreHomeContent).type
        val materialId = (activity.mList?.get(position) as StoreHomeContent).materialId
        val url = (activity.mList?.get(position) as StoreHomeContent).url
        val platformId = (activity.mList?.get(position) as StoreHomeContent).platformId
        val text1 = (activity.mList?.get(position) as StoreHomeContent).text1
        val itemId = (activity.mList?.get(position) as StoreHomeContent).itemId
        val params = (activity.mList?.get(position) as StoreHomeContent).params
        JumpPath.navigate(activity, type, materialId, url, platformId, text1, itemId, params)

    }
}

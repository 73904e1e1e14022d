/*
 * Opens the goods detail through StoreDetailsPath.openUrl when a goods card is tapped. It passes
 * the row's clickUrl, skuId and platformType, and reads the row from activity.adapter.data rather
 * than from the adapter parameter.
 */
package app.store.home_two.view.listener

import android.text.TextUtils
import android.view.View
import app.launcher.StoreDetailsPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity

/**
 *  商品卡片点击事件
 */
class HomeTwoGoodsItemClickListener(val activity: HomeTwoActivity): OnItemClickListener() {

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val clickUrl = activity.adapter.data[position].clickUrl
        val platformType = activity.adapter.data[position].platformType
        val skuId = activity.adapter.data[position].skuId
        // TextUtils.isEmpty is true for both null and "", so a row without a link does nothing
        // when tapped.
        if (!TextUtils.isEmpty(clickUrl)){
            StoreDetailsPath.openUrl( activity ,clickUrl , skuId , platformType)
        }
    }
}

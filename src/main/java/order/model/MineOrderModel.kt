/*
 * Answers both model requests with fixed local data built in place. Each result goes straight to
 * the callback's onSuccess before the method returns, so callers see the callback run
 * synchronously.
 */
package order.model

import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.data.MineOrderListInfo
import com.cysarex.dorvotro_module_store.data.MineOrderMenu
import order.contract.MineOrderContract

class MineOrderModel : BasePresenter2(), MineOrderContract.MineOrderContractModel {

    override fun fetchOrderList(orderType: Int, page: Int, pageSize: Int, baseCallback: ResponseCallback<MineOrderListInfo>) {
        // The list always has ten empty-string entries, whatever orderType, page or pageSize are.
        val list = ArrayList<String>()
        for (i in 0 until 10) {
            list.add("")
        }
        baseCallback.onSuccess(MineOrderListInfo(list))
    }

    override fun fetchOrderMenu(baseCallback: ResponseCallback<MineOrderMenu>) {
        val menu = MineOrderMenu()
        val list = ArrayList<MineOrderMenu.Data>()
        val list1 = ArrayList<MineOrderMenu.Data.MenuItem>()
        // Five MenuItems are added, all with the same label.
        list1.add(MineOrderMenu.Data.MenuItem("京东"))
        list1.add(MineOrderMenu.Data.MenuItem("京东"))
        list1.add(MineOrderMenu.Data.MenuItem("京东"))
        list1.add(MineOrderMenu.Data.MenuItem("京东"))
        list1.add(MineOrderMenu.Data.MenuItem("京东"))
        // Both Data entries hold the same list1 instance, so a change to one entry's items shows
        // in the other.
        list.add(MineOrderMenu.Data(list1))
        list.add(MineOrderMenu.Data(list1))
        menu.list = list
        baseCallback.onSuccess(menu)
    }

}

/*
 * Declares the order screen contract. The model fetches the order menu and paged order lists
 * asynchronously into ResponseCallbacks. The presenter exposes loadOrders and reload to a
 * DataListView.
 */
package order.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.MineOrderListInfo
import com.cysarex.dorvotro_module_store.data.MineOrderMenu

interface MineOrderContract {

    interface MineOrderContractView : DataListView

    interface MineOrderContractPresenter : LifecyclePresenter<MineOrderContractView> {

        fun loadOrders(orderType: Int, page: Int, pageSize: Int)

        /**
         * Loads the order menu again.
         */
        fun reload()

    }

    interface MineOrderContractModel : ActivityPresenter {

        /**
         * Results arrive through callback, not as a return value.
         */
        fun fetchOrderMenu(callback: ResponseCallback<MineOrderMenu>)

        fun fetchOrderList(orderType: Int, page: Int, pageSize: Int, callback: ResponseCallback<MineOrderListInfo>)

    }

}

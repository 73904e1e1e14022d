package com.cysarex.dorvotro_module_store.order.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import order.contract.MineOrderContract
import order.model.MineOrderModel
import store.order.callback.MineOrderListCallback
import store.order.callback.MineOrderMenuCallback

/**
 * Loads the order menu and order pages through MineOrderModel; the callbacks hand them to the view.
 */
class MineOrderPresenter(view: MineOrderContract.MineOrderContractView) :
    BasePresenter<MineOrderContract.MineOrderContractModel, MineOrderContract.MineOrderContractView>(view),
    MineOrderContract.MineOrderContractPresenter {

    override fun createModel(): MineOrderContract.MineOrderContractModel = MineOrderModel()

    override fun loadOrders(orderType: Int, page: Int, pageSize: Int) {
        // model?. drops the request once detached.
        model?.fetchOrderList(orderType, page, pageSize, MineOrderListCallback(this))
    }

    override fun reload() {
        // Fetches only the menu, not the orders.
        model?.fetchOrderMenu(MineOrderMenuCallback(this))
    }

    companion object {
        /**
         * The presenter's view, or null after detachView.
         */
        @JvmStatic
        fun viewOf(presenter: MineOrderPresenter): MineOrderContract.MineOrderContractView? = presenter.view
    }
}

/*
 * Defines the roles for the user's order list. The presenter fetches a page of orders by type and
 * order type, and separately fetches the order menu. The model performs each fetch and returns
 * MineOrderListInfo or MineOrderMenu through a callback. The view is the shared data-list view
 * with no extra methods.
 */
package com.cysarex.dorvotro_module_store.order.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IListView
import app.http.callback.ResponseCallback as IResultCallback
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.MineOrderListInfo
import com.cysarex.dorvotro_module_store.data.MineOrderMenu

/**
 *@function 我的订单契约类
 */
interface IMineOrderContract {

   interface Presenter : IPresenter<View2> {

       /**
        * 获取订单列表
        */
        fun getOrderList(type: Int, pager: Int, orderType: Int)

        /**
         * 获取订单菜单
         */
        fun getOrderMenu()
    }


    interface Model : IBaseModel {
        /**
         * 获取订单列表
         */
        fun getOrderList(type: Int,
                         pager: Int,
                         orderType: Int,
                         callback: IResultCallback<MineOrderListInfo>)


        /**
         * 获取订单菜单
         */
        fun getOrderMenu(callback: IResultCallback<MineOrderMenu>)

    }




    interface View2 : IListView
}

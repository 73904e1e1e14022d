/*
 * Defines the MVP contract for picking an area. The presenter requests areas by level and
 * addressId, and the model loads them through a callback. The view, a DataListView, shows the
 * result.
 */
package com.cysarex.dorvotro_module_mine.settings.contract

import app.http.callback.ResponseCallback
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import app.mvp.fragment.DataListView
import com.cysarex.dorvotro_module_mine.info.AreaDataInfo

interface ISelectAreaContract {
    interface Presenter : LifecyclePresenter<View> {

        /**
         * 请求地址区域
         */
        fun requestAreas(level: Int, addressId: Int)

    }

    /**
     * showAreas takes a nullable AreaDataInfo, so implementations must handle a missing result.
     */
    interface View : DataListView {

        /**
         * 展示地址
         */
        fun showAreas(areaDataInfo: AreaDataInfo?)
    }

    interface Model : ActivityPresenter {

        /**
         * 获取地址区域
         */
        fun loadAreas(level: Int, addressId: Int,callback: ResponseCallback<AreaDataInfo>)

    }
}

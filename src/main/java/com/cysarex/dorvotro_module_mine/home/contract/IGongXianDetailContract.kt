/*
 * Declares a paged detail flow: the Model takes a page number and answers through a callback with
 * GongXianDetailInfo, which the View receives in showDetail.
 */
package com.cysarex.dorvotro_module_mine.home.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_mine.info.GongXianDetailInfo
import app.http.callback.ResponseCallback as ICallback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IPagingView
interface IGongXianDetailContract {
    interface Model : IBaseModel {
        fun requestDetail(pageNo: Int, callback: ICallback<GongXianDetailInfo>)
    }

    interface View : IPagingView {
        fun showDetail(info: GongXianDetailInfo)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Takes the same page number that the Model's requestDetail accepts.
         */
        fun getData(pageNo: Int)
    }
}

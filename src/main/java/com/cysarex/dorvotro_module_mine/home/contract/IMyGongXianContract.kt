/*
 * Pairs a page load with its display: the Model delivers MyGongXianInfo through a callback and the
 * View receives it in showMyGongXianInfo.
 */
package com.cysarex.dorvotro_module_mine.home.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_mine.info.MyGongXianInfo
import app.http.callback.ResponseCallback as ICallback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
/**
 * 我的贡献Contract接口类
 */
interface IMyGongXianContract {
    interface Model : IBaseModel {
        fun loadPageInfo(callback: ICallback<MyGongXianInfo>)
    }

    interface View : IBaseView {
        fun showMyGongXianInfo(info: MyGongXianInfo)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Takes no arguments, unlike the paged detail contract, so there is no page number here.
         */
        fun getPageInfo()
    }
}

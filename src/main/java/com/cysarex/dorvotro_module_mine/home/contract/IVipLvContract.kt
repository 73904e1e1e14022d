/*
 * Declares the VIP level flow: the Model returns VipLvInfo through a callback, the View shows it,
 * and the Presenter's getVipLvInfo takes no arguments.
 */
package com.cysarex.dorvotro_module_mine.home.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_mine.info.VipLvInfo
import app.http.callback.ResponseCallback as ICallback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
interface IVipLvContract {
    interface Model : IBaseModel{
        fun loadVipLvInfo( callback: ICallback<VipLvInfo>)
    }

    interface View : IBaseView{
        fun showVipLvInfo(info:VipLvInfo)
    }

    interface Presenter : IPresenter<View>{
        fun getVipLvInfo()
    }
}

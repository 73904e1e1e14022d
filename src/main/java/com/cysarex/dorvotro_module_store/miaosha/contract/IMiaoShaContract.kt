/*
 * Defines the roles for the paged MiaoSha list: the presenter asks for a page by number, the model
 * loads it and reports a MiaoShaInfo through a callback, and the view is the shared data-list
 * view.
 */
package com.cysarex.dorvotro_module_store.miaosha.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IListView
import app.http.callback.ResponseCallback as IResultCallback
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.MiaoShaInfo

/**
 *@function 秒杀列表契约类
 */
interface IMiaoShaContract {



    interface Presenter : IPresenter<View2> {

        fun loadMiaoShaList(pageNo: Int)

    }


    interface Model : IBaseModel {

        fun loadMiaoShaList(pageNo: Int, callback: IResultCallback<MiaoShaInfo>)
    }


    


    interface View2 : IListView
}

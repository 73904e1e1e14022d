/*
 * Defines the store home screen's MVP contract. The model loads store home data, with or without a
 * cache, and member info. It returns results through callbacks. The presenter passes these results
 * to the view. showStoreHome takes nullable home data together with a nullable StatusError, so the
 * view must handle both cases.
 */
package com.cysarex.dorvotro_module_store.home.contract

import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as DataCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeMulItem
import java.util.ArrayList

interface IMainStoreHomeContract {

    interface View : IBaseView {
        fun showStoreHome(storeHomeInfo: StoreHomeInfo?,error:StatusError?)
        fun showMemberInfo(memberInfo: MemberInfo,fromNewLogin:Boolean)
    }

    interface Presenter : IPresenter<View> {
        fun getStoreHomeData(enableCache: Boolean)
        /**
         * fromEventBus defaults to false, so ordinary callers can leave it out.
         */
        fun getMemberInfo(enableCache: Boolean,fromEventBus: Boolean=false)
        fun getArticle(list: ArrayList<StoreHomeMulItem>)
    }

    interface Model : IModel {
        fun loadStoreHome(enableCache:Boolean,callback: DataCallback<StoreHomeInfo>)
        /**
         * Unlike loadStoreHome, this takes no enableCache flag.
         */
        fun loadCachedStoreHome( callback: DataCallback<StoreHomeInfo>)
        fun loadMemberInfo(enableCache:Boolean,callback:DataCallback<MemberInfo>)
    }
}

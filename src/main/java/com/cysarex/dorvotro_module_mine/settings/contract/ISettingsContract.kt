/*
 * Defines the MVP contract for the settings screen, which covers loading member info and logging
 * out. The model reports each result through a callback. The view shows member info and receives a
 * separate result.
 */
package com.cysarex.dorvotro_module_mine.settings.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo

interface ISettingsContract {
    interface Presenter : LifecyclePresenter<View> {

        /**
         * 获取用户信息
         */
        fun requestMemberInfo()

        /**
         * 请求注销
         */
        fun requestLogout()

    }

    /**
     * showResult takes both a nullable BaseInfo and a nullable StatusError, so a single call can
     * report either a success body or a failure.
     */
    interface View : MvpView {

        /**
         * 展示用户信息
         */
        fun showMemberInfo(memberInfo: MemberInfo)

        /**
         * 展示结果
         */
        fun showResult(baseInfo: BaseInfo?, error: StatusError?)
    }

    interface Model : ActivityPresenter {

        /**
         * 获取用户信息
         */
        fun fetchMemberInfo(callback: ResponseCallback<MemberInfo>)

        /**
         * 请求注销
         */
        fun logout(callback: ResponseCallback<BaseInfo>)

    }
}

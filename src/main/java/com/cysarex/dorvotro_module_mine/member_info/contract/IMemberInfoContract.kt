/*
 * Defines the MVP roles for the member info screen. The presenter takes nickname edits, full
 * saves, reloads and uploads. The model fetches, saves and uploads through response callbacks. The
 * view displays member info, save results and uploaded file info.
 */
package com.cysarex.dorvotro_module_mine.member_info.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo

/**
 * 会员信息界面合约
 */
interface IMemberInfoContract {
    interface View : MvpView{

        fun showMemberInfo(memberInfo: MemberInfo)

        /**
         * Receives a save result together with a needUpdate flag.
         */
        fun showBaseInfo(info: BaseInfo,needUpdate : Boolean)

        fun showUploadFile(uploadFile: UpLoadFileInfo)
    }

    interface Presenter : LifecyclePresenter<View>{
        fun updateNickname(newNickname : String)

        /**
         * All fields are passed as strings, including sex and birthday.
         */
        fun updateMemberInfo(avatar: String,nickname: String,sex : String,birthday: String,needUpdate : Boolean)

        fun reload()

        fun uploadFile(path: String)

    }

    interface Model : ActivityPresenter{
        fun fetchMemberInfo(callback: ResponseCallback<MemberInfo>)

        fun saveMemberInfo(avatar: String, nickname: String, sex: String, birthday: String,callback: ResponseCallback<BaseInfo>)

        fun uploadAvatar(avatar : String, callback: ResponseCallback<UpLoadFileInfo>)
    }

}

package com.cysarex.dorvotro_module_mine.member_info.presenter

import com.cysarex.dorvotro_module_mine.member_info.contract.IMemberInfoContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.member.api.MemberInfoModel
import mine.member.callback.BaseInfoCallback
import mine.member.callback.MemberInfoCallback
import mine.member.callback.UploadFileCallback

/**
 * 会员信息: loads the member, saves its nickname, avatar, sex and area, uploads an avatar photo.
 */
class MemberInfoPresenter(view: IMemberInfoContract.View) :
    BasePresenter<IMemberInfoContract.Model, IMemberInfoContract.View>(view), IMemberInfoContract.Presenter {

    override fun createModel(): IMemberInfoContract.Model = MemberInfoModel()

    override fun updateNickname(newNickname: String) {
        // newNickname fills the first slot, which the model sends as the nickname; the empty slots
        // leave the other fields unchanged, and no reload is asked for.
        updateMemberInfo(newNickname, "", "", "", false)
    }

    /** Sends nickname, face, sex and area (the model's order); empty values leave a field as it is. */
    override fun updateMemberInfo(avatar: String, nickname: String, sex: String, birthday: String, needUpdate: Boolean) {
        model?.saveMemberInfo(avatar, nickname, sex, birthday, BaseInfoCallback(this, needUpdate))
    }

    /**
     * The reply reaches the view through MemberInfoCallback.
     */
    override fun reload() {
        model?.fetchMemberInfo(MemberInfoCallback(this))
    }

    override fun uploadFile(path: String) {
        model?.uploadAvatar(path, UploadFileCallback(this))
    }

    companion object {
        /**
         * This lets the callbacks reach the view; it gives null when no view is attached.
         */
        @JvmStatic
        fun getView(presenter: MemberInfoPresenter): IMemberInfoContract.View? = presenter.view
    }
}

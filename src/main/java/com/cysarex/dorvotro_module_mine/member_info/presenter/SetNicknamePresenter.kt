/*
 * Binds a view to a presenter whose createModel supplies a MemberInfoExtraModel as the
 * ISetNicknameContract model.
 */
package com.cysarex.dorvotro_module_mine.member_info.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.member_info.contract.ISetNicknameContract
import mine.member.api.MemberInfoExtraModel

class SetNicknamePresenter(view: ISetNicknameContract.View) :
    BasePresenter<ISetNicknameContract.Model, ISetNicknameContract.View>(view),
    ISetNicknameContract.Presenter {

    override fun createModel(): ISetNicknameContract.Model {
        // Each call builds a fresh instance, which must implement ISetNicknameContract.Model to
        // compile.
        return MemberInfoExtraModel()
    }
}

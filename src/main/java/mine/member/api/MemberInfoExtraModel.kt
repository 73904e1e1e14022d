package mine.member.api

import app.member.contract.SetNicknameContract
import app.mvp.presenter.BasePresenter2

/**
 * Mvp Model -- 个人昵称
 *
 */
class MemberInfoExtraModel : BasePresenter2(), SetNicknameContract.Model {

}

package mine.member.api

import com.cysarex.dorvotro_module_mine.member_info.contract.ISetNicknameContract as SetNicknameContract
import app.mvp.presenter.BasePresenter2

/**
 * Mvp Model -- 个人昵称
 *
 */
class MemberInfoExtraModel : BasePresenter2(), SetNicknameContract.Model {

}

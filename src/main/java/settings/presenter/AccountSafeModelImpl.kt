/*
 * Implements the account safety model with one OkGo POST per method. Each request is tagged with
 * this object's tag and handed to a JSON callback typed to the expected result. Member info,
 * binding info and binding go through DialogJsonCallback. The Alipay signature uses a plain
 * JsonCallback parsed as String.
 */
package settings.presenter

import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import user.api.UserApi
import com.cysarex.dorvotro_module_mine.info.MemberBindInfo
import com.cysarex.dorvotro_module_mine.settings.contract.IAccountSafeContract

class AccountSafeModelImpl : BasePresenter2(), IAccountSafeContract.Model {
    override fun fetchMemberInfo(callback: ResponseCallback<MemberInfo>) {
        // Makes the same request as SettingsModelImpl.fetchMemberInfo, except that
        // DialogJsonCallback is built here without a third argument.
        OkGo.post<MemberInfo>(UserApi.MemberInfoUrl).run {
            tag(this@AccountSafeModelImpl.tag)
        }.execute(DialogJsonCallback(MemberInfo::class.java, callback))
    }

    override fun fetchMemberBindInfo(callback: ResponseCallback<MemberBindInfo>) {
        OkGo.post<MemberBindInfo>(UserApi.BindingInfoUrl).run {
            tag(this@AccountSafeModelImpl.tag)
        }.execute(DialogJsonCallback(MemberBindInfo::class.java, callback))
    }

    /**
     * The signature request goes to a fixed URL rather than a UserApi constant, carries no
     * parameters, and uses JsonCallback instead of DialogJsonCallback.
     */
    override fun fetchAlipaySign(callback: ResponseCallback<String>) {
        OkGo.post<String>("https://api.example/user/alipay_sign").run {
            tag(this@AccountSafeModelImpl.tag)
        }.execute(JsonCallback(String::class.java, callback))
    }

    /**
     * Sends all five values as form parameters named like the arguments, with type sent as an Int.
     */
    override fun bindThirdAccount(openId: String, nickname: String, type: Int, aliname: String, unionid: String, callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>(UserApi.ThirdPartyBindingUrl).run {
            tag(this@AccountSafeModelImpl.tag).params("openId", openId).params("nickname", nickname)
                    .params("type", type)
                    .params("aliname", aliname)
                    .params("unionid", unionid)
        }.execute(DialogJsonCallback(BaseInfo::class.java, callback))
    }


}

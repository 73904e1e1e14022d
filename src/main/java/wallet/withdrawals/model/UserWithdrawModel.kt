package wallet.withdrawals.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import wallet.withdrawals.contract.IUserWithdrawContract
import wallet.url.WalletUrls
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo
import e.o.a.c_2

/**
 * Builds the user withdrawal requests; each one carries this model's tag.
 */
class UserWithdrawModel : BasePresenter2(), IUserWithdrawContract.IUserWithdrawModel {
    override fun loadWithdrawalsPage(responseCallback: ResponseCallback<WithdrawalsPageInfo>) {
        // Loads the page data shown before a withdrawal, with the dialog-style callback.
        c_2.f<WithdrawalsPageInfo>("https://service.example/user/withdrawal_detail").a(tag)
                .a(DialogJsonCallback(WithdrawalsPageInfo::class.java, responseCallback))
    }

    /**
     * The sign comes back as a plain String and uses JsonCallback, the only call here without the
     * dialog callback.
     */
    override fun requestAlipaySign(responseCallback: ResponseCallback<String>) {
        c_2.f<String>("https://service.example/user/alipay_sign").a(tag)
                .a(JsonCallback(String::class.java, responseCallback))
    }

    /**
     * All five account fields are sent under their own names, so renaming a parameter here changes
     * the request.
     */
    override fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String, responseCallback: ResponseCallback<BaseInfo>) {
        c_2.f<BaseInfo>(WalletUrls.instance.thirdPartyBinding)
                .a(tag)
                .a("openId", openId)
                .a("nickname", nickname)
                .a("type", type)
                .a("aliname", aliname)
                .a("unionid", unionid)
                .a(DialogJsonCallback(BaseInfo::class.java, responseCallback))
    }

    /**
     * Sends the chosen setting id rather than an amount, to the submitWithdrawal URL.
     */
    override fun submitWithdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String, responseCallback: ResponseCallback<WithdrawSuccessInfo>) {
        c_2.f<WithdrawSuccessInfo>(WalletUrls.instance.submitWithdrawal)
                .a(tag)
                .a("withdrawalMoneySettingId", withdrawalMoneySettingId)
                .a("type", type)
                .a("payPassword", payPassword)
                .a(DialogJsonCallback(WithdrawSuccessInfo::class.java, responseCallback))
    }
}

package wallet.withdrawals.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import wallet.withdrawals.contract.IWithdrawalsContract
import wallet.url.WalletUrls
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo
import e.o.a.c_2

/**
 * Same requests as UserWithdrawModel, except the withdrawal posts an entered amount.
 */
class WithdrawalsModel : BasePresenter2(), IWithdrawalsContract.IWithdrawalsModel {
    override fun loadWithdrawalsPage(responseCallback: ResponseCallback<WithdrawalsPageInfo>) {
        c_2.f<WithdrawalsPageInfo>("https://service.example/user/withdrawal_detail")
                .a(tag)
                .a(DialogJsonCallback<WithdrawalsPageInfo>(WithdrawalsPageInfo::class.java, responseCallback))
    }

    /**
     * Like the page load, this is tagged, but it uses JsonCallback instead of the dialog callback.
     */
    override fun requestAlipaySign(responseCallback: ResponseCallback<String>) {
        c_2.f<String>("https://service.example/user/alipay_sign")
                .a(tag)
                .a(JsonCallback<String>(String::class.java, responseCallback))
    }

    /**
     * Field names match the user withdraw binding, so both screens bind accounts the same way.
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
     * Goes to submitAgentWithdrawal, not submitWithdrawal, and sends withdrawalMoney where the
     * other model sends a setting id.
     */
    override fun submitWithdraw(type: Int, payPassword: String, withdrawalMoney: String, responseCallback: ResponseCallback<WithdrawSuccessInfo>) {
        c_2.f<WithdrawSuccessInfo>(WalletUrls.instance.submitAgentWithdrawal)
                .a(tag)
                .a("type", type)
                .a("payPassword", payPassword)
                .a("withdrawalMoney", withdrawalMoney)
                .a(DialogJsonCallback(WithdrawSuccessInfo::class.java, responseCallback))
    }
}

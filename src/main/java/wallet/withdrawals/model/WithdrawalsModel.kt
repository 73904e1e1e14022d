/*
 * Implements the withdrawals model with the same OkGo request pattern as UserWithdrawModel: each
 * method posts one tagged request and returns at once, and the parsed result goes to the given
 * ResponseCallback. The detail, sign and bind calls use that class's endpoints and parameters.
 * Submission instead goes to WalletUrls.submitAgentWithdrawal with an amount string.
 */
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
import com.lzy.okgo.OkGo

class WithdrawalsModel : BasePresenter2(), IWithdrawalsContract.IWithdrawalsModel {
    override fun loadWithdrawalsPage(responseCallback: ResponseCallback<WithdrawalsPageInfo>) {
        // Posts no form parameters; the explicit type argument on DialogJsonCallback only repeats
        // what Kotlin would infer.
        OkGo.post<WithdrawalsPageInfo>("https://service.example/user/withdrawal_detail")
                .tag(tag)
                .execute(DialogJsonCallback<WithdrawalsPageInfo>(WithdrawalsPageInfo::class.java, responseCallback))
    }

    /**
     * Uses JsonCallback rather than DialogJsonCallback, unlike the other three requests in this
     * class.
     */
    override fun requestAlipaySign(responseCallback: ResponseCallback<String>) {
        OkGo.post<String>("https://service.example/user/alipay_sign")
                .tag(tag)
                .execute(JsonCallback<String>(String::class.java, responseCallback))
    }

    override fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String, responseCallback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>(WalletUrls.yzThirdPartyBinding)
                .tag(tag)
                .params("openId", openId)
                .params("nickname", nickname)
                .params("type", type)
                .params("aliname", aliname)
                .params("unionid", unionid)
                .execute(DialogJsonCallback(BaseInfo::class.java, responseCallback))
    }

    /**
     * withdrawalMoney is posted exactly as received, so an empty or malformed string goes to the
     * server unchanged.
     */
    override fun submitWithdraw(type: Int, payPassword: String, withdrawalMoney: String, responseCallback: ResponseCallback<WithdrawSuccessInfo>) {
        OkGo.post<WithdrawSuccessInfo>(WalletUrls.submitAgentWithdrawal)
                .tag(tag)
                .params("type", type)
                .params("payPassword", payPassword)
                .params("withdrawalMoney", withdrawalMoney)
                .execute(DialogJsonCallback(WithdrawSuccessInfo::class.java, responseCallback))
    }
}

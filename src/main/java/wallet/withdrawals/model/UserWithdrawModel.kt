/*
 * Implements the withdraw-screen model by posting one OkGo request per contract method, each
 * tagged with the inherited tag and parsed into the callback's type. The page, bind and submit
 * requests use DialogJsonCallback, while the sign request uses JsonCallback. Each method sends its
 * request as soon as it is called, and results arrive only through the ResponseCallback passed in.
 */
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
import com.lzy.okgo.OkGo

class UserWithdrawModel : BasePresenter2(), IUserWithdrawContract.Model {
    override fun loadWithdrawalsPage(responseCallback: ResponseCallback<WithdrawalsPageInfo>) {
        OkGo.post<WithdrawalsPageInfo>("https://service.example/user/withdrawal_detail").tag(tag)
                .execute(DialogJsonCallback(WithdrawalsPageInfo::class.java, responseCallback))
    }

    override fun requestAlipaySign(responseCallback: ResponseCallback<String>) {
        // Requests String as the parsed type, which matches the ResponseCallback<String> that the
        // contract declares.
        OkGo.post<String>("https://service.example/user/alipay_sign").tag(tag)
                .execute(JsonCallback(String::class.java, responseCallback))
    }

    /**
     * Each argument becomes a form parameter under its own name, including the Int type, and no
     * value is checked for blank input here.
     */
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
     * Sends the setting id, not an amount, and posts the payment password as a plain form
     * parameter alongside it.
     */
    override fun submitWithdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String, responseCallback: ResponseCallback<WithdrawSuccessInfo>) {
        OkGo.post<WithdrawSuccessInfo>(WalletUrls.submitWithdrawal)
                .tag(tag)
                .params("withdrawalMoneySettingId", withdrawalMoneySettingId)
                .params("type", type)
                .params("payPassword", payPassword)
                .execute(DialogJsonCallback(WithdrawSuccessInfo::class.java, responseCallback))
    }
}

/*
 * Sends the wallet home POST requests with OkGo, passing the type as a form parameter and tagging
 * each request with getTag(), the tag OkGo can cancel requests by. Responses are parsed into the
 * data class and handed to the given callback.
 */
package wallet.home.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import wallet.home.contract.IWalletHomeContract
import com.cysarex.module_wallet.data.ExchangeDataInfo
import com.cysarex.module_wallet.data.WalletHomeDataInfo
import com.lzy.okgo.OkGo

class WalletHomeModel : BasePresenter2(), IWalletHomeContract.Model {

    /**
     * Exchange uses DialogJsonCallback, while the home fetch below uses JsonCallback.
     */
    override fun fetchExchange(type: Int, callback: ResponseCallback<ExchangeDataInfo>) {
        // 按类型请求兑换接口
        OkGo.post<ExchangeDataInfo>("https://wallet-api.example/user/money_exchange")
            .tag(getTag())
            .params("type", type)
            .execute(DialogJsonCallback(ExchangeDataInfo::class.java, callback))
    }

    override fun fetchWalletHome(type: Int, callback: ResponseCallback<WalletHomeDataInfo>) {
        // Only type 3 picks the info endpoint; every other value, such as 1 or 2, picks the detail
        // endpoint.
        val url = if (type != 3) {
            "https://wallet-api.example/user/money_detail"
        } else {
            "https://wallet-api.example/user/money_info"
        }
        // 按类型请求钱包数据
        OkGo.post<WalletHomeDataInfo>(url)
            .tag(getTag())
            .params("type", type)
            .execute(JsonCallback(WalletHomeDataInfo::class.java, callback))
    }
}

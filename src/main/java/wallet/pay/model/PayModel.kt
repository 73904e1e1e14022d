/*
 * Posts the order number to WalletUrls.yzOrderPayInfo with OkGo, tagged with the model's tag. The
 * parsed OrderPayInfo or the error goes to the given callback through DialogJsonCallback.
 */
package wallet.pay.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import wallet.pay.contract.IPayContract
import wallet.url.WalletUrls
import com.cysarex.module_wallet.data.OrderPayInfo
import com.lzy.okgo.OkGo

class PayModel : BasePresenter2(), IPayContract.Model {

    override fun requestOrderPayInfo(orderNo: String, callback: ResponseCallback<OrderPayInfo>) {
        // 按订单号请求支付信息
        OkGo.post<OrderPayInfo>(WalletUrls.yzOrderPayInfo)
            .tag(tag)
            .params("orderNo", orderNo)
            .execute(DialogJsonCallback(OrderPayInfo::class.java, callback))
    }
}

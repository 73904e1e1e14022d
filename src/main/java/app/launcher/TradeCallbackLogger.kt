/*
 * Reports AlibcTrade outcomes from openTaobaoWithType as toasts: a failure shows its code and
 * message, and a success shows no details of the result.
 */
package app.launcher

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import app.image.ToastUtils

class TradeCallbackLogger : AlibcTradeCallback {
    override fun onFailure(code: Int, msg: String?) {
        ToastUtils.showToast("open detail page failed, code: $code, msg: $msg")
    }

    override fun onTradeSuccess(result: AlibcTradeResult?) {
        ToastUtils.showToast("request success")
    }
}

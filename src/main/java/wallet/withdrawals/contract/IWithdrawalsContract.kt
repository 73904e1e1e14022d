/*
 * Defines the withdrawals screen contract with the same four flows as IUserWithdrawContract: page
 * detail, sign request, account binding and submit. Submission, however, sends a type, a payment
 * password and a money string instead of a setting id. Presenter calls return nothing, and results
 * reach the view through the matching show method.
 */
package wallet.withdrawals.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo

interface IWithdrawalsContract {
    interface IWithdrawalsPresenter : LifecyclePresenter<IWithdrawalsView> {
        fun loadWithdrawDetail()//显示列表内容
        fun requestAlipaySign()//接口获取支付宝 sign
        fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String)//绑定支付宝
        /**
         * The amount is typed as a String in both the presenter and the model signatures.
         */
        fun submitWithdraw(type: Int, payPassword: String, withdrawalMoney: String)//提交提现
    }

    interface IWithdrawalsModel : ActivityPresenter {
        fun loadWithdrawalsPage(responseCallback: ResponseCallback<WithdrawalsPageInfo>)
        fun requestAlipaySign(responseCallback: ResponseCallback<String>)
        fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String, responseCallback: ResponseCallback<BaseInfo>)
        /**
         * Unlike the presenter method, this one also takes the callback that receives the
         * WithdrawSuccessInfo.
         */
        fun submitWithdraw(type: Int, payPassword: String, withdrawalMoney: String, responseCallback: ResponseCallback<WithdrawSuccessInfo>)
    }

    interface IWithdrawalsView : MvpView {
        fun showWithdrawalsPage(info: WithdrawalsPageInfo)//显示列表内容
        fun showSignResult(sign: String)//获取到支付宝 sign 处理
        fun showBindResult(info: BaseInfo)//绑定支付宝成功处理
        fun showWithdrawSuccess(info: WithdrawSuccessInfo)//返回提现结果
    }
}

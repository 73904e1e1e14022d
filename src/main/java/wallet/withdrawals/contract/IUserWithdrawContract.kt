/*
 * Defines the withdraw screen's contract: each presenter action has a model request of the same
 * name that also takes a ResponseCallback, and each successful result type has its own view
 * method. A withdrawal is submitted here by a withdrawalMoneySettingId rather than by a typed
 * amount.
 */
package wallet.withdrawals.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo

interface IUserWithdrawContract {
    interface Presenter : LifecyclePresenter<View> {
        fun loadWithdrawDetail()
        fun requestAlipaySign()
        fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String)
        /**
         * Takes the id of a preset withdrawal setting plus a type and payment password; the model
         * method receives the same three values.
         */
        fun submitWithdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String)
    }

    interface Model : ActivityPresenter {
        fun loadWithdrawalsPage(responseCallback: ResponseCallback<WithdrawalsPageInfo>)
        /**
         * The sign arrives as a plain String, which the view then gets through showSignResult.
         */
        fun requestAlipaySign(responseCallback: ResponseCallback<String>)
        fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String, responseCallback: ResponseCallback<BaseInfo>)
        fun submitWithdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String, responseCallback: ResponseCallback<WithdrawSuccessInfo>)
    }

    interface View : MvpView {
        fun showWithdrawalsPage(info: WithdrawalsPageInfo)
        fun showSignResult(sign: String)
        fun showBindResult(info: BaseInfo)
        fun showWithdrawSuccess(info: WithdrawSuccessInfo)
    }
}

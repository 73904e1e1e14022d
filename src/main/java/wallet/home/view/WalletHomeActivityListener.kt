/*
 * Right-button handler that starts an exchange load on the activity's presenter.
 */
package wallet.home.view

import com.cysarex.module_wallet.home.view.WalletHomeActivity
import com.github.mrz.dialog.CheckBuilder

// 回调时按当前钱包类型请求兑换
class WalletHomeActivityListener(private val activity: WalletHomeActivity) :
    CheckBuilder.RightBtnListener {

    /**
     * The type argument is ignored; walletType is read from the activity at click time.
     */
    override fun a(type: Int) {
        activity.presenter.loadExchange(activity.walletType)
    }
}

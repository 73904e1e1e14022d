package wallet.home.view

import com.cysarex.module_wallet.home.view.WalletHomeActivity
import e.j.c.a.a.d_2

// 回调时按当前钱包类型请求兑换
class WalletHomeActivityListener(private val activity: WalletHomeActivity) :
    d_2.b_2 {

    override fun a(type: Int) {
        // Ignores the argument and uses the activity's wallet type, read at the moment of the
        // call.
        activity.getPresenter().loadExchange(activity.walletType)
    }
}

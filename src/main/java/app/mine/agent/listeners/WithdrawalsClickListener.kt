/*
 * Opens the withdrawals screen through its ARouter route on any click.
 */
package app.mine.agent.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object WithdrawalsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/WithdrawalsActivity/WithdrawalsActivity")
            .navigation()
    }
}

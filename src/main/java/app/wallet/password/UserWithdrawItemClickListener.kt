/*
 * Handles taps on the amount list of UserWithdrawActivity. It reads the tapped
 * WithdrawalMoneySetting from mAdapter, then either selects it or shows a toast when the amount
 * does not match the activity's newPeople value.
 */
package app.wallet.password

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.module_wallet.data.WithdrawalMoneySetting
import com.cysarex.module_wallet.withdrawals.view.UserWithdrawActivity

class UserWithdrawItemClickListener(val activity: UserWithdrawActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        // Rows are read from activity.mAdapter by position i, not from the adapter argument. So
        // mAdapter must be set and must hold the tapped row.
        val withdrawalMoneySettingId =
            (activity.mAdapter!!.data[i] as WithdrawalMoneySetting).withdrawalMoneySettingId
        val withdrawalMoney =
            (activity.mAdapter!!.data[i] as WithdrawalMoneySetting).withdrawalMoney
        val newMember: Int =
            (activity.mAdapter!!.data[i] as WithdrawalMoneySetting).isNewMember
        // newPeople 1 with isNewMember 1 asks for a newcomer amount; 0 with 2 rejects a
        // newcomer-only amount.
        if (activity.newPeople == 1 && newMember == 1) {
            activity.showToast("请选择新人专享金额~")
        } else if (activity.newPeople == 0 && newMember == 2) {
            activity.showToast("该金额仅限新人提现~")
        } else {
            // Any pairing not caught above selects the row; for example, newPeople 0 with
            // isNewMember 1 is selected.
            activity.mAdapter?.select(withdrawalMoneySettingId, withdrawalMoney)
        }
    }

}

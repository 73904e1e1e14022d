/*
 * Renders withdrawal amount options as a list and tracks one selected option by its setting id.
 * convert fills each row's amount and fee and colors the selected row, while select stores the new
 * selectedId and selectedMoney and then redraws every row through notifyDataSetChanged, so the
 * highlight moves.
 */
package com.cysarex.module_wallet.withdrawals.view.adapter

import android.graphics.Color
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.WithdrawalMoneySetting

import app.image.PriceUtils

/**
 * 用户提现adapter
 */
class UserWithdrawAdapter(list: MutableList<WithdrawalMoneySetting>?) :
    BaseQuickAdapter<WithdrawalMoneySetting, BaseViewHolder>(R.layout.wallet_recycler_item_withdraw_money, list) {

    /**
     *  选中的余额id
     */
    var selectedId = 0

    /**
     * Amount of the selected option, set together with selectedId by both select overloads.
     */
    var selectedMoney: Double = 0.0

    override fun convert(helper: BaseViewHolder, item: WithdrawalMoneySetting?) {
        val openCharge = item?.openCharge
        val canFreeCharge = item?.isNewMember
        val isSelect = (selectedId == item?.withdrawalMoneySettingId)
        // Fee reads zero when openCharge is 1 or isNewMember is 2; otherwise withdrawalMoneyCharge
        // is formatted. A null item throws at the !! on withdrawalMoney.
        helper.setText(R.id.tv_value, "${PriceUtils.formatPrice(item?.withdrawalMoney!!)}元")
            .setText(
                R.id.tv_sxf,
                if (openCharge == 1 || canFreeCharge == 2) "手续费0" else "手续费${PriceUtils.formatPrice(item!!.withdrawalMoneyCharge)}元"
            )
            .setGone(R.id.tv_new, item?.isNewMember == 2)
            // 选中处理
            .getView<LinearLayout>(R.id.ll_item).isSelected = selectedId == item?.withdrawalMoneySettingId
        helper.setTextColor(
            R.id.tv_value, if (isSelect) {
                Color.parseColor("#ffffff")
            } else {
                Color.parseColor("#FF7B5C")
            }
        ).setTextColor(R.id.tv_sxf, if (isSelect) Color.parseColor("#ffffff") else Color.parseColor("#999999"))


    }

    fun select(id: Int, money: Double) {
        // Choosing the current id again skips the full redraw.
        if (id == selectedId) {
            return
        }
        this.selectedId = id;
        this.selectedMoney = money
        notifyDataSetChanged();
    }

    fun select(position: Int) {
        this.selectedId = data[position].withdrawalMoneySettingId;
        this.selectedMoney = data[position].withdrawalMoney;
        notifyDataSetChanged();
    }
}

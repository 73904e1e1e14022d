/*
 * Binds each CashData record to one cash-record row, choosing the text by walletType. Types 1 and
 * 2 show the account name with an optional bracketed remark, while 3 and 4 show the account plus a
 * credited amount or the bare name, depending on source. In every styled title, the text after the
 * account is drawn grey at three-quarter size, by spans that start at the account name's length.
 * The amount gets "+" only for type 1, and the status label comes from state and, for 3 and 4,
 * also from source. Any other walletType sets only the time and the divider.
 */
package com.cysarex.module_wallet.record.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.PriceUtils
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.CashData
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

class CashRecordDetailAdapter(data: MutableList<CashData>, var walletType: Int) :
    BaseQuickAdapter<CashData, BaseViewHolder>(R.layout.wallet_recycler_item_pingdou_cash_record_detail, data) {

    override fun convert(helper: BaseViewHolder, data: CashData?) {
        // createTime is in seconds: a value of 1000 becomes 1,000,000 ms before formatting, and a
        // null record shows the epoch.
        helper.setText(
            R.id.tv_time, TimeUtils.millis2String((data?.createTime ?: 0L) * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        ).setGone(R.id.iv_line, helper.layoutPosition != this@CashRecordDetailAdapter.data.size)
        // Every type other than 1, including a null record, is shown as a minus.
        val typeString = if (data?.type == 1) "+" else "-"

        when (walletType) {
            1, 2 -> {
                val alipayAccount = data?.name
                val transferRemark = data?.remark // 转账原因
                // With an empty remark nothing is appended after the account.
                val reason =
                    alipayAccount + if (!TextUtils.isEmpty(transferRemark)) "(${data?.remark})" else ""
                val builder = SpannableStringBuilder(reason)
                var span = ForegroundColorSpan(
                    Color.parseColor("#999999")
                )
                // With name "abc" and remark "rent", the text is "abc(rent)" and the spans cover
                // 3..9, the bracketed remark. A null name is printed as "null" by String?.plus,
                // yet the start falls back to 0, so the whole title is styled.
                builder.setSpan(span, alipayAccount?.length ?: 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val relativeSizeSpan = RelativeSizeSpan(0.75f) // 设置字体大小
                builder.setSpan(relativeSizeSpan, alipayAccount?.length ?: 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_title, builder).setText(
                    R.id.tv_change_state, when (data?.state) {
                        // State 1 has its own label; 2, null and any other state share the second.
                        1 -> "待结算"
                        2 -> "已结算"
                        else -> "已结算"
                    }
                ).setText(
                    R.id.tv_change_size, "$typeString${PriceUtils.formatPriceTwoDecimals(data?.money ?: 0.0)}"
                )
            }
            3, 4 -> {
                // Rows for wallet types 3 and 4 need a non-null record and name; the !! throws
                // otherwise.
                val alipayAccount: String = data?.name!!
                // pmoney, not money, fills the format string, and the result follows the account
                // name with nothing in between.
                val reason = "$alipayAccount${
                    String.format(
                        mContext.getString(R.string.wallet_real_cash_to_account),
                        PriceUtils.formatPriceWithSymbol(data?.pmoney ?: 0.0)
                    )
                }"

                val builder = SpannableStringBuilder(reason)
                val foregroundColorSpan = ForegroundColorSpan(
                    Color.parseColor("#999999")
                )
                builder.setSpan(
                    foregroundColorSpan,
                    alipayAccount.length,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val relativeSizeSpan = RelativeSizeSpan(0.75f) // 设置字体大小
                builder.setSpan(
                    relativeSizeSpan,
                    alipayAccount.length,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The reason line is shown only when the remark is non-empty.
                helper.setGone(
                    R.id.tv_reason, !TextUtils.isEmpty(data?.remark)
                ).setText(R.id.tv_reason, data?.remark)// 转账原因
                helper.setText(
                    R.id.tv_title, when (data?.source) {
                        // Only source 2 shows the styled builder; every other source shows the
                        // plain account name.
                        2 -> builder
                        else -> alipayAccount
                    }
                ).setText(
                    R.id.tv_change_state, when (data?.state) {
                        // For state 2 and all other states, the label also depends on whether
                        // source is 3.
                        1 -> "审核中"
                        2 -> if (data?.source == 3) "兑换成功" else "已到账"
                        else -> if (data?.source == 3) "兑换失败" else "提现失败"
                    }
                ).setText(R.id.tv_change_size, "$typeString${PriceUtils.formatPriceTwoDecimals(data?.money ?: 0.0)}")
            }
        }
    }
}

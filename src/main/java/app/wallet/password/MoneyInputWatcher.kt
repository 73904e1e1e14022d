/*
 * Watches the withdrawal amount field of WithdrawalsActivity and rewrites the tv_my_price line as
 * the user types. A non-empty entry shows the fee from activity.serviceCharge and switches the
 * field to 30sp bold. An empty entry shows the withdrawable balance and switches back to 15sp
 * regular. Only afterTextChanged does any work.
 */
package app.wallet.password

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity
import app.image.PriceUtils

class MoneyInputWatcher(val activity: WithdrawalsActivity): TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        val length = editable.toString().length
        if (length > 0) {
            val withdrawalsMoney: Double
            try {
                withdrawalsMoney = editable.toString().toDouble()
                val tvMyPrice = activity.findViewById<TextView>(R.id.tv_my_price)
                // Fee is amount times serviceCharge, e.g. 100 * 0.006 = 0.6, shown as is; the rate
                // is scaled by 100 and printed with a % sign.
                tvMyPrice.text = ("额外扣除￥" + PriceUtils.formatPrice(
                    withdrawalsMoney * activity.serviceCharge
                ) + "手续费（费率" + PriceUtils.formatPrice(activity.serviceCharge * 100
                ) + "%)")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The bold check stops size and typeface from being reset on every keystroke. Only the
            // first character typed into an empty field changes them.
            val boldType = activity.findViewById<EditText>(R.id.edt_money).typeface.isBold
            if (!boldType) {
                activity.findViewById<EditText>(R.id.edt_money).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                activity.findViewById<EditText>(R.id.edt_money).typeface = Typeface.DEFAULT_BOLD
            }
        } else if (length == 0) {
            val tvMyPrice = activity.findViewById<TextView>(R.id.tv_my_price)
            // The balance is appended as it stands, without PriceUtils formatting.
            tvMyPrice.text = ("可提现余额：￥" + activity.withdrawableBalance)
            val boldType = activity.findViewById<EditText>(R.id.edt_money).typeface.isBold
            // This mirrors the check above: only the change from non-empty to empty restores 15sp
            // and the default typeface.
            if (boldType) {
                activity.findViewById<EditText>(R.id.edt_money).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                activity.findViewById<EditText>(R.id.edt_money).typeface = Typeface.DEFAULT
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}

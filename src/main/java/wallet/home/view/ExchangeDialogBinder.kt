/*
 * Fills the exchange result dialog's views from an ExchangeResult, choosing the icon, the amount
 * format and the unit text by the activity's walletType. The exit image dismisses the dialog
 * through DialogDismissListener.
 */
package wallet.home.view

import androidx.fragment.app.DialogFragment
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.PriceUtils
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.ExchangeResult
import com.cysarex.module_wallet.home.view.WalletHomeActivity
import com.github.mrz.dialog.listener.OnDialogListener
class ExchangeDialogBinder(
    private val result: ExchangeResult,
    private val activity: WalletHomeActivity,
) : OnDialogListener {
    /**
     * Every view update is null-safe, so a null view leaves the dialog unchanged, though the
     * content string is still built.
     */
    override fun a(view: View?, dialog: DialogFragment?, index: Int) {
        val ivExit = view?.findViewById<ImageView>(R.id.iv_exit)
        val ivIcon = view?.findViewById<ImageView>(R.id.iv_icon)
        val tvPingdou = view?.findViewById<TextView>(R.id.tv_pingdou)
        val tvExchange = view?.findViewById<TextView>(R.id.tv_exchange)
        ivExit?.setOnClickListener(DialogDismissListener(dialog))

        ivIcon?.let {
            // walletType 2 shows wallet_ic_middle_pindou; any other value shows
            // wallet_ic_middle_chuangbi.
            it.setImageResource(if (activity.walletType == 2) R.mipmap.wallet_ic_middle_pindou else R.mipmap.wallet_ic_middle_chuangbi)
        }

        tvPingdou?.let {
            // Type 2 uses formatPriceWithSymbol and other types use formatPriceTwoDecimals; a null
            // resultMoney counts as 0.0.
            val price = if (activity.walletType == 2)
                PriceUtils.formatPriceWithSymbol(result.resultMoney ?: 0.0)
            else
                PriceUtils.formatPriceTwoDecimals(result.resultMoney ?: 0.0)
            // The "拼豆" suffix is added only for walletType 1, so type 1 gives "+", then the
            // formatted amount, then "拼豆".
            it.text = "+" + price + if (activity.walletType == 1) "拼豆" else ""
        }

        // Here the unit is "拼豆" for type 2 and "创币" otherwise, and consumeMoney (null read as 0.0)
        // is formatted with formatPriceTrimmed.
        val content = String.format(
            activity.getString(R.string.wallet_exchange_lose_s),
            PriceUtils.formatPriceTrimmed(result.consumeMoney ?: 0.0),
            if (activity.walletType == 2) "拼豆" else "创币"
        )
        val spannableString = SpannableStringBuilder(content)
        val gray = Color.parseColor("#666666")
        // 前6个字符置灰
        spannableString.setSpan(
            ForegroundColorSpan(gray),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvExchange?.text = spannableString
    }
}

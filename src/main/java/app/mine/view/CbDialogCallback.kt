/*
 * Fills in a dialog's content view. The close icon is wired to dismiss the dialog, and the text
 * shows a cost in 创币 formatted to two decimals.
 */
package app.mine.view

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.PriceUtils
import com.cysarex.dorvotro_module_mine.R
import com.github.mrz.dialog.listener.OnDialogListener
//创币对话框
class CbDialogCallback(
    private val fragment: MineHomeFragment,
    private val type: Int,
) : OnDialogListener {
    /**
     * The type is fixed at construction: 1 selects the invitation cost, and any other value
     * selects the authentication cost.
     */
    override fun a(v: View?, dialog: DialogFragment?, position: Int) {
        val iv_close = v!!.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener(DismissClickListener(dialog))
        val tv_value = v.findViewById<TextView>(R.id.tv_value)
        // Both costs are formatted whatever the type, so both fragment values must be non-null or
        // the !! throws.
        val invitationCost =
            PriceUtils.formatPriceTwoDecimals(fragment.cbInvitation!!)
        val authenticationCost =
            PriceUtils.formatPriceTwoDecimals(fragment.cbAuthentication!!)
        tv_value.text = (if (type == 1) invitationCost else authenticationCost) + "创币"
    }
}

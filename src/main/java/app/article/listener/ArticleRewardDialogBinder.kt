/*
 * Binds the dialog that shows the multiplied reward. The activity's multipleValue, formatted to
 * two decimals by PriceUtils, fills tv_value, and btn_close only dismisses the dialog.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.TextView
import app.image.PriceUtils
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.github.mrz.dialog.listener.OnDialogListener

class ArticleRewardDialogBinder(private val activity: ArticleDetailActivity) : OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, i: Int) {
        // multipleValue must be set before this dialog is bound, because the !! throws on null.
        view.findViewById<TextView>(R.id.tv_value).text =
            PriceUtils.formatPriceTwoDecimals(activity.multipleValue!!).toString()
        view.findViewById<TextView>(R.id.btn_close).setOnClickListener(
            DialogDismissListener(
                dialog
            )
        )

    }
}

/*
 * Fills the contact dialog of ArticleDetailActivity. It sets the title and the body text that
 * carries the email, relabels the right-hand button and wires that button to
 * ArticleContactCopyListener.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.github.mrz.dialog.listener.OnDialogListener

class ArticleContactDialogHolder(val activity: ArticleDetailActivity) : OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, i: Int) {
        view.findViewById<TextView>(R.id.tv_title).text = "联系我们"
        view.findViewById<TextView>(R.id.tv_content).text = "示例应用官方邮箱 contact@mail.example"
        val tvEnter = view.findViewById<TextView>(R.id.tv_right)
        tvEnter.text = "复制邮箱"
        // The listener gets this holder for its activity reference, and gets the dialog so it can
        // dismiss it before copying.
        tvEnter.setOnClickListener(
            ArticleContactCopyListener(
                this,
                dialog
            )
        )
    }
}

/*
 * Click handler for the contact dialog's button. It closes the dialog, then copies the contact
 * email to the clipboard, using the holder's activity as context.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View
import app.widget.clipboard.ClipboardUtils

class ArticleContactCopyListener(
    private val holder: ArticleContactDialogHolder,
    private val dialog: DialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        ClipboardUtils.copyText("contact@mail.example", holder.activity)
    }
}

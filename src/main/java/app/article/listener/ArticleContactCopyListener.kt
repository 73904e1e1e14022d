package app.article.listener

import a.q.a.d_2
import android.view.View
import app.util.ClipboardUtils

class ArticleContactCopyListener(
    private val holder: ArticleContactDialogHolder,
    private val dialog: d_2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Dismisses first, then copies the address, the one shown in the dialog text.
        ClipboardUtils.copyEmail("contact@mail.example", holder.activity)
    }
}

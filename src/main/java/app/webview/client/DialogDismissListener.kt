package app.webview.client

import android.view.View
import androidx.fragment.app.DialogFragment as d_2

/**
 * Closes the given dialog on any click.
 */
class DialogDismissListener(val dialog: d_2) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        dialog.dismiss()
    }
}

/*
 * Click listener that dismisses the DialogFragment it was built with, whichever view is clicked.
 */
package app.webview.client

import android.view.View
import androidx.fragment.app.DialogFragment

class DialogDismissListener(val dialog: DialogFragment) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        dialog.dismiss()
    }
}

/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.webview.client

import a.q.a.d_2
import android.view.View

class DismissClickListener(private val dialog: d_2) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}

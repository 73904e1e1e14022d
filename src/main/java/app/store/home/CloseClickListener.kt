package app.store.home

import a.q.a.d_2
import android.view.View

class CloseClickListener(private val dialog: d_2) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }
}

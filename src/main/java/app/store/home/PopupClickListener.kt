/*
 * Handles a tap on the home popup image: a linkType of 1 goes through JumpPath type 3 with the
 * popup url, and anything else opens h5LinkUrl in the JsBridge page if it is set.
 */
package app.store.home

import androidx.fragment.app.DialogFragment
import android.text.TextUtils
import android.view.View
import app.store.home.utils.JumpPath
import com.alibaba.android.arouter.launcher.ARouter

class PopupClickListener(
  private val binder: PopupWindowBinder,
  private val dialog: DialogFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val window = binder.window

    if (window!=null && window.linkType == 1) {

      binder.fragment.activity?.let { it1 ->
        JumpPath.navigate(
          it1, 3, "", "", 0,
          "", 0,
          window.popupWindowUrl
        )
      }

    } else {
      if (!TextUtils.isEmpty(window?.h5LinkUrl))
        ARouter.getInstance()
          .build("/JsBridgeActivity/JsBridgeActivity")
          .withString("url", window?.h5LinkUrl)
          .navigation()
    }

    // The dialog is dismissed in every case, even when no navigation took place.
    dialog.dismiss()
  }
}

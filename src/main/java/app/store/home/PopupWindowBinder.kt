/*
 * Fills the home popup dialog's view in a: it sizes the popup image, loads it with rounded
 * corners, then wires the close icon and the image taps. The binder hands itself to
 * PopupClickListener, which reads its window and fragment to choose where a tap leads.
 */
package app.store.home

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.ImageView
import app.widget.image.ImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo
import com.cysarex.dorvotro_module_store.data.ResultHomePopupWindow
import com.blankj.utilcode.util.SizeUtils
import com.github.mrz.dialog.listener.OnDialogListener

class PopupWindowBinder(
  val fragment: HomeFragment,
  val info: HomePopupWindowInfo,
  val window: ResultHomePopupWindow?
) : OnDialogListener {
  override fun a(view: View, dialog: DialogFragment, position: Int) {
    view.apply {
      val iv_popupWindowImage = findViewById<ImageView>(R.id.iv_popupWindowImage)
      val parm = iv_popupWindowImage.layoutParams

      val iv_gb = findViewById<ImageView>(R.id.iv_gb)
      // Sizes come from info.result in dp, with weight used as the width; SizeUtils converts them
      // to pixels, so 300 dp at a density of 2 gives 600 px.
      val weight =info.result.weight
      val height = info.result.height
      parm.width = SizeUtils.dp2px(weight)
      parm.height = SizeUtils.dp2px(height)
      val mActivity = fragment.hostActivity
      ImageLoader.load(
        iv_popupWindowImage,
        mActivity,
        url = window?.popupWindowImage,
        radius = 8,
      )

      findViewById<ImageView>(R.id.iv_gb).setOnClickListener(
        CloseClickListener(
          dialog
        )
      )
      //点击弹窗图片：linkType:链接类型（1：内部链接）
      findViewById<ImageView>(R.id.iv_popupWindowImage).setOnClickListener(
        PopupClickListener(
          binder = this@PopupWindowBinder,
          dialog = dialog
        )
      )
    }
  }

}

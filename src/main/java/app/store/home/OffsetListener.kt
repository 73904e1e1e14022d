/*
 * Reacts to app bar scrolling: pull-to-refresh is enabled only at offset zero, and the first
 * toolbar fades in a white background as the bar collapses.
 */
package app.store.home

import com.google.android.material.appbar.AppBarLayout
import com.cysarex.dorvotro_module_store.R
import kotlinx.android.synthetic.main.store_fragment_home.*
import kotlin.math.abs

class OffsetListener(private val fragment: HomeFragment) : AppBarLayout.OnOffsetChangedListener {
  /**
   * The alpha passed on is abs(verticalOffset) / 700, so an offset of -350 gives 0.5.
   */
  override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    //刷新控件只有在列表第一项全部展现的情况下才允许触发
    fragment.refresh.isEnabled = verticalOffset == 0
    //标题逐渐显示
    fragment.mToolbar1.setBackgroundColor(
      fragment.applyScrollAlpha(
        fragment.activity?.resources?.getColor(R.color.white)!!,
        abs(verticalOffset * 1f) / 700
      )
    )
  }
}

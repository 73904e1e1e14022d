/*
 * Highlights the selected tab title of the sliding tab layout when the pager changes page; the
 * scroll callbacks do nothing.
 */
package app.store.home

import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.store_fragment_home.*

class PageChangeListener(private val fragment: HomeFragment, private val titles: List<String>) :
  ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(state: Int) {

  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {

  }

  override fun onPageSelected(position: Int) {
    // Every title is restyled on each selection: the selected one becomes bold at 19sp and all
    // others sans-serif at 16sp, so the earlier selection is reset too.
    for (i in titles.indices) {
      if (position == i) {
        val tvi = fragment.slidingtablayou.getTitleView(i)
        tvi.setTypeface(Typeface.DEFAULT_BOLD)
        tvi.textSize = 19f
      } else {
        val tvi = fragment.slidingtablayou.getTitleView(i)
        tvi.setTypeface(Typeface.SANS_SERIF)
        tvi.textSize = 16f
      }
    }
  }
}

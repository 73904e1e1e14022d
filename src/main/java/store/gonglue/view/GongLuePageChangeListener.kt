/*
 * Restyles the sliding tab titles each time the pager selects a page: the selected title becomes
 * bold at size 19, and every other title becomes sans-serif at size 15. The tab count comes from
 * the activity's strategyList. Scroll callbacks are ignored.
 */
package store.gonglue.view

import android.graphics.Typeface
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.shengqiangonglue.view.GongLueActivity

internal class GongLuePageChangeListener(/**
 * 上下文
 */
    private val activity: GongLueActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) { // 选中的 Tab 标题加粗放大，其余恢复常规样式
        // Assumes the tab layout has one title view for each entry in activity.strategyList.
        for (index in 0 until activity.strategyList.size) {
            if (position == index) {
                // Example: selecting page 2 of 4 makes title 2 bold at 19, and titles 0, 1 and 3
                // regular at 15.
                val msgView: TextView = activity.findViewById<SlidingTabLayout>(R.id.mTablayouGl).getTitleView(index)
                msgView.typeface = Typeface.DEFAULT_BOLD
                msgView.setTextSize(19f)
            } else {
                val msgView: TextView = activity.findViewById<SlidingTabLayout>(R.id.mTablayouGl).getTitleView(index)
                msgView.typeface = Typeface.SANS_SERIF
                msgView.textSize = 15f
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

}

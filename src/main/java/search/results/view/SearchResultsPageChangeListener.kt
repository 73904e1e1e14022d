/*
 * When the user switches tabs, stores the new position on the activity and posts a SearchEvent
 * with the text box's trimmed keyword and that tab's platform type, so the search reruns on that
 * platform. It then restyles every tab title so only the selected one stands out.
 */
package search.results.view

import android.graphics.Typeface
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import app.store.model.SearchEvent
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.Platform
import org.greenrobot.eventbus.EventBus

/**
 * 搜索页面，切换tab时改变标题样式
 */
class SearchResultsPageChangeListener(val activity: SearchResultsActivity, val platforms: List<Platform>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        //记录tab位置
        activity.setPos(position)
        //通知搜索信息  用于切换平台重新搜索
        val platform = platforms[activity.getPos()]
        // Each platform must have a platformType; a null value throws here.
        val platformType = platform.platformType!!
        val et_search: EditText = activity.findViewById(R.id.mEditSearchResults)
        val keyword = et_search.text.toString().trim()

        val searchEvent = SearchEvent(keyword, platformType)
        EventBus.getDefault().post(searchEvent)

        // Every title is reset on each change. For example, with three platforms and position 1,
        // tab 1 becomes bold at 17sp, and tabs 0 and 2 return to sans serif at 15sp.
        for (i in platforms.indices) {
            if (position == i) {
                val tvi = activity.findViewById<SlidingTabLayout>(R.id.slidingtablayou).getTitleView(i)
                tvi.typeface = Typeface.DEFAULT_BOLD
                tvi.textSize = 17f
            } else {
                val tvi = activity.findViewById<SlidingTabLayout>(R.id.slidingtablayou).getTitleView(i)
                tvi.typeface = Typeface.SANS_SERIF
                tvi.textSize = 15f
            }
        }
    }
}

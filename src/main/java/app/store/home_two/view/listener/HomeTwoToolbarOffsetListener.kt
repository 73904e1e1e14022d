/*
 * Follows the app bar's vertical offset. It allows pull-to-refresh only when the bar is fully
 * expanded, and it fades in the toolbar's white background as the content scrolls up. Both views
 * are looked up by id on every offset change.
 */
package app.store.home_two.view.listener

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity
import kotlin.math.abs

/**
 *  toolbar的滑动变化
 */
class HomeTwoToolbarOffsetListener(val activity:HomeTwoActivity): AppBarLayout .OnOffsetChangedListener{
    override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
        //下滑到不能再下滑的程度才允许刷新
        val srlHomeTwo = activity.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // An offset of 0 means the bar is fully expanded; any other offset, for example -1, turns
        // refresh off so the swipe does not fight the scroll.
        srlHomeTwo.isEnabled = p1 == 0

        // The alpha passed to changeAlpha is |offset| / 700; for example, -350 gives 0.5 and -700
        // gives 1.0.
        val mToolHomeTwo = activity.findViewById<Toolbar>(R.id.mToolHomeTwo)
        //让toolbar随着滑动渐现
        mToolHomeTwo.setBackgroundColor(activity.changeAlpha(activity.resources?.getColor(R.color.white)!!, abs(p1 * 1.0f) / 700))
    }
}

/*
 * Builds the poster fragments for a poster result and installs them in the poster ViewPager.
 * Fragment creation runs on the calling coroutine's dispatcher, and the view work then switches to
 * the main thread.
 */
package app.invited.ui

import androidx.viewpager.widget.ViewPager
import com.cysarex.dorvotro_module_mine.invited.adapter.InvitedPosterAdapter
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.PosterResult
import com.cysarex.dorvotro_module_mine.invited.view.InvitedUserActivity
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载海报页面片段，并在主线程设置海报 ViewPager
 */
class PosterLoadTask(val result: PosterResult,val activity: InvitedUserActivity) {
    suspend fun load(){
        val fragList = activity.getPosterFragments(result)
        // Views may only be changed on the main thread, so the adapter is swapped here.
        withContext(Dispatchers.Main){
            activity.posterPagerAdapter = InvitedPosterAdapter(activity.supportFragmentManager,fragList)
            activity.findViewById<ViewPager>(R.id.mViewPagerPoster).adapter = activity.posterPagerAdapter
            // This is the gap between pages in pixels; at a density of 3, 10 dp becomes 30 px.
            activity.findViewById<ViewPager>(R.id.mViewPagerPoster).pageMargin = SizeUtils.dp2px(10f)
            // Resets the tracked selection to the first poster of the new adapter.
            activity.currentSelectPosterPosition = 0
        }
    }

}

/*
 * Forwards every scroll change of the NestedScrollView to the day-task activity's onPageScrolled,
 * then logs the new and previous vertical offsets under the activity's log tag.
 */
package app.daytask.listener

import android.util.Log
import androidx.core.widget.NestedScrollView
import com.cysarex.dorvotro_module_money.daytask.view.DayTaskActivity

class DayTaskScrollListener(val activity: DayTaskActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.onPageScrolled()
        Log.d(DayTaskActivity.getLogTag(activity), "onScrollChange: scrollY=$scrollY,oldscrollY=$oldScrollY")
    }
}

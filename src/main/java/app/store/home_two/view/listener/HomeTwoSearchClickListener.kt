package app.store.home_two.view.listener

import android.content.Intent
import android.view.View
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity
import com.cysarex.dorvotro_module_store.search.view.SearchActivity

/**
 *  点击搜索
 */
class HomeTwoSearchClickListener(val activity:HomeTwoActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        // The search screen gets the activity's platformId under the key "platformId", so results
        // stay on the current platform.
        activity.startActivity(Intent(activity, SearchActivity::class.java).putExtra("platformId",activity.platformId))
    }
}

/*
 * Starts a new search from the results screen's text box. The trimmed text relaunches the screen
 * through launchSearch, and a SearchEvent with that keyword and the selected tab's platform type
 * is posted on EventBus.
 */
package search.results.view

import android.view.View
import android.widget.EditText
import app.store.model.SearchEvent
import com.cysarex.dorvotro_module_store.R
import org.greenrobot.eventbus.EventBus

class SearchButtonClickListener(val activity: SearchResultsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val et_search: EditText = activity.findViewById(R.id.mEditSearchResults)
        val keyword = et_search.text.toString().trim()
        SearchResultsActivity.launchSearch(activity, keyword)

        var searchEvent: SearchEvent? = null
        // A null platform list or a null platformType leaves searchEvent null, so only the
        // relaunch happens.
        val platform = activity.getPlatformList2()?.get(activity.getPos())
        platform?.platformType?.let {
            searchEvent = SearchEvent(keyword, it)
        }
        searchEvent?.let { EventBus.getDefault().post(it) }
    }
}

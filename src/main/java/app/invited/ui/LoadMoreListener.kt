/*
 * Asks the presenter for the activity's current page when the record list adapter requests more
 * items.
 */
package app.invited.ui

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(val binder: RecordListBinder) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        binder.activity.presenter.loadPage(binder.activity.pageIndex)
    }

}

/*
 * Sets up the invite record list inside a dialog view: a vertical RecyclerView, a fresh empty
 * adapter stored on the activity, paging through LoadMoreListener, and an exit icon. The first
 * page is requested here, and later pages come from load-more requests that read the activity's
 * pageIndex.
 */
package app.invited.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mrz.dialog.listener.OnDialogListener
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.invited.adapter.InvtedRecordAdapter
import com.cysarex.dorvotro_module_mine.invited.view.InvitedUserActivity

/**
 * 记录列表显示
 */
class RecordListBinder(val activity : InvitedUserActivity) : OnDialogListener{

    override fun a(v: View?, dialog: DialogFragment?, position: Int) {
        var rv_list : RecyclerView? = v?.findViewById(R.id.rv_invited)
        rv_list?.run {
            layoutManager = LinearLayoutManager(activity.context,LinearLayoutManager.VERTICAL,false)
        }

        // A new empty adapter replaces any earlier one each time a runs, so rows from an earlier
        // opening are not carried over.
        activity.recordAdapter = InvtedRecordAdapter(ArrayList())
        rv_list?.run {
            adapter = activity.recordAdapter
        }

        activity.recordAdapter?.run {
            setOnLoadMoreListener(LoadMoreListener(this@RecordListBinder),rv_list)
        }

        //只在第一页时加载
        if(activity.pageIndex == 1) {
            // When pageIndex is 2 or more, no request is made here.
            activity.presenter.loadPage(activity.pageIndex)
        }

        v?.run {
            var iv_exit : ImageView? = findViewById(R.id.iv_exit)
            iv_exit?.run {
                // Dismisses the dialog passed into a.
                setOnClickListener(DialogDismissListener(dialog))
            }
        }

    }
}

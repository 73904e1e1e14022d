/*
 * Switches the member-growth label and line chart between the 7, 14 and 30 day ranges of the
 * activity's loaded info result. The label starts with the shared string reference's current
 * element, so text put into it elsewhere appears before every range label.
 */
package app.mine.agent.listeners

import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MemberManageActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlin.jvm.internal.Ref

class MemberManageTabListener(
    private val activity: MemberManageActivity,
    private val stringBuffer: Ref.ObjectRef<String>
) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // 尚未获取到数据时不切换
        if (MemberManageActivity.getInfoResult(activity) == null) return
        // Positions 0, 1 and 2 select 7, 14 and 30 days, and any other position changes nothing.
        // For example, position 1 shows the prefix, the 14-day label and rise14, then charts
        // riseList14 with 14 as the last argument.
        if (position == 0) {
            val tvMemberUpSub = activity.findViewById<TextView>(R.id.tv_member_up_sub)
            // The info result is read again for each field, so a null result at this point prints
            // the word "null" in the label instead of failing.
            tvMemberUpSub.text = stringBuffer.element + "近7天，增长会员" + MemberManageActivity.getInfoResult(activity)?.rise7
            val chartManage = activity.chartManage
            val lineDataList = MemberManageActivity.getInfoResult(activity)?.riseList7
            // Throws if the result came without its list.
            chartManage.setData(lineDataList!!, 4, 7)
        } else if (position == 1) {
            val tvMemberUpSub = activity.findViewById<TextView>(R.id.tv_member_up_sub)
            tvMemberUpSub.text = stringBuffer.element + "近14天，增长会员" + MemberManageActivity.getInfoResult(activity)?.rise14
            val chartManage = activity.chartManage
            val lineDataList = MemberManageActivity.getInfoResult(activity)?.riseList14
            chartManage.setData(lineDataList!!, 4, 14)
        } else if (position == 2) {
            val tvMemberUpSub = activity.findViewById<TextView>(R.id.tv_member_up_sub)
            tvMemberUpSub.text = stringBuffer.element + "近30天，增长会员" + MemberManageActivity.getInfoResult(activity)?.rise30
            val chartManage = activity.chartManage
            val lineDataList = MemberManageActivity.getInfoResult(activity)?.riseList30
            chartManage.setData(lineDataList!!, 4, 30)
        }
    }

    /**
     * Selecting the tab that is already selected does nothing.
     */
    override fun onTabReselect(position: Int) {}
}

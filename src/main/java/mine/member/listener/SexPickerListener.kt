/*
 * Writes the chosen sex into tv_sex, using the entry at options1 in the activity's sex list.
 */
package mine.member.listener

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity

class SexPickerListener(val activity: MemberInfoActivity) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // options1 must be a valid index into getSexList, or this throws. option2 and options3 are
        // never read.
        activity.findViewById<TextView>(R.id.tv_sex).text = MemberInfoActivity.getSexList(activity)[options1].toString()
        // 比较结果未被使用
        activity.findViewById<TextView>(R.id.tv_sex).text.trim() == "女"
    }

}

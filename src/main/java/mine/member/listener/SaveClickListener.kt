/*
 * Confirms the sex picker. returnData first hands the current choice to the picker's select
 * listener, and dismiss then closes the picker.
 */
package mine.member.listener

import android.view.View
import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity

class SaveClickListener(val owner: SubmitButtonBinder) : View.OnClickListener {

    override fun onClick(view: View) {
        MemberInfoActivity.getPvSex(owner.activity).returnData()
        MemberInfoActivity.getPvSex(owner.activity).dismiss()
    }

}

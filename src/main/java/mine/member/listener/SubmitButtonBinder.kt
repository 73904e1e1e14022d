/*
 * Sets up the picker's custom layout: its tv_submit view gets a SaveClickListener. That listener
 * reaches the activity through this binder's activity field.
 */
package mine.member.listener

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity

class SubmitButtonBinder(val activity: MemberInfoActivity) : CustomListener {

    override fun customLayout(v: View) {
        v.findViewById<TextView>(R.id.tv_submit).setOnClickListener(SaveClickListener(this))
    }

}

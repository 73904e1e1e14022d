/*
 * Fills the real-name confirmation dialog by formatting the entered name, ID number and rule value
 * into three text views, and colours the name and ID values. The left button only dismisses the
 * dialog, while the right one dismisses it and starts authentication. The binder passes itself to
 * ConfirmClickListener so that listener can reach the activity.
 */
package app.mine.realname.listener

import androidx.fragment.app.DialogFragment
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.real_name.view.RealNameAticty
import com.github.mrz.dialog.listener.OnDialogListener
/**
 * 实名认证dialog数据绑定类
 */

class RealNameDialogBinder(val activity:RealNameAticty): OnDialogListener {
    override fun a(view: View?, dialog: DialogFragment?, layoutRes: Int) {
        val leftView = view?.findViewById<TextView>(R.id.tv_left)
        val rightView = view?.findViewById<TextView>(R.id.tv_right)
        val nameView = view?.findViewById<TextView>(R.id.tv_name)
        val numberView = view?.findViewById<TextView>(R.id.tv_number)
        val ruleView = view?.findViewById<TextView>(R.id.tv_rule)
        //姓名
        val nameStr = String.format(activity.getString(R.string.mine_dialog_name),activity.realName())
        val span1 = SpannableStringBuilder(nameStr)
        //身份证号码
        val numberStr = String.format(activity.getString(R.string.mine_dialog_number),activity.idCardNumber())
        val span2 = SpannableStringBuilder(numberStr)
        //规则说明
        val ruleSpan = String.format(activity.getString(R.string.mine_diaog_rule),activity.ruleValue().toString())
        val span3 = SpannableStringBuilder(ruleSpan)
        // The colour span covers the last realName().length characters, which is the inserted name
        // only if the format string ends with its placeholder. For example, an 8-character result
        // with a 2-character name colours indices 6 to 8.
        span1.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),span1.length - activity.realName().length,span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span2.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),span2.length - activity.idCardNumber().length,span2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameView?.setText(span1)
        numberView?.setText(span2)
        ruleView?.setText(span3)
        leftView?.setOnClickListener(DismissClickListener(dialog))
        rightView?.setOnClickListener(ConfirmClickListener(this,dialog))
    }

}

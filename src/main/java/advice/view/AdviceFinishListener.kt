package advice.view

import com.cysarex.dorvotro_module_mine.advice.view.AdviceActivity
import com.github.mrz.dialog.SingleBuilder

/**
 * Description : 提示框退出当前页
 */
internal class AdviceFinishListener(private val mActivity: AdviceActivity) : SingleBuilder.SingleListener {

    override fun a(position: Int) {
        // A tap on the dialog's button, whatever the code, closes the page.
        mActivity.finish()
    }

}

package advice.view

import ui.dialog.sheet.OptionSheet

/**
 * Description : 提示框退出当前页
 */
internal class AdviceFinishListener(private val mActivity: AdviceActivity) : OptionSheet.OnOptionSelectedListener {

    override fun onDismiss(position: Int) {
        // Any dismiss, whatever the position, closes the page.
        mActivity.finish()
    }

}

package miaosha.view

import android.view.View

/**
 * Closes the activity on any click.
 */
class FinishClickListener(val activity: MiaoShaActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}

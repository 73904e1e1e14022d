/*
 * Click listener that closes the activity with finish, so no back handling runs.
 */
package miaosha.view

import android.view.View
import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity

class FinishClickListener(val activity: MiaosActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}

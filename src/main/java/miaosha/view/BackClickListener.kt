/*
 * Click listener that runs the activity's back handling, as a back press would.
 */
package miaosha.view

import android.view.View
import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity

class BackClickListener(val activity: MiaosActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}

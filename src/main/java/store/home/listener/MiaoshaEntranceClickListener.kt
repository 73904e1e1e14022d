package store.home.listener

import android.content.Intent
import android.view.View
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter
import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity

/**
 * Opens MiaosActivity from the clicked view's context, without passing any extras.
 */
class MiaoshaEntranceClickListener(val adapter: HomeMultiItemAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = view?.context ?: return
        context.startActivity(Intent(context, MiaosActivity::class.java))

    }
}

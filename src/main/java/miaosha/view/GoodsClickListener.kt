/*
 * Opens the tapped goods item's materialUrl through ARouter on the
 * /JsBridgeActivity/JsBridgeActivity route, under the url extra.
 */
package miaosha.view

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.dorvotro_module_store.data.MiaoShaGoods

class GoodsClickListener(val goods: MiaoShaGoods) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/JsBridgeActivity/JsBridgeActivity")
            .withString("url", goods.materialUrl)
            .navigation()
    }

}

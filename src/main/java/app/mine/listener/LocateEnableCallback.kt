/*
 * Starts location through MapManage on the area screen once the check succeeds, whatever the
 * Boolean value is; errors are ignored.
 */
package app.mine.listener

import app.widget.callback.ResultCallback
import com.cysarex.lib_map.MapManage
import com.cysarex.dorvotro_module_mine.settings.view.SelectAreaActivity

class LocateEnableCallback(private val activity:SelectAreaActivity):ResultCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        //是否打开定位设置
        MapManage.instance.setContext(activity).start()
    }

    override fun onError(e: Throwable?) {}
}

/*
 * Maps taps on the agent-management menu to pages by item position. Positions 0 to 2 open web
 * pages through the ARouter JsBridge route, and position 3 opens AdviceActivity.
 */
package app.mine.agent.listeners

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_config.RequestBaseUrl
import com.cysarex.dorvotro_module_mine.advice.view.AdviceActivity
import com.cysarex.dorvotro_module_mine.agent.view.AgentManageActivity

class AgentManageMenuClickListener(private val activity: AgentManageActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Each URL is the H5 base plus a hash route. Any position outside 0 to 3 does nothing.
        when (position) {
            0 -> {
                val url = RequestBaseUrl.getH5Api() + "/#/pages/college/index"
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", url)
                    .navigation()
            }
            1 -> {
                val url = RequestBaseUrl.getH5Api() + "/#/pages/activity/index"
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", url)
                    .navigation()
            }
            2 -> {
                // Only this page also gets the activity's city name, as the "city" extra.
                val url = RequestBaseUrl.getH5Api() + "/#/pages/index/Membership"
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", url)
                    .withString("city", AgentManageActivity.getCityName(activity))
                    .navigation()
            }
            // Opens AdviceActivity directly with an Intent, with "type" set to 2.
            3 -> activity.startActivity(
                Intent(activity, AdviceActivity::class.java)
                    .putExtra("type", 2)
            )
        }
    }
}

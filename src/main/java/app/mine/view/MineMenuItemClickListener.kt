/*
 * Handles taps on MineMenuAdapter items. An item whose state is 0 only shows its prompt as a
 * toast. Otherwise serialNumber picks the destination, which opens through an ARouter route or,
 * for "14", through an explicit Intent to InvitedUserActivity.
 */
package app.mine.view

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.home.adapter.MineMenuAdapter
import com.cysarex.dorvotro_module_mine.info.MemberMenuHomeMenu
import com.cysarex.dorvotro_module_mine.invited.view.InvitedUserActivity

class MineMenuItemClickListener(private val activity: MineHomeFragment) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Requires the adapter to be a MineMenuAdapter whose data holds MemberMenuHomeMenu
        // entries, because either cast throws otherwise.
        val item = (adapter as MineMenuAdapter).data[position] as MemberMenuHomeMenu
        if (item.state != null && item.state == 0){
            activity.showToast(item.prompt)
        }else if(item.serialNumber != null){
            // Serial numbers other than "12" to "15" do nothing, and so does an item with no
            // serialNumber whose state is not 0.
            when(item.serialNumber){
                "12" -> {//创币收益
                    ARouter.getInstance().build("/ChuangBiBenifitActivity/ChuangBiBenifitActivity").navigation()
                }
                "13" -> {
                    // "13" opens the wallet home with the int extra type set to 3.
                    ARouter.getInstance().build("/WalletHomeActivity/WalletHomeActivity").withInt("type", 3).navigation()
                }
                "14" -> {//邀请用户
                    activity.startActivity(Intent(activity.mActivity, InvitedUserActivity::class.java))
                }
                "15" -> {//订单
                    ARouter.getInstance().build("/MineOrderMenuActivity/MineOrderMenuActivity").navigation()
                }
            }
        }
    }
}

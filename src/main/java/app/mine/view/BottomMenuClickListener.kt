/*
 * Routes a tap on the bottom menu of a MineHomeFragment to a screen, choosing the target from the
 * tapped item's serialNumber. Codes "21" and "22" start screens for a result (request codes 1 and
 * 2), and the fragment's member data picks which screen opens. "23" navigates by an ARouter path,
 * "24" and "25" start plain activities, and any other code does nothing.
 */
package app.mine.view

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.cysarex.dorvotro_module_mine.advice.view.AdviceActivity
import com.cysarex.dorvotro_module_mine.agent.view.BusinessCooperateActivity
import com.cysarex.dorvotro_module_mine.invited.view.MineInvitedActivity
import com.cysarex.dorvotro_module_mine.real_name.view.RealNameAticty

class BottomMenuClickListener(private val fragment: MineHomeFragment) :
    OnItemClickListener {
    /**
     * The position indexes the adapter's data list, so memberBottomMenuAdapter must be non-null or
     * the !! throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Menu entries are identified by their serial number
        when (fragment.memberBottomMenuAdapter!!.data[position].serialNumber) {
            "21" -> {
                // When member is null, nothing is launched.
                fragment.member?.apply {
                    // A non-empty referralCode opens WRITE_INVITED_SUCCEED with the invitee's name
                    // and face. A null or empty one opens MineInvitedActivity.
                    fragment.startActivityForResult(
                        if (!referralCode.isNullOrEmpty()) Intent().setClassName(
                            fragment.mActivity,
                            MineScreens.WRITE_INVITED_SUCCEED
                        ).putExtra("invited_name", inviteeNickname)
                            .putExtra(
                                "invited_face", inviteeHead
                            ) else Intent(fragment.mActivity, MineInvitedActivity::class.java), 1
                    )
                }
            }
            "22" -> {
                fragment.member?.apply {
                    // A null identityCard throws at the !!. A non-empty card opens
                    // REAL_NAME_AUTHENTICATION, and an empty one opens RealNameAticty.
                    fragment.startActivityForResult(
                        (if (identityCard!!.isNotEmpty()) Intent().setClassName(
                            fragment.mActivity,
                            MineScreens.REAL_NAME_AUTHENTICATION
                        ) else Intent(fragment.mActivity, RealNameAticty::class.java)).apply {
                            // Attached in both branches, so the target screen always receives the
                            // card number.
                            putExtra("number", identityCard)
                        },
                        2
                    )
                }
            }
            "23" -> {
                ARouter.getInstance()
                    .build("/DouyinPermissionManageActivity/DouyinPermissionManageActivity")
                    .navigation()
            }
            "24" -> {
                fragment.startActivity(
                    Intent(fragment.mActivity, AdviceActivity::class.java)
                )
            }
            "25" -> {
                fragment.startActivity(
                    Intent(fragment.mActivity, BusinessCooperateActivity::class.java)
                )
            }
        }
    }
}

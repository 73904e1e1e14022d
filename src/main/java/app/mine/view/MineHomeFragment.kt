/*
 * Shows the member's home screen. It asks the presenter for member info and the menu lists, then
 * fills the name, invite code, avatar, grade badges, agent row, banner and two menu lists from
 * what comes back. Member data reaches showMemberInfo from the presenter or from a
 * RefreshMemberEvent, and is kept in fields such as member, agencyApplyState and mAgentId that
 * onClick reads later. The enableClickTo flag ties loading to clicks: showMemberInfo sets it,
 * while resetMemberInfo and showError clear it. Member data and menu data can arrive in either
 * order, so the bottom adapter gets the member values both when it is built and through
 * updateInfo.
 */
package app.mine.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mrz.dialog.AndDialog
import app.widget.image.ImageLoader.loadImage
import app.widget.clipboard.ClipboardUtils
import com.cysarex.lib_config.RequestBaseUrl
import com.cysarex.lib_http.data.StatusError
import app.mvp.fragment.MvpFragment
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.lib_res.event.LoginStateEvent
import com.cysarex.lib_res.event.RefreshMemberEvent
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.home.adapter.MineMenuAdapter
import app.mine.contract.MineHomeContract
import com.cysarex.dorvotro_module_mine.home.presenter.MineHomePresenter
import com.cysarex.dorvotro_module_mine.agent.view.AgentManageActivity
import com.cysarex.dorvotro_module_mine.agent.view.ApplyAgentServiceActivity
import com.cysarex.dorvotro_module_mine.home.view.MyGongXianActivity
import com.cysarex.dorvotro_module_mine.home.view.VipLvActivity
import com.cysarex.dorvotro_module_mine.home.view.adapter.MemberBottomMenuAdapter
import com.cysarex.dorvotro_module_mine.info.MemberMenuHomeMenu
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo
import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity
import kotlinx.android.synthetic.main.mine_fragment_home.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
@Route(path = "/MineHomeFragment/MineHomeFragment")
class MineHomeFragment : MvpFragment<MineHomeContract.MineHomePresenter2>(), MineHomeContract.MineHomeView, View.OnClickListener {


    /** 会员信息是否已加载，未加载时点击无效 **/
    private var enableClickTo = false
    /**
     * Only showMemberMenu builds this adapter, and only when memberHomeMenu has items. Until then
     * it stays null, so the updateInfo call in showMemberInfo does nothing.
     */
    var memberBottomMenuAdapter: MemberBottomMenuAdapter? = null

    /**
     * 重置数据
     */
    private fun resetMemberInfo() {
        // Runs on a LoginStateEvent with state 2. Fields such as member and mAgentId keep their
        // old values, but clearing enableClickTo stops onClick from using them. The safe calls
        // skip any view that the synthetic lookup returns as null.
        tv_nickname?.text = ""
        mTvInvitedCode?.text = ""

        tv_vip_up_value?.text = "成长值0  >"

        tv_gongxian_value?.text = "贡献值0  >"

        iv_avatar?.setImageResource(R.mipmap.res_loader_ic_loading)

        tv_vip_lv_0?.visibility = View.GONE
        enableClickTo = false
    }

    override fun initData() {
        // Both requests start together, so their results may come back in either order.
        presenter.loadMemberInfo(true)
        presenter.loadMemberMenu()// 获取会员功能列表
    }

    override fun bindView() {
        refresh.setOnRefreshListener(MineRefreshListener(this))
        refresh.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.res_orange_btn_normal_color))
        iv_settings.setOnClickListener(this)
        sbtn_agent.setOnClickListener(this)
        tv_gongxian_value.setOnClickListener(this)
        tv_vip_up_value.setOnClickListener(this)
        mBtnCopyInvited.setOnClickListener(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.mine_fragment_home
    }

    override fun createPresenter(): MineHomeContract.MineHomePresenter2 {
        return MineHomePresenter(this)
    }

    override fun onClick(v: View?) {
        // Every click is ignored until showMemberInfo has run. The flag goes back to false after
        // a logout reset or a load error, so stale member data cannot drive navigation.
        if (!enableClickTo) {
            showToast("获取会员信息错误")
            return
        }
        when (v?.id) {
            R.id.iv_settings -> {
                // The guard is needed even when enableClickTo is true, because showMemberInfo can
                // store a null member when result or member is missing.
                if (member != null) {
                    // 我的信息
                    startActivity(Intent(mActivity, SettingsActivity::class.java)
                            .putExtra("content", member))
                }
            }
            R.id.sbtn_agent -> {
                // An agencyId of 0 picks a screen by agencyApplyState: -1 or 3 opens the web page,
                // 0 or 1 opens the apply screen, and 2, null or any other value opens agent
                // management. A null member fails the == 0 test, so it also goes to agent
                // management.
                if (member?.agencyId == 0) {
                    when (agencyApplyState) {
                        -1, 3 -> {
                            // Inside this branch agencyId is always 0, so the URL ends in
                            // agencyId=0.
                            val url = "${RequestBaseUrl.getH5Api()}/#/pages/index/Equity?agencyId=${member?.agencyId}"
                            ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                                    .withString("url", url)
                                    .navigation()
                        }
                        // mAgentId was copied from member.agencyId in showMemberInfo, so here it
                        // carries 0.
                        0, 1 -> startActivity(Intent(mActivity, ApplyAgentServiceActivity::class.java)
                                .putExtra("id", mAgentId))
                        else -> startActivity(Intent(mActivity, AgentManageActivity::class.java)
                                .putExtra("id", mAgentId))
                    }
                } else {
                    // 我的代理
                    startActivity(Intent(mActivity, AgentManageActivity::class.java)
                            .putExtra("id", mAgentId))
                }
            }
            R.id.tv_gongxian_value -> {
                // 我的贡献值
                startActivity(Intent(mActivity, MyGongXianActivity::class.java))
            }
            R.id.tv_vip_up_value -> {
                startActivity(Intent(mActivity, VipLvActivity::class.java))
            }
            R.id.mBtnCopyInvited -> {
                // 复制邀请码
                member?.let { ClipboardUtils.copyText(it.inviteCode, mActivity) }
            }
        }
    }

    /**
     * These are nullable copies of the member's cb values. When they are handed to a new bottom
     * adapter, null becomes 0.0.
     */
    var cbInvitation: Double? = 0.0
    var cbAuthentication: Double? = 0.0

    /**
     * The -1 default is never read by onClick before a load, because clicks stay blocked until
     * showMemberInfo runs. After a load it can be null, which falls into the else branch.
     */
    private var agencyApplyState: Int? = -1

    /**
     * EventBus delivers this on the main thread and picks it from the other onRegisterLoginEvent
     * by parameter type. A null payload is ignored. Otherwise the payload is shown like a
     * presenter result, and the menus are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterLoginEvent(event: RefreshMemberEvent) {
        if (event.data != null) {
            showMemberInfo(event.data!!)
            presenter.loadMemberMenu()// 获取会员功能列表
        }
    }

    /**
     * Maps 1 to VISIBLE and every other state, including 0 and negatives, to GONE.
     */
    fun controlEntrance(state: Int): Int {
        return when (state) {
            1 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The award layout and a CbDialogCallback holding this fragment and type are passed into the
     * AndDialog call chain.
     */
    private fun showGetCbDialog(type: Int) {
        AndDialog.a(this)
                .c()
                .a(R.layout.mine_dialog_get_cb_award)
                .a(CbDialogCallback(this, type))
                .a()
                .i()
    }

    /**
     * The save runs on GlobalScope, so it is not cancelled when the fragment goes away. Nothing is
     * saved when result or member is null.
     */
    fun refreshDB(info: MemberInfo) {
        info.result?.member?.apply {
            GlobalScope.launch { SaveMemberInfoCoroutine(this@apply).save() }
        }
    }

    /* 会员信息 */
    var member: MemberInfo.ResultBean.MemberBean? = null
    private var mAgentLevel: Int? = 0
    /**
     * Passed as the "id" extra to the agent screens.
     */
    private var mAgentId: Int? = 0
    /**
     * Both stay empty when the member lacks them, and are handed to the bottom menu adapter.
     */
    private var referralCode: String = ""
    private var identityCard: String = ""
    /**
     * These first steps run before result is checked, so even a response with a null result shows
     * the content, enables clicks and leaves member null.
     */
    override fun showMemberInfo(info: MemberInfo) {
        mNestContent.visibility = View.VISIBLE
        enableClickTo = true
        refresh.isRefreshing = false
        member = info.result?.member
        cbAuthentication = info.result?.member?.cbAuthentication
        cbInvitation = info.result?.member?.cbInvitation
        agencyApplyState = info.result?.member?.agencyApplyState

        refreshDB(info) // 同步更新数据库

        info.result?.let { result ->
            val invitedCode = String.format(getString(R.string.mine_invited_code_s), member?.inviteCode)
            val sb = SpannableStringBuilder(invitedCode)
            val redSpan = ForegroundColorSpan(Color.parseColor("#FFF000"))
            // Colours every character from index 4 to the end. setSpan throws if the formatted
            // text is shorter than 4 characters.
            sb.setSpan(redSpan, 4, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvInvitedCode.text = sb

            mAgentLevel = member?.level
            mAgentId = member?.agencyId

            // 更新我的基本信息
            iv_avatar.loadImage(mActivity, url = member?.face, isHead = true)
            // Names longer than 11 characters are cut to their first 8 plus "...". For example, a
            // 12-character name shows as 8 characters followed by "...". A missing member or
            // nickname shows an empty name.
            tv_nickname.text = member?.nickname?.let { if (it.length > 11) "${it.substring(0, 8)}..." else it } ?: ""
            referralCode = member?.referralCode ?: ""
            identityCard = member?.identityCard ?: ""
            // The bottom adapter exists only after showMemberMenu has built it, so a member load
            // that finishes first skips this call. The adapter then gets these values when it is
            // constructed instead.
            memberBottomMenuAdapter?.updateInfo(referralCode, identityCard, cbInvitation, cbAuthentication)
            // String templates turn a null value into the text "null". For example, a growthValue
            // of 120 shows as "成长值120 >".
            tv_vip_up_value.text = "成长值${member?.growthValue} >"
            tv_gongxian_value.text = "贡献值${member?.contributionValue} >"
            tv_vip_lv.text = member?.growGradeName
            tv_vip_lv_0.text = member?.growGradeName
            // The grade name is compared exactly. "普通会员" shows only tv_vip_lv_0. Any other name,
            // including null, shows only tv_vip_lv.
            tv_vip_lv.visibility = if ("普通会员" == member?.growGradeName) View.GONE else View.VISIBLE
            tv_vip_lv_0.visibility = if ("普通会员" == member?.growGradeName) View.VISIBLE else View.GONE
            ll_agent.visibility = if (member?.agentButton == 1) View.VISIBLE else View.GONE
            Log.e("MineHomeFragment", "showMemberInfo: ${member?.agencyApplyState}")
            // Only state 2 uses the server's copywriting and the "代理管理" label. Every other state
            // gets the fixed texts.
            tv_agent_hint.text = if (member?.agencyApplyState == 2) member?.copywriting else "成为代理跟小创一起赚钱"
            sbtn_agent.text = if (member?.agencyApplyState == 2) "代理管理" else "立即查看"
            // A null banner list is not equal to 0, so it takes the show branch. Only an empty
            // list hides the card.
            if (result.member?.memberBanner?.size == 0) {
                cardv_banner.visibility = View.GONE
            } else {
                cardv_banner.visibility = View.VISIBLE
                // Autoplay is off. The image loader and the click listener each get this fragment
                // and the whole info object.
                mBanner.isAutoPlay(false)
                        .setImageLoader(BannerImageLoader(MemberBannerImageLoader(this, info), mActivity))
                        .setImages(info.result.member.memberBanner)
                        .setOnBannerListener(MemberBannerClickListener(this, info))
                        .start()
            }
        }
    }


    /**
     * info and statusError are handled separately, so a response with both fills the lists and
     * then still hides the top grid and shows the error.
     */
    override fun showMemberMenu(info: MemberMenuInfo?, statusError: StatusError?) {
        info?.let { data ->
            val result = data.result
            if (result != null) {
                val spanCount = result.homeMenuList?.size ?: 0
                if (spanCount > 0) {
                    mRvMenu.visibility = View.VISIBLE
                    // The column count equals the item count, so every top item sits in one row.
                    // For example, 4 items give 4 columns.
                    mRvMenu.layoutManager = GridLayoutManager(mActivity, spanCount)
                    val menuAdapter: BaseQuickAdapter<MemberMenuHomeMenu, BaseViewHolder> =
                            MineMenuAdapter(result.homeMenuList ?: emptyList())
                    mRvMenu.adapter = menuAdapter
                    menuAdapter.setOnItemClickListener(MineMenuItemClickListener(this))
                } else {
                    mRvMenu.visibility = View.GONE
                }

                val bottomCount = result.memberHomeMenu?.size ?: 0
                if (bottomCount > 0) {
                    rv_bottom_menu.visibility = View.VISIBLE
                    rv_bottom_menu.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                    // Each call builds a new adapter that replaces the old one. It takes the
                    // member values known at this moment, and showMemberInfo pushes later changes
                    // through updateInfo.
                    memberBottomMenuAdapter = MemberBottomMenuAdapter(result.memberHomeMenu
                            ?: emptyList(), referralCode, identityCard, cbInvitation
                            ?: 0.0, cbAuthentication ?: 0.0)
                    rv_bottom_menu.adapter = memberBottomMenuAdapter
                    memberBottomMenuAdapter?.setOnItemClickListener(BottomMenuClickListener(this))
                } else {
                    rv_bottom_menu.visibility = View.GONE
                }
            }
        }

        if (statusError != null) {
            // Only the top grid is hidden. The bottom list keeps whatever it showed before.
            mRvMenu.visibility = View.GONE
            showToast(statusError.errText)
        }
    }

    override fun showError(msg: StatusError?) {
        super.showError(msg)
        // After a failed load, clicks are blocked again and the refresh spinner stops. The
        // content's visibility is left unchanged.
        enableClickTo = false
        refresh.isRefreshing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterLoginEvent(event: LoginStateEvent) {
        // State 1 reloads member info, state 2 clears the screen, and any other state is ignored.
        if (event.state == 1) {
            presenter.loadMemberInfo(true)
        } else if (event.state == 2) {
            resetMemberInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Either request code reloads with false, but only when the result is RESULT_OK. Any
            // other request code or result does nothing.
            REQUEST_PROFILE_EDIT, REQUEST_PROFILE_SAVE -> if (resultCode == Activity.RESULT_OK) {
                // 更新个人资料
                presenter.loadMemberInfo(false)
            }
        }
    }


    companion object {
        /**
         * These two request codes are the only ones that onActivityResult reacts to.
         */
        const val REQUEST_PROFILE_EDIT = 0x01
        const val REQUEST_PROFILE_SAVE = 0x02
    }
}

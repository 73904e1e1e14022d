/*
 * Drives the store home screen by passing presenter results into the header, banner, icon-menu
 * pager and goods pager. setupRecyclerView tells the presenter the member state and wires
 * listeners. loadData then asks the presenter for home data and, when logged in, member info. The
 * presenter answers through onHomeDataLoaded, showMemberInfo and showPopupWindow. App-bar
 * scrolling reaches applyScrollAlpha through OffsetListener, which fades the header and swaps its
 * text and icon styles, while LoginStateEvent posts on the main thread reload or reset the member
 * header.
 */
package app.store.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_config.TraceUtil
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.lib_res.event.LoginStateEvent
import com.cysarex.lib_res.event.RefreshMemberEvent
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter
import com.cysarex.dorvotro_module_store.home.adapter.HomeStorePageAdapter
import com.cysarex.dorvotro_module_store.home.presenter.MainStoreHomePresenter
import com.cysarex.dorvotro_module_store.search.view.SearchActivity
import com.cysarex.dorvotro_module_store.shengqiangonglue.view.GongLueActivity
import com.cysarex.together_square.personalinformation.adapter.RecommendedPageAdapter
import com.blankj.utilcode.util.SizeUtils
import app.mvp.fragment.BaseListFragment
import app.store.home.contract.StoreHomeContract
import app.store.model.StoreCategory
import app.session.UserSession
import app.widget.image.ImageLoader
import app.launcher.AppExitHelper
import kotlinx.android.synthetic.main.store_fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path so it can be built by path string. The fragment is both
 * the StoreHomeContract view and the single click listener shared by the header views.
 */
@Route(path = "/MainStoreHomeFragment/MainStoreHomeFragment")
class HomeFragment : BaseListFragment<StoreHomeContract.HomePresenter, HomeMultiItemAdapter>(), StoreHomeContract.HomeView, View.OnClickListener {

    /** The activity this fragment is attached to. */
    val hostActivity: AppCompatActivity
        get() = requireActivity() as AppCompatActivity

    //标题头数据
    private var pagerAdapter: RecommendedPageAdapter? = null

    /**
     * 顶部标题页
     */
    private fun initPager(results: List<StoreHomeContent>) {

        // A fresh adapter is built from each load's goods_list, replacing the previous one rather
        // than updating it.
        pagerAdapter = RecommendedPageAdapter(childFragmentManager, results)
        pager.clearOnPageChangeListeners()
        pager.adapter = pagerAdapter
        slidingtablayou.setViewPager(pager)
        // Only the first tab title is made bold and 19sp; the other tabs keep the tab strip's
        // default style.
        val titleView = slidingtablayou.getTitleView(0)
        titleView.setTypeface(Typeface.DEFAULT_BOLD)
        titleView.setTextSize(19F)
        // initPager runs on every home data load; the earlier load's listener was cleared above, and
        // setViewPager added the tab strip's own again.
        pager.addOnPageChangeListener(PageChangeListener(this, results.map { it.text1 ?: "" }))
    }

    /**
     * Runs when a LoginStateEvent carries state 2. It clears the nickname and avatar and puts the
     * grade badge back to wrap-content size with the store_ic_home_vip background and 333 text,
     * the same look showMemberInfo gives any grade other than the literal it checks.
     */
    private fun resetMemberView() {
        tv_nickname.text = ""
        iv_avatar.setImageResource(R.mipmap.res_loader_ic_placeholder_head)
        AppExitHelper.exitApp()
        tv_growGradeName!!.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT
        tv_growGradeName!!.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        tv_growGradeName.background = ContextCompat.getDrawable(hostActivity, R.mipmap.store_ic_home_vip)
        tv_growGradeName.setTextColor(ContextCompat.getColor(hostActivity, R.color.res_color_333))

    }

    /**
     * Handles the seven views that setupRecyclerView registers. Search and the strategy entry
     * start activities by class, while tasks and messages are opened through ARouter paths.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> {
                startActivity(Intent(activity, SearchActivity()::class.java))
            }
            R.id.lin_task -> {
                ARouter.getInstance().build("/DayTaskActivity/DayTaskActivity").navigation()
            }
            R.id.lin_gonglue -> {
                startActivity(Intent(activity, GongLueActivity()::class.java))
            }
            R.id.iv_avatar -> {

            }
            R.id.lin_msg -> {
                ARouter.getInstance().build("/MessageHomeActivity/MessageHomeActivity").navigation()
            }
            // Expands the app bar and broadcasts a new StoreCategory on the default EventBus for
            // whatever subscriber reacts to it.
            R.id.mIvZd -> {
                appbar.setExpanded(true)
                EventBus.getDefault().post(StoreCategory())
            }
            R.id.tv_growGradeName -> {
                // Passes true, while loadData and setupRecyclerView pass false when they only test
                // whether a user is logged in.
                UserSession.checkLogin(true, hostActivity)
            }
        }
    }

    var registered = false

    /**
     * State 1 reloads member info with loading shown and hasToast false, so showMemberInfo does
     * not repost a RefreshMemberEvent. State 2 resets the header, and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterLoginEvent(event: LoginStateEvent) {
        if (event.state == 1) {
            presenter.loadMember(hasToast = false, isLoading = true)
        } else if (event.state == 2) {
            resetMemberView()
        }
    }


    /**
     * Home data is requested on every load. Member info is requested only when logged in, and with
     * hasToast true, so a successful result is rebroadcast as RefreshMemberEvent.
     */
    override fun loadData() {
        presenter.loadHomeData(true)
        if (UserSession.checkLogin(false, hostActivity)) {
            presenter.loadMember(hasToast = true, isLoading = false)
        }
    }

    override fun findRecyclerView(): RecyclerView {
        return rv
    }

    override fun setupRecyclerView() {
        // The presenter gets 8 when logged out, 1 for a logged-in user whose isRegister is set,
        // and 0 otherwise.
        if (!UserSession.checkLogin(false, hostActivity)) {
            presenter.setMemberState(8)
        } else {
            if (UserSession.getUserInfo().isRegister) {
                presenter.setMemberState(1)
            } else {
                presenter.setMemberState(0)
            }
        }
        refresh.setOnRefreshListener(RefreshListener(this))
        refresh.setColorSchemeColors(ContextCompat.getColor(hostActivity, R.color.res_orange_btn_normal_color))

        lin_task.visibility = View.VISIBLE
        lin_msg.visibility = View.VISIBLE
        lin_gonglue.visibility = View.VISIBLE

        tv_search.setOnClickListener(this)
        lin_task.setOnClickListener(this)
        iv_avatar.setOnClickListener(this)
        lin_gonglue.setOnClickListener(this)
        lin_msg.setOnClickListener(this)
        mIvZd.setOnClickListener(this)
        tv_growGradeName.setOnClickListener(this)

        // Turns off the base list's load-more, so the list is only refreshed through the
        // pull-to-refresh listener.
        loadMoreEnabled = false
        rv.layoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)
        // OffsetListener receives the fragment, which is why applyScrollAlpha is public.
        appbar.addOnOffsetChangedListener(OffsetListener(this))
    }

    override fun provideLayoutId(): Int {
        return R.layout.store_fragment_home
    }

    override fun createPresenter(): StoreHomeContract.HomePresenter {
        return MainStoreHomePresenter(this)
    }

    override fun createAdapter(): HomeMultiItemAdapter {
        return HomeMultiItemAdapter(emptyList())
    }

    override fun onDataLoaded(data: MutableList<Any?>?) {
        super.onDataLoaded(data)
    }


    /**
     * Returns the colour with its alpha scaled by alphaPercentage up to 0.6, and with full alpha
     * above that. For example, alpha 255 and 0.4 give (255 * 0.4).toInt() = 102. The nickname,
     * task and message labels are restyled on every call, and mIvZd is shown only when the value
     * exceeds 4.9.
     */
    fun applyScrollAlpha(color: Int, alphaPercentage: Float): Int {
        if (alphaPercentage > 4.9) {
            mIvZd.visibility = View.VISIBLE
        } else {
            mIvZd.visibility = View.GONE
        }
        if (alphaPercentage > 0.6) {
            updateTextAndIcons(tv_nickname, alphaPercentage)
            updateTextAndIcons(tv_task, alphaPercentage)
            updateTextAndIcons(tv_msg, alphaPercentage)
            // fully opaque once past the threshold
            return Color.argb((Color.alpha(color) * 1.0).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color))
        } else {
            updateTextAndIcons(tv_nickname, alphaPercentage)
            updateTextAndIcons(tv_task, alphaPercentage)
            updateTextAndIcons(tv_msg, alphaPercentage)
            return Color.argb((Color.alpha(color) * alphaPercentage).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color))
        }
    }

    /**
     * Above 0.6, the dark variant is used: 333 text, the searchfa search shape and the dark
     * message and strategy icons. At 0.6 and below, white text and the light icons are used. Only
     * textView differs between calls; the search box, icons and tv_gonglue are set each time.
     */
    private fun updateTextAndIcons(textView: TextView, alpha: Float) {
        if (alpha > 0.6) {
            tv_search?.background = activity?.resources?.getDrawable(R.drawable.store_shape_home_searchfa)
            activity?.resources?.getColor(R.color.res_color_333)?.let {
                textView.setTextColor(it)
            }
            activity?.resources?.getColor(R.color.res_color_333)?.let {
                textView.setTextColor(it)
            }
            activity?.resources?.getColor(R.color.res_color_333)?.let {
                tv_gonglue.setTextColor(it)
            }
            iv_msg?.background = activity?.resources?.getDrawable(R.mipmap.menu_ic_home_msg_hei)
            iv_gonglue?.background = activity?.resources?.getDrawable(R.mipmap.store_ic_gonglue2)
            iv_message.background = activity?.resources?.getDrawable(R.drawable.store_circle_avatar_red_messg)
        } else {
            tv_search?.background = activity?.resources?.getDrawable(R.drawable.store_shape_home_search)
            iv_msg?.background = activity?.resources?.getDrawable(R.mipmap.store_ic_home_msg)
            iv_gonglue?.background = activity?.resources?.getDrawable(R.mipmap.store_ic_gonglue)
            activity?.resources?.getColor(R.color.white)?.let {
                textView.setTextColor(it)
            }
            activity?.resources?.getColor(R.color.white)?.let {
                tv_gonglue.setTextColor(it)
            }
            iv_message.background = activity?.resources?.getDrawable(R.drawable.store_circle_avatar_red_messg)
            iv_message.background = activity?.resources?.getDrawable(R.drawable.store_circle_avatar_white_messg)
        }
    }

    /**
     * Also runs with null data. The refresh spinner and the trace are stopped whatever the
     * outcome, and null data leaves the unread dot visible, because null == 0 is false.
     */
    override fun onHomeDataLoaded(data: StoreHomeInfo?, error: StatusError?) {
        if (data?.result?.isRead == 0) {
            iv_message.visibility = View.GONE
        } else {
            iv_message.visibility = View.VISIBLE
        }
        lin_task.visibility = View.VISIBLE
        refresh.isRefreshing = false
        if (data != null) {
            if (data.result.banner.size > 0) {
                // Only the first banner group's contents are shown, with auto-play off.
                mBannerHome.isAutoPlay(false).setImageLoader(BannerImageLoader(BannerImageLoader2(this, data), hostActivity)).setImages(data.result.banner[0].contents).start()
            }
            if (data.result.banner.size > 0) {
                mBannerHome.setOnBannerListener(BannerClickListener(this, data))
            }
            //动态设置金刚位
            val mMenuListData = ArrayList<StoreHomeContent>()
            // Keeps icons whose menu switch is 1 or 3. Switches [1, 2, 3] keep the first and third
            // icon for the menu pager.
            for (j in data.result.icons.indices) {
                if (data.result.icons[j].getMenuSwitch() == 1 || data.result.icons[j].getMenuSwitch() == 3) {
                    mMenuListData.add(data.result.icons[j])
                }
            }
            val adapter: HomeStorePageAdapter = HomeStorePageAdapter(mMenuListData, childFragmentManager)
            viewPager.adapter = adapter
            tablayout.setViewPager(viewPager)
            initPager(data.result.goods_list)
        }
        TraceUtil.stopTrace()
    }

    /**
     * Does nothing when the response has no member, so the header keeps whatever it showed before.
     */
    override fun showMemberInfo(info: MemberInfo, hasToast: Boolean) {
        if (info.result?.member != null) {
            ImageLoader.load(iv_avatar, hostActivity, url = info.result?.member?.face)
            // Names longer than 11 characters are cut to their first 8 plus "...", so a
            // 12-character name shows as 8 characters and "...". The full nickname set below then
            // overwrites this, so only the ellipsize settings below limit what is shown.
            val nickname: String = if (info.result.member.nickname.orEmpty().length > 11) {
                info.result.member.nickname.substring(0, 8) + "..."
            } else {
                info.result.member.nickname.orEmpty()
            }
            tv_nickname.text = nickname
            tv_growGradeName.text = info.result?.member?.growGradeName
            // Only this exact grade name gets the fixed 50x16dp vip1 badge with white text. Every
            // other grade gets a wrap-content badge with 333 text.
            if ("普通会员" == info.result?.member?.growGradeName) {
                activity?.resources?.getColor(R.color.white)?.let {
                    tv_growGradeName!!.setTextColor(it)
                }
                tv_growGradeName!!.getLayoutParams().width = SizeUtils.dp2px(50f)
                tv_growGradeName!!.getLayoutParams().height = SizeUtils.dp2px(16f)
                tv_growGradeName.background = activity?.resources?.getDrawable(R.mipmap.store_ic_home_vip1)
            } else {
                tv_growGradeName!!.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT
                tv_growGradeName!!.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                tv_growGradeName.background = activity?.resources?.getDrawable(R.mipmap.store_ic_home_vip)
                activity?.resources?.getColor(R.color.res_color_333)?.let {
                    tv_growGradeName.setTextColor(it)
                }
            }
            tv_nickname.text = info.result?.member?.nickname
            // An 11-character nickname containing "****" returns here. The ellipsize limits are
            // not applied and no RefreshMemberEvent is posted, even when hasToast is true.
            if (info.result?.member?.nickname.orEmpty().length == 11 && info.result?.member?.nickname.orEmpty().contains("****")) {
                return
            }
            // Nicknames of exactly 11 characters, or longer than 5, are held to one line of at
            // most 5 ems, ending in an ellipsis. A 5-character name is left unconstrained.
            if (info.result?.member?.nickname.orEmpty().length == 11) {
                tv_nickname.maxEms = 5
                tv_nickname.setMaxLines(1)
                tv_nickname.ellipsize = TextUtils.TruncateAt.END
            } else if (info.result?.member?.nickname.orEmpty().length > 5) {
                tv_nickname.maxEms = 5
                tv_nickname.setMaxLines(1)
                tv_nickname.ellipsize = TextUtils.TruncateAt.END
            }
            // Only the loadData path passes true, so member info fetched after a login event is
            // not rebroadcast.
            if (hasToast) {
                EventBus.getDefault().post(RefreshMemberEvent(info))
            }
        }
    }

    override fun showPopupWindow(data: HomePopupWindowInfo?) {
        val result = data?.result
        // The dialog appears only when the response has a result whose popupWindowState is 1. The
        // call chain receives the popup layout and a PopupWindowBinder holding the fragment, the
        // response and its result.
        if (result != null && result.popupWindowState == 1) {
            AndDialog.a(this)
                .c()
                .a(R.layout.store_dialog_home_popup_window)
                .a(PopupWindowBinder(this, data, result))
                .a().i()
        }
    }

    override fun hideLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

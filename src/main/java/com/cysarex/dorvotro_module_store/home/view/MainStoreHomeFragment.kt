/*
 * Builds the store home screen: a pull-to-refresh list under a collapsing app bar, a banner, an
 * icon pager, tabbed goods pages and a member header. loadData and the refresh gesture ask the
 * presenter for data, and the presenter answers through showStoreHome and showMemberInfo. As the
 * app bar collapses, its scroll offset drives changeAlpha and setViewColor, which fade the toolbar
 * and switch header widgets between light and dark styles. EventBus login events either reload the
 * member header or clear it, and the jump button posts ScrollToTopEvent for other subscribers.
 */
package com.cysarex.dorvotro_module_store.home.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.account.login.LoginChecker
import com.app.store.event.ScrollToTopEvent
import com.app.store.util.IntegralSaveUtils
import com.cysarex.lib_config.TraceUtil
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.lib_res.event.LoginStateEvent
import com.cysarex.lib_res.event.RefreshMemberEvent
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter
import com.cysarex.dorvotro_module_store.home.adapter.HomeStorePageAdapter
import com.cysarex.dorvotro_module_store.home.contract.IMainStoreHomeContract
import com.cysarex.dorvotro_module_store.home.presenter.MainStoreHomePresenter
import com.cysarex.dorvotro_module_store.search.view.SearchActivity
import com.cysarex.dorvotro_module_store.shengqiangonglue.view.GongLueActivity
import com.cysarex.together_square.personalinformation.adapter.RecommendedPageAdapter

import com.blankj.utilcode.util.SizeUtils
import f.h.a.e_2

import kotlinx.android.synthetic.main.store_fragment_home.*
import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The ARouter path lets other modules create this fragment by string path without a compile-time
 * reference.
 */
@Route(path = "/MainStoreHomeFragment/MainStoreHomeFragment")
class MainStoreHomeFragment : BaseListFragment<IMainStoreHomeContract.Presenter, HomeMultiItemAdapter>(),
    IMainStoreHomeContract.View2, View.OnClickListener {

    var isForeground = false

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_home
    }

    override fun getRecyclerView(): RecyclerView {
        return rv
    }

    private var mPageAdapter: RecommendedPageAdapter? = null

    final override fun initView() {

        // A pull refresh reloads only the home data, passing false where loadData passes true; the
        // spinner is stopped in showStoreHome, not here.
        refresh.setOnRefreshListener {
            presenter.getStoreHomeData(false)
        }

        // 设置刷新圆圈颜色
        refresh.setColorSchemeColors(
            ContextCompat.getColor(this.hostActivity, R.color.res_orange_btn_normal_color)
        )

        lin_task.visibility = View.GONE
        lin_msg.visibility = View.GONE
        lin_gonglue.visibility = View.GONE

        // Every header control shares one listener, and onClick tells them apart by view id.
        tv_search.setOnClickListener(this)
        lin_task.setOnClickListener(this)
        iv_avatar.setOnClickListener(this)
        lin_gonglue.setOnClickListener(this)
        lin_msg.setOnClickListener(this)
        mIvZd.setOnClickListener(this)
        tv_growGradeName.setOnClickListener(this)

        // The list is only ever replaced as a whole, so paging is turned off.
        loadMoreEnabled = false

        rv.layoutManager =
            LinearLayoutManager(this.hostActivity, LinearLayoutManager.VERTICAL, false)

        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so percent
        // runs from 0 to 255; with a range of 400 and an offset of -200, percent is 127.
        appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percent = (255 * -verticalOffset / appBarLayout.totalScrollRange.toDouble()).toInt()//255 * 滑动的距离
            // Shifting percent into the top byte leaves RGB at zero, so the toolbar goes from
            // transparent to opaque black (0xFF000000 at 255).
            mToolbar.setBackgroundColor(percent.shl(24))
            // percent is passed on the 0–255 scale, so changeAlpha's thresholds act on that scale:
            // any percent of 1 or more counts as above 0.6, and 5 or more as above 4.9.
            tv_nickname.setTextColor(changeAlpha(Color.WHITE, percent.toFloat()))
            tv_nickname.setTextColor(changeAlpha(Color.WHITE, percent.toFloat()))

            // Only the fully collapsed state (255) shows mTv1 and turns mIvZd upside down.
            if (percent >= 255) {
                mTv1.visibility = View.VISIBLE
                mIvZd.rotation = 180F
            } else {
                mTv1.visibility = View.GONE
                mIvZd.rotation = 0F
            }

            // Since percent is never negative, this runs for 0 to 39; integer division gives 255f
            // at percent 0, 51f at 4 and 6f at 39.
            if (percent > -40 && percent < 40) {
                mAppbarCl.alpha = (255 / abs(percent + 1)).toFloat()
            }
        }
    }

    /**
     * Returns color with its own alpha when fraction is above 0.6, and otherwise with alpha scaled
     * by fraction, so white at fraction 0 becomes fully transparent. It also toggles mIvZd and
     * restyles three text views through setViewColor. The caller then applies the returned color
     * to tv_nickname, which replaces the color setViewColor just gave it.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        if (fraction.toDouble() > 4.9) {
            mIvZd.visibility = View.VISIBLE
        } else {
            mIvZd.visibility = View.GONE
        }

        if (fraction.toDouble() > 0.6) {
            setViewColor(tv_nickname, fraction)
            setViewColor(tv_task, fraction)
            setViewColor(tv_msg, fraction)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val alpha = Color.alpha(color)
            val alpha1 = alpha * 1.0
            return Color.argb(alpha1.toInt(), red, green, blue)
        } else {
            setViewColor(tv_nickname, fraction)
            setViewColor(tv_task, fraction)
            setViewColor(tv_msg, fraction)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return Color.argb((Color.alpha(color) * fraction).toInt(), red, green, blue)
        }
    }

    /**
     * Above 0.6 it switches the search box, message and guide icons to their dark variants and the
     * texts to res_color_333; otherwise it uses the light variants and white. The null-safe
     * activity chains skip the color changes while the fragment has no activity.
     */
    private fun setViewColor(view: TextView, fraction: Float) {
        if (fraction > 0.6) {
            //组件变黑色
            tv_search?.let { it.background = activity?.resources?.getDrawable(R.drawable.store_shape_home_searchfa) }
            activity?.resources?.getColor(R.color.res_color_333)
                ?.let { view.setTextColor(it) }
            activity?.resources?.getColor(R.color.res_color_333)
                ?.let { view.setTextColor(it) }
            activity?.resources?.getColor(R.color.res_color_333)
                ?.let { tv_gonglue.setTextColor(it) }
            iv_msg?.let { it.background = activity?.resources?.getDrawable(R.mipmap.menu_ic_home_msg_hei) }
            iv_gonglue?.let { it.background = activity?.resources?.getDrawable(R.mipmap.store_ic_gonglue2) }
            iv_message.background = activity?.resources?.getDrawable(R.drawable.store_circle_avatar_red_messg)
        } else {
            //组件变白色
            tv_search?.let { it.background = activity?.resources?.getDrawable(R.drawable.store_shape_home_search) }
            iv_msg?.let { it.background = activity?.resources?.getDrawable(R.mipmap.store_ic_home_msg) }
            iv_gonglue?.let { it.background = activity?.resources?.getDrawable(R.mipmap.store_ic_gonglue) }

            activity?.resources?.getColor(R.color.white)
                ?.let { view.setTextColor(it) }
            activity?.resources?.getColor(R.color.white)
                ?.let { tv_gonglue.setTextColor(it) }

            iv_message.background = activity?.resources?.getDrawable(R.drawable.store_circle_avatar_red_messg)
            iv_message.background = activity?.resources?.getDrawable(R.drawable.store_circle_avatar_white_messg)
        }
    }

    /**
     * Each call builds a new page adapter and replaces the earlier load's page listeners on pager.
     */
    private fun setupPages(goodsList: List<StoreHomeContent>) {
        mPageAdapter = RecommendedPageAdapter(childFragmentManager, goodsList)
        pager.clearOnPageChangeListeners()
        pager.adapter = mPageAdapter
        slidingtablayou.setViewPager(pager)
        // The page listener is added only after this, so page 0 is given its selected style here.
        val titleView = slidingtablayou.getTitleView(0)
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.textSize = 19f

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Restyles every title on each selection: the selected one is bold at 19sp and the
            // rest are sans serif at 16sp; the loop expects one tab title per goodsList entry.
            override fun onPageSelected(position: Int) {
                for (i in 0 until goodsList.size) {
                    if (position == i) {
                        val titleView1 = slidingtablayou.getTitleView(i)
                        titleView1.typeface = Typeface.DEFAULT_BOLD
                        titleView1.textSize = 19f
                    } else {
                        val titleView1 = slidingtablayou.getTitleView(i)
                        titleView1.typeface = Typeface.SANS_SERIF
                        titleView1.textSize = 16f
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The presenter gets this fragment as its view, so its results come back through showStoreHome
     * and showMemberInfo.
     */
    override fun createPresenter(): IMainStoreHomeContract.Presenter {
        return MainStoreHomePresenter(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lin_task -> {
                // 日常任务
                ARouter.getInstance().build("/DayTaskActivity/DayTaskActivity").navigation()
            }

            R.id.lin_msg -> {
                // 消息
                ARouter.getInstance().build("/MessageHomeActivity/MessageHomeActivity").navigation()
            }

            R.id.lin_gonglue -> {
                // 盛宴攻略
                startActivity(Intent(activity, GongLueActivity()::class.java))
            }

            R.id.tv_search -> {
                // 搜索
                startActivity(Intent(activity, SearchActivity()::class.java))
            }

            R.id.iv_avatar -> {
            }

            // Expands the app bar and asks EventBus subscribers to scroll their own lists to the
            // top.
            R.id.mIvZd -> {
                appbar.setExpanded(true)
                EventBus.getDefault().post(ScrollToTopEvent())
            }

            R.id.tv_growGradeName -> {
                LoginChecker.checkLogin(true, this.hostActivity)
            }

            else -> {
            }
        }
    }

    /**
     * Delivered on the main thread because both branches touch views. State 1 reloads the member
     * with fromEventBus set, so showMemberInfo re-posts it; state 2 clears the header and
     * IntegralSaveUtils; any other state does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterLoginEvent(event: LoginStateEvent) {
        if (event.state == 1) {
            presenter.getMemberInfo(false, true)
        } else if (event.state == 2) {
            tv_nickname.text = ""
            iv_avatar.setImageResource(R.mipmap.store_ic_head)

            IntegralSaveUtils.cleanSP()
        }
    }

    /**
     * Starts with no rows; the base list class fills it through onDataLoaded.
     */
    override fun createAdapter(): HomeMultiItemAdapter {
        return HomeMultiItemAdapter(emptyList())
    }

    override fun onDataLoaded(list: MutableList<Any>?) {
        super.onDataLoaded(list)
    }

    /**
     * The login check runs with false here, and its result decides whether member info is
     * requested at all.
     */
    override fun loadData() {
        presenter.getStoreHomeData(true)
        if (LoginChecker.checkLogin(false, this.hostActivity)) {
            presenter.getMemberInfo(isRefresh = true, fromEventBus = false)
        }
    }

    /**
     * Left empty because showStoreHome stops the spinner itself.
     */
    override fun setRefreshState() {}

    /* home */
    override fun showStoreHome(info: StoreHomeInfo?, errorInfo: StatusError?) {
        // The message dot is hidden only when a result exists and isRead is 0; a null info, a null
        // result or any other value shows it.
        if (info != null && info.result!= null && info.result?.isRead == 0) {
            iv_message.visibility = View.GONE
        } else {
            iv_message.visibility = View.VISIBLE
        }

        // Stops the spinner on failure too; when info is null the content below is not rebuilt, so
        // the earlier pages stay on screen.
        refresh.isRefreshing = false

        if (info != null) {
            // Whenever info is non-null, result and banner must be too; an empty banner list skips
            // the banner setup, and only the first group's contents are used as images.
            if (info.result?.banner!!.size > 0) {
                mBannerHome.isAutoPlay(false).setImageLoader(BannerImageLoader({
                    (info.result?.banner as List<StoreHomeContent>)[0].pos?.id!! + "jump_url"
                }, this.hostActivity)).setImages(info.result?.banner!![0].contents).start()
            }

            if (info.result?.banner!!.size > 0) {
                mBannerHome.setOnBannerListener {
                    val jump_url = info.result!!.banner[0].contents?.get(it)?.getJSONObject("jump_url")
                }
            }

            // Icons and titles go to the upper pager, and goods_list goes to the tabbed pages
            // below.
            val adapter = HomeStorePageAdapter(
                info.result.icons,
                info.result.title,
                childFragmentManager
            )
            viewPager.adapter = adapter
            tablayout.setViewPager(viewPager)

            setupPages(info.result.goods_list)
        }

        // Reached on both the success and the failure path, so the trace is always ended.
        TraceUtil.stopTrace()
    }

    /* user info */
    override fun showMemberInfo(member: MemberInfo, fromEventBus: Boolean) {
        // With no member in the result, the whole header update is skipped.
        val info = member.result?.member

        if (info != null) {
            // 加载图片
            e_2.a(this).load(info.face).a(iv_avatar)

            tv_nickname.text = info.nickname

            tv_growGradeName.text = info.growGradeName

            // Only the grade name equal to this literal gets a fixed 50×16dp badge with white
            // text; any other grade wraps its content and uses dark text on the other badge.
            if ("普通会员" == info.growGradeName) {
                activity?.resources?.getColor(R.color.white)
                    ?.let { tv_growGradeName.setTextColor(it) }
                tv_growGradeName.layoutParams.width = SizeUtils.dp2px(50f)
                tv_growGradeName.layoutParams.height = SizeUtils.dp2px(16f)
                tv_growGradeName.background = activity?.resources?.getDrawable(R.mipmap.store_ic_home_vip1)
            } else {
                tv_growGradeName.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                tv_growGradeName.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                tv_growGradeName.background = activity?.resources?.getDrawable(R.mipmap.store_ic_home_vip)

                activity?.resources?.getColor(R.color.res_color_333)
                    ?.let { tv_growGradeName.setTextColor(it) }
            }

            // Re-posted only for loads started by a login event, so other subscribers can update;
            // the initial load does not post.
            if (fromEventBus) {
                EventBus.getDefault().post(RefreshMemberEvent(member))
            }
        }
    }
}

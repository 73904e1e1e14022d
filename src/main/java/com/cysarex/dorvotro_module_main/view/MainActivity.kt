package com.cysarex.dorvotro_module_main.view

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil
import app.session.UserSession
import com.cysarex.lib_config.TraceUtil
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.event.LoginStateEvent
import com.cysarex.dorvotro_module_main.R
import com.cysarex.dorvotro_module_main.contract.IMainContract
import com.cysarex.dorvotro_module_main.presenter.MainPresenter
import kotlinx.android.synthetic.main.main_activity_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/MainActivity/MainActivity")
class MainActivity : BaseActivity<MainPresenter>(), IMainContract.MainView,
    RadioGroup.OnCheckedChangeListener {

    private val TAG: String = "MainActivity"

    lateinit var fragmentHelper: FragmentHelper
    override fun releaseResources() {
        super.releaseResources()
    }

    var lastOpenLoginACTime: Long = 0

    override fun initArgs(savedInstanceState: Bundle?) {
        super.initArgs(savedInstanceState)
        fragmentHelper = FragmentHelper(supportFragmentManager, this)
        // When state is restored, the restored tab fragments are taken back and the tab saved under
        // "position" is shown again; a missing key falls back to tab 0.
        savedInstanceState?.let {
            pageOne = savedInstanceState.getInt("position", 0)
            fragmentHelper.restoreFragments(pageOne)
            fragmentHelper.showTab(pageOne)
        }
    }

    override fun initView() {
        TraceUtil.startTrace("dorvotro")
    }


    override fun onLayout(): Int {
        return R.layout.main_activity_main
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_1 -> fragmentHelper.showTab(0)
            R.id.rb_2 -> fragmentHelper.showTab(1)
            R.id.rb_3 ->
                if (UserSession.checkLogin(true, this)) {
                    fragmentHelper.showTab(2)
                } else {
                    // If login is refused, the first tab's button is checked again so the selected
                    // button never points at a tab that was not shown.
                    rb_1.isChecked = true
                }
        }
    }

    override fun initData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    // The back key sends the app to the background instead of closing the main screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The task is moved to the back and the key is consumed, so the activity is not
            // finished and keeps its tab.
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onFirstResume() {
        rg.setOnCheckedChangeListener(this)
        // The listener is attached on the line above, so checking the first button here also shows
        // tab 0 through onCheckedChanged.
        rb_1.isChecked = true
        presenter.start()
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginEvent(event: LoginStateEvent) {
        // Only state 2 resets the screen to the first tab. Other states leave the current tab as
        // it is.
        if (event.state == 2) {
            fragmentHelper.showTab(0)
            rb_1.isChecked = true
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val position: Int = intent.getIntExtra("position", 0)
            // Positions 0 to 2 pick a tab and check its button. Any larger value goes to the login
            // branch.
            if (position < 3) {
                fragmentHelper.showTab(position)
                when (position) {
                    0 -> rb_1.isChecked = true
                    1 -> rb_2.isChecked = true
                    2 -> rb_3.isChecked = true
                }
            } else {
                // Any other position opens the login screen, at most once per 500 ms
                val topActivity: Activity = ActivityUtils.getTopActivity()
                var componentName: ComponentName = topActivity.componentName
                val className = componentName.className
                Log.d(TAG, "onNewIntent: " + className)
                // Opening the login screen only when more than 500 ms have passed means quick
                // repeated intents start it once, not several times.
                if (System.currentTimeMillis() - lastOpenLoginACTime > 500) {
                    lastOpenLoginACTime = System.currentTimeMillis()
                    ARouter.getInstance().build("/LoginActivity/LoginActivity").navigation()
                    // The first tab is selected while the login screen is on top.
                    rb_1.isChecked = true
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The shown tab's index, or noValue while no tab is shown.
        val shown = fragmentHelper.fragments.indexOfValue(fragmentHelper.currentFragment)
        outState.putInt("position", if (shown < 0) noValue else fragmentHelper.fragments.keyAt(shown))
    }

}

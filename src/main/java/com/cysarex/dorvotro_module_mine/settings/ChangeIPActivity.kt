package com.cysarex.dorvotro_module_mine.settings

import android.view.View
import app.mine.settings.coroutine.ChangeIpClickCoroutine
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.lib_mvp.view.SisoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 切换IP: the debug or the release request address type, saved in the device's config by
 * ChangeIpClickCoroutine, after which the user logs in again (ChangeIpSuccessCoroutine).
 */
class ChangeIPActivity : SisoActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.mine_activity_change_ip

    override fun initListeners() {
        findViewById<View>(R.id.mTvDebugUrl).setOnClickListener(this)
        findViewById<View>(R.id.mTvReleaseUrl).setOnClickListener(this)
    }

    override fun init() {
        setToolbarTitle("切换IP")
    }

    override fun onClick(v: View?) {
        // The clicked view goes to ChangeIpClickCoroutine, which runs on the IO dispatcher, not
        // the main thread.
        GlobalScope.launch(Dispatchers.IO) { ChangeIpClickCoroutine(this@ChangeIPActivity, v).execute() }
    }

    companion object {
        /**
         * Lets code outside this class show a toast on this screen.
         */
        fun showMessage(activity: ChangeIPActivity, message: String) {
            activity.showToast(message)
        }
    }
}

/*
 * Shows one strategy page as HTML in a WebView. newInstance stores the markup under the "content"
 * argument, and bindView clears the WebView history and then loads that markup. A presenter is
 * created, but initData and showGongLueInfo do nothing, so the page shows only the markup passed
 * in.
 */
package store.gonglue.view

import android.os.Bundle
import android.webkit.WebView
import androidx.annotation.RequiresApi
import app.mvp.fragment.MvpFragment
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GongLueInfo
import com.cysarex.dorvotro_module_store.shengqiangonglue.presenter.GongLuePresenter
import store.gonglue.contract.GongLueContract

class GongLueFragment : MvpFragment<GongLuePresenter?>(), GongLueContract.View2 {
    override fun provideLayoutId() = R.layout.store_fragment_gong_lue

    override fun createPresenter() = GongLuePresenter(this)

    @RequiresApi(24)
    override fun bindView() {
        // Uses view!!, so bindView must run after the fragment's view exists.
        view!!.findViewById<WebView>(R.id.webGl).clearHistory()
        val content = arguments?.getString("content")
        view!!.findViewById<WebView>(R.id.webGl).loadDataWithBaseURL(null, content, "text/html",
                "utf-8", null)
    }

    override fun initData() {}

    override fun showGongLueInfo(info: GongLueInfo) {}

    fun newInstance(content: String): GongLueFragment {
        val fragment = GongLueFragment()
        val bundle = Bundle()
        bundle.putString("content", content)
        fragment.arguments = bundle
        return fragment
    }
}

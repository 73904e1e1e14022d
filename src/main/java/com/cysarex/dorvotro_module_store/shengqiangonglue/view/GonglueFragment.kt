/*
 * Shows an HTML string inside a WebView. newInstance stores the string in the fragment's arguments
 * under "content", and initView reads it back and loads it. BaseFragment gets the layout from
 * onLayout and the presenter from createPresenter, which binds a GongLuePresenter to this
 * fragment.
 */
package com.cysarex.dorvotro_module_store.shengqiangonglue.view

import android.os.Bundle
import android.support.annotation.RequiresApi
import com.cysarex.lib_mvp.view.BaseFragment
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GongLueInfo
import com.cysarex.dorvotro_module_store.shengqiangonglue.contract.IGongLueContract
import com.cysarex.dorvotro_module_store.shengqiangonglue.presenter.GongLuePresenter
import kotlinx.android.synthetic.main.store_fragment_gong_lue.*

class GonglueFragment : BaseFragment<GongLuePresenter>(), IGongLueContract.View {

    fun newInstance(content: String): GonglueFragment {
        val gongLueFragment = GonglueFragment()
        val bundle = Bundle()
        bundle.putString("content", content)
        gongLueFragment.arguments = bundle
        return gongLueFragment
    }

    @RequiresApi(24)
    override fun initView() {
        webGl.clearHistory();
        // Null when the fragment was created without arguments or without the "content" key.
        val content = arguments?.getString("content");
        webGl.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    override fun strategyView(info: GongLueInfo) {

    }

    override fun onLayout(): Int =  R.layout.store_fragment_gong_lue

    override fun initData() {
    }

    override fun createPresenter(): GongLuePresenter = GongLuePresenter(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

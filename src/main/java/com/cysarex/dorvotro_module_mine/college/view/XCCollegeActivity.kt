/*
 * List screen built on BaseListActivity that supplies the recycler, layout, toolbar title,
 * presenter and adapter. The adapter starts with four empty-string items and an inflated header.
 * getData and setRefreshState do nothing here, so the list holds only those initial items.
 */
package com.cysarex.dorvotro_module_mine.college.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.college.contract.IXCCollegeContract
import com.cysarex.dorvotro_module_mine.college.presenter.XCCollegePresenter
import com.cysarex.dorvotro_module_mine.college.view.adapter.CollegeArticleAdapter

class XCCollegeActivity : BaseListActivity<IXCCollegeContract.Presenter,CollegeArticleAdapter>(),IXCCollegeContract.View {
    fun getHeaderView(): View {
        // Inflating with a null parent means the header root's layout_ attributes are not resolved
        // against any parent.
        val headView=layoutInflater.inflate(R.layout.mine_header_x_c_college,null)

        return headView
    }

    override fun getRecycler(): RecyclerView {
        return findViewById(R.id.rcv)
    }

    override fun initView() {
        val rcv=findViewById<RecyclerView>(R.id.rcv)
        // Vertical list in top-to-bottom order, not reversed.
        rcv.layoutManager= LinearLayoutManager(this,LinearLayout.VERTICAL,false)

    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_x_c_college
    }

    override fun setToolbar() {
        setToolbarTitle("小创学院")
    }

    override fun getAdapter(): CollegeArticleAdapter {
        // Four empty strings give four rows beneath the header.
        val adapter=CollegeArticleAdapter(mutableListOf("","","",""))
        adapter.setHeaderView(getHeaderView())
        return adapter
    }

    override fun getData() {

    }

    override fun createPresenter(): IXCCollegeContract.Presenter {
        return  XCCollegePresenter(this)
    }

    override fun setRefreshState() {

    }
}

package com.cysarex.dorvotro_module_message.home.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_message.R
import com.cysarex.dorvotro_module_message.home.adapter.MessageHomeAdapter
import com.cysarex.dorvotro_module_message.home.contract.IMessageHomeContract
import com.cysarex.dorvotro_module_message.home.presenter.MessageHomePresenter
import com.cysarex.dorvotro_module_message.info.MessageHomeInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.lib_res.data.BaseInfo

/**
 * The message home (the store home's message icon): one row per kind of message with its latest
 * message and unread count; a row opens that kind's MessageListActivity, and the counts are asked
 * for again when it returns. The toolbar's right text marks every message read.
 */
@Route(path = "/MessageHomeActivity/MessageHomeActivity")
class MessageHomeActivity : BaseListActivity<IMessageHomeContract.Presenter, MessageHomeAdapter>(),
    IMessageHomeContract.View {

    companion object {
        const val REQUEST_MESSAGE_LIST = 1
    }

    override fun onLayout(): Int = R.layout.message_activity_message_home

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.message_home_title))
    }

    override fun initView() {
        // The reply holds every kind of message in one list, so load-more stays off.
        loadMoreEnabled = false
        // On success, onBaseInfoResult reloads the list, so the unread counts shown come fresh
        // from the server.
        findViewById<View>(R.id.tv_toolbar_right).setOnClickListener { presenter.setRead() }
    }

    override fun createPresenter(): IMessageHomeContract.Presenter = MessageHomePresenter(this)

    override fun getAdapter(): MessageHomeAdapter {
        getRecycler().layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        return MessageHomeAdapter(ArrayList())
    }

    override fun getRecycler(): RecyclerView = findViewById(R.id.mRvMessage)

    override fun getData() {
        // The loading dialog only while the list is still empty.
        presenter.getMessage(adapter.data.isEmpty())
    }

    override fun setRefreshState() {
    }

    override fun onMessageHomeResult(messageHomeInfo: MessageHomeInfo?, error: StatusError?) {
        if (error != null) {
            // A failed load goes to the list's failure handling.
            onLoadFailed(error)
        } else {
            // A null result is passed on as it is.
            onDataLoaded(messageHomeInfo?.result)
        }
    }

    override fun onBaseInfoResult(baseInfo: BaseInfo?, error: StatusError?) {
        if (error != null) {
            // A failed read mark leaves the list as it was and only shows the error.
            showError(error)
        } else {
            getData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // Reads this.adapter, the activity's own adapter, not the parameter with the same name.
        val item = this.adapter.data[position]
        // messageTypeId becomes the list's type extra and typeName its title extra.
        ARouter.getInstance().build("/MessageListActivity/MessageListActivity")
            .withInt("type", item.messageTypeId)
            .withString("title", item.typeName)
            .navigation(this, REQUEST_MESSAGE_LIST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whatever the result code, so the counts are refreshed even when the user simply
        // backs out of the list.
        if (requestCode == REQUEST_MESSAGE_LIST) {
            getData()
        }
    }
}

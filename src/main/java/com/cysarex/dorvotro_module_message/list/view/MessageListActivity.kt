/*
 * Shows one paged list of messages, where messageType fixes both the row layout and the adapter
 * branch. Type and title arrive as router-injected extras, and initView lets query parameters of
 * the launching URI override them. onNewIntent repeats that lookup for a reused instance and
 * reloads. getData hands the current page and type to the presenter, and tapping a row with a
 * usable linkPath opens the web bridge screen.
 */
package com.cysarex.dorvotro_module_message.list.view

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.dorvotro_module_message.R
import com.cysarex.dorvotro_module_message.list.adapter.MessageListAdapter
import module.message.list.contract.IMessageListContract
import com.cysarex.dorvotro_module_message.list.presenter.MessageListPresenter

@Route(path = "/MessageListActivity/MessageListActivity")
class MessageListActivity : BaseListActivity<IMessageListContract.Presenter, MessageListAdapter>(),
    IMessageListContract.View {
    private val TAG = "MessageListActivity"

    companion object {
        /**
         * These codes are shared with MessageListAdapter. TYPE_TEXT and any unknown value fall to
         * the fourth row layout in getAdapter.
         */
        const val TYPE_ORDER = 1   /*消息：订单*/
        const val TYPE_PICTURE = 2   /*消息：图片*/
        const val TYPE_TEXT = 3   /*消息：文本*/
        const val TYPE_IMAGE = 4

    }


    /**
     * The default of 0 matches no constant. Without an override it selects the fourth layout, and
     * the adapter fills only the common text views.
     */
    @Autowired(name = "type")
    @JvmField
    var messageType = 0

    @Autowired(name = "title")
    @JvmField
    var messageTitle: String? = ""

    /**
     * Keeps the base empty view but swaps its R.id.iv image for the message placeholder when that
     * view exists.
     */
    override fun getRvEmptyView(recyclerView: RecyclerView?): View {
        val emptyView = super.getRvEmptyView(recyclerView)
        if (emptyView != null) {
            val emptyIv = emptyView.findViewById<ImageView>(R.id.iv)
            emptyIv?.setImageResource(R.mipmap.message_ic_empty)
        }
        return emptyView
    }

    override fun getRecycler(): RecyclerView {
        return findViewById(R.id.mRvMessage)
    }

    override fun initView() {
        returnResultOnBack = true
        // A URI without a title parameter sets messageTitle to null, because getQueryParameter
        // returns null for a missing key. A type that fails toInt keeps the earlier value.
        val data = intent.data
        if (data != null) {
            try {
                messageTitle = data.getQueryParameter("title")
                val typeParams = data.getQueryParameter("type")
                if (!TextUtils.isEmpty(typeParams)) {
                    messageType = typeParams!!.toInt()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onLayout(): Int = R.layout.message_activity_message_list

    override fun setToolbar() {
        setToolbarTitle(messageTitle)
    }

    override fun createPresenter(): IMessageListContract.Presenter = MessageListPresenter(this)

    override fun getAdapter(): MessageListAdapter {
        findViewById<RecyclerView>(R.id.mRvMessage).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The layout is chosen from messageType at this point. For example, 2 gives
        // message_recycler_item_message_list_2.
        val layoutId = when (messageType) {
            TYPE_ORDER -> R.layout.message_recycler_item_message_list_1
            TYPE_PICTURE -> R.layout.message_recycler_item_message_list_2
            TYPE_TEXT -> R.layout.message_recycler_item_message_list_3
            else -> R.layout.message_recycler_item_message_list_4
        }

        return MessageListAdapter(ArrayList(), layoutId, messageType)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = this.adapter.data
        val linkPath = data[position].linkPath
        // Only a non-empty linkPath other than "0" navigates, and it is passed unchanged as the
        // url extra.
        if (linkPath.isNotEmpty() && "0" != linkPath) {
            ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                .withString("url", this.adapter.data[position].linkPath).navigation()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Paging restarts at page 1. The extra's type defaults to TYPE_ORDER, and a URI type,
            // defaulting to "1", replaces it when it parses.
            pageOne = 1
            messageType = intent.getIntExtra("type", TYPE_ORDER)
            //        获取URL Scheme参数
            val data: Uri? =
                intent.data
            if (data != null) {
                val typeParams = data.getQueryParameter("type")
                val type = typeParams ?: "1"
                try {
                    messageType = type.toInt()
                } catch (e: Exception) {
                }
            }

            getData()
        }
    }

    override fun getData() {
        // Loads the page held in pageOne for the current messageType.
        presenter.loadMessages(pageOne, messageType)
    }

    override fun setRefreshState() {
    }
}

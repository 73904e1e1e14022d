/*
 * Creates a share command: POSTs the text and url form fields to the creation URL and parses the
 * JSON reply into TpwdCreateInfo for the callback.
 */
package store.sharethepage.model

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.data.TpwdCreateInfo
import com.lzy.okgo.OkGo
import store.api.StoreApi
import store.sharethepage.contract.ShareThePageContract

/**
 * @describe MVP Model层
 */
class ShareThePageModel : BasePresenter2(), ShareThePageContract.Model {

    /**
     * Parameters come text first and url second, the reverse of the order in Presenter.createTpwd.
     */
    override fun fetchTpwd(text: String, url: String, baseCallback: ResponseCallback<TpwdCreateInfo>) {
        OkGo.post<TpwdCreateInfo>(StoreApi.tpwdCreateUrl)
            .tag(tag)
            .params("text", text)
            .params("url", url)
            .execute(JsonCallback(TpwdCreateInfo::class.java, baseCallback))
    }
}

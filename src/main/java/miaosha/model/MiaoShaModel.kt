/*
 * Fetches one page of MiaoSha goods with an OkGo GET. DialogJsonCallback parses the response into
 * MiaoShaInfo and passes it to the caller's callback.
 */
package miaosha.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_store.data.MiaoShaInfo
import miaosha.contract.MiaoShaContract
import store.api.StoreApi

class MiaoShaModel : BasePresenter2(), MiaoShaContract.MiaoShaContractModel {

    /**
     * The page goes to the server as pageNo.
     */
    override fun fetchMiaoShaInfo(page: Int, callback: ResponseCallback<MiaoShaInfo>) {
        // The request carries the tag inherited from BasePresenter2, so OkGo groups it with that
        // presenter's other requests.
        OkGo.get<MiaoShaInfo>(StoreApi.qgGoodsUrl)
            .tag(tag)
            .params("pageNo", page)
            .execute(
                DialogJsonCallback(
                    MiaoShaInfo::class.java,
                    callback
                )
            )
    }

}

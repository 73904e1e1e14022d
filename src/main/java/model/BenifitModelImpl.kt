/*
 * Fetches benefit data by posting the type to the money index endpoint. The response is parsed
 * into BenifitDataInfo and handed to the given callback.
 */
package model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import contract.BenifitContract
import com.cysarex.module_wallet.data.BenifitDataInfo
import wallet.url.WalletUrls
import com.lzy.okgo.OkGo

class BenifitModelImpl : BasePresenter2(), BenifitContract.Model {
    override fun loadBenifitInfo(type: Int, baseCallback: ResponseCallback<BenifitDataInfo>) {
        // The request carries the inherited tag, which OkGo can use to cancel it by tag.
        OkGo.post<BenifitDataInfo>(WalletUrls.moneyIndex).tag(tag)
            .params("type", type)
            .execute(DialogJsonCallback(BenifitDataInfo::class.java, baseCallback))
    }
}

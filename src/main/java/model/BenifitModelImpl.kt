package model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import contract.BenifitContract
import com.cysarex.module_wallet.data.BenifitDataInfo
import wallet.url.WalletUrls
import e.o.a.c_2

class BenifitModelImpl : BasePresenter2(), BenifitContract.Model {
    override fun loadBenifitInfo(type: Int, baseCallback: ResponseCallback<BenifitDataInfo>) {
        // Request results go to DialogJsonCallback, which parses them into BenifitDataInfo and
        // passes them on to baseCallback; tag is attached to the request.
        c_2.f(WalletUrls.moneyIndex).a(tag)
            .a("type", type)
            .a(DialogJsonCallback(BenifitDataInfo::class.java, baseCallback))
    }
}

/*
 * Presenter for the native express screen: it wraps the view it is given and uses createModel to
 * supply a NativeExpressModel as its model.
 */
package com.elraro.lib_ttad.native_ad.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.elraro.lib_ttad.native_ad.contract.INativeExpressContract
import common.ads.tt.nativead.model.NativeExpressModel

class NativeExpressPresenter(view:INativeExpressContract.View2)
    :BasePresenter<INativeExpressContract.Model,INativeExpressContract.View2>(view),
    INativeExpressContract.Presenter {

    override fun createModel(): INativeExpressContract.Model {
        return NativeExpressModel()
    }
}

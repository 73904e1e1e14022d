/*
 * Groups the model, presenter and view interfaces that tie the native express screen to the MVP
 * base types.
 */
package com.elraro.lib_ttad.native_ad.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBasicView
interface INativeExpressContract{

    interface Model : IBaseModel

    interface Presenter : IPresenter<View2>

    interface View2 : IBasicView
}

/*
 * Groups three empty interfaces, one each for the view, model and presenter roles, that only
 * extend a base type.
 */
package store.details.contract

import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface StoreDetailsContract {

    /** 界面模块 */
    interface View : BaseView

    /** 数据模块 */
    interface Model : ActivityPresenter

    /** 逻辑模块 */
    interface Presenter : LifecyclePresenter<View>
}

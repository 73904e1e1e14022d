/*
 * Groups this feature's Model, View and Presenter roles; none adds members, so each only inherits
 * from its base type.
 */
package com.cysarex.dorvotro_module_mine.college.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
interface IXCCollegeContract {

    interface Model : IBaseModel {
    }

    interface View : IBaseView {
    }

    interface Presenter : IPresenter<View> {
    }
}

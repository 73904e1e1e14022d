package com.cysarex.dorvotro_module_mine.college.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import common.core.mvp.model.IBaseModel
import common.core.mvp.view.IBaseView

/**
 * Empty contract: Model, View and Presenter declare no members beyond their base interfaces.
 */
interface IXCCollegeContract {

    interface Model : IBaseModel {
    }

    interface View : IBaseView {
    }

    interface Presenter : IPresenter<View> {
    }
}

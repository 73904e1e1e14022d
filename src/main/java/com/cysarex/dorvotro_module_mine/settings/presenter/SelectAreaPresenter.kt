package com.cysarex.dorvotro_module_mine.settings.presenter

import app.mine.callback2.SelectAreaCallback
import com.cysarex.dorvotro_module_mine.settings.contract.ISelectAreaContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import settings.presenter.SelectAreaModelImpl

/**
 * 选择地区: one level of areas (1 provinces, 2 cities, 3 districts) under a parent.
 */
class SelectAreaPresenter(view: ISelectAreaContract.View) :
    BasePresenter<ISelectAreaContract.Model, ISelectAreaContract.View>(view), ISelectAreaContract.Presenter {

    override fun createModel(): ISelectAreaContract.Model = SelectAreaModelImpl()

    /** The view while attached, else null (the callback's target). */
    fun peekView(): ISelectAreaContract.View? = view

    override fun requestAreas(level: Int, addressId: Int) {
        // level picks provinces, cities or districts (1 to 3); addressId is the parent whose
        // children load.
        model?.loadAreas(level, addressId, SelectAreaCallback(this))
    }
}

/*
 * Loads GongXian data by sending the request to a MyGongXianModelImpl model, whose result comes
 * back through a MyGongXianCallback built on this presenter. viewOf exposes the presenter's view
 * outside the class.
 */
package com.cysarex.dorvotro_module_mine.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.mine.callback.MyGongXianCallback
import app.mine.contract.MyGongXianContract
import app.mine.presenter.MyGongXianModelImpl

class MyGongXianPresenter(view: MyGongXianContract.MyGongXianView) : BasePresenter<MyGongXianContract.MyGongXianModel, MyGongXianContract.MyGongXianView>(view), MyGongXianContract.MyGongXianPresenter2 {

    override fun loadMyGongXian() {
        // Throws if no model is held, unlike a safe call, and each load creates a new callback
        // holding this presenter.
        model!!.fetchMyGongXian(MyGongXianCallback(this))
    }

    override fun createModel(): MyGongXianContract.MyGongXianModel {
        return MyGongXianModelImpl()
    }

    companion object {
        /** The presenter's view, or null after detachView. */
        fun viewOf(presenter: MyGongXianPresenter): MyGongXianContract.MyGongXianView? = presenter.view
    }
}

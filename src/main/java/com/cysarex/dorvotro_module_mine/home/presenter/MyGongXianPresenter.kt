package com.cysarex.dorvotro_module_mine.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.home.contract.IMyGongXianContract
import app.mine.presenter.MyGongXianModelImpl

class MyGongXianPresenter(view: IMyGongXianContract.View) : BasePresenter<IMyGongXianContract.Model, IMyGongXianContract.View>(view), IMyGongXianContract.Presenter {

    override fun getPageInfo() {
        // Throws if the model is null instead of skipping the request as the index presenter does.
        model!!.fetchMyGongXian(MyGongXianCallback(this))
    }

    override fun createModel(): IMyGongXianContract.Model {
        return MyGongXianModelImpl()
    }

}

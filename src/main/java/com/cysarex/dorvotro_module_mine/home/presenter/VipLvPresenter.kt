package com.cysarex.dorvotro_module_mine.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.home.contract.IVipLvContract
import app.mine.presenter.VipLvModelImpl

class VipLvPresenter(view: IVipLvContract.View) : BasePresenter<IVipLvContract.Model, IVipLvContract.View>(view), IVipLvContract.Presenter {

    override fun getVipLvInfo() {
        // The model is asserted non-null, so this throws if createModel's result was never stored.
        model!!.fetchVipLv(VipLvCallback(this))
    }

    override fun createModel(): IVipLvContract.Model {
        return VipLvModelImpl()
    }

}

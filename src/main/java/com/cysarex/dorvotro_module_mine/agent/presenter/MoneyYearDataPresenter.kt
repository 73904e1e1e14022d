package com.cysarex.dorvotro_module_mine.agent.presenter

import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyYearDataContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.agent.callback.YearDataCallback
import mine.agent.repo.YearDataRepo

/**
 * 年度收益 --Presenter. Answers reach the view only while it is attached.
 */
class MoneyYearDataPresenter(view: IMoneyYearDataContract.View) :
    BasePresenter<IMoneyYearDataContract.Model, IMoneyYearDataContract.View>(view),
    IMoneyYearDataContract.Presenter {

    companion object {
        /** The attached view, or null once detached (the callback asks through this). */
        fun viewOf(presenter: MoneyYearDataPresenter): IMoneyYearDataContract.View? = presenter.view
    }

    override fun createModel(): IMoneyYearDataContract.Model = YearDataRepo()

    override fun loadYearData(year: Int) {
        // year is forwarded unchanged. With no model nothing is requested and the callback is
        // never made.
        model?.requestYearData(year, YearDataCallback(this))
    }
}

package com.cysarex.dorvotro_module_mine.agent.presenter

import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyMonthDataContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.agent.callback.MonthMoneyCallback
import mine.agent.repo.MonthMoneyRepo

/**
 * 月份收益 --Presenter. Answers reach the view only while it is attached.
 */
class MoneyMonthDataPresenter(view: IMoneyMonthDataContract.View) :
    BasePresenter<IMoneyMonthDataContract.Model, IMoneyMonthDataContract.View>(view),
    IMoneyMonthDataContract.Presenter {

    companion object {
        /** The attached view, or null once detached (the callback asks through this). */
        fun viewOf(presenter: MoneyMonthDataPresenter): IMoneyMonthDataContract.View? = presenter.view
    }

    override fun createModel(): IMoneyMonthDataContract.Model = MonthMoneyRepo()

    override fun loadMonthMoney(year: Int, month: Int) {
        // year and month go to the model unchanged. No range is checked here, so a month outside 1
        // to 12 reaches the request as given.
        model?.requestMonthMoney(year, month, MonthMoneyCallback(this))
    }
}

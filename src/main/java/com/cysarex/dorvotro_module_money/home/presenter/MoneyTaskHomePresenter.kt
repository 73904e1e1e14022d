package com.cysarex.dorvotro_module_money.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.main.money.home.contract.IMoneyTaskHomeContract
import app.money.task.model.MoneyTaskHomeModel
import app.money.task.presenter.MenuPresenterCallback
import app.money.task.presenter.TaskListPresenterCallback

/**
 * Presenter for the money task home screen. It hands menu loads and paged task-list loads to a
 * MoneyTaskHomeModel. Each load gets a new callback that wraps this presenter, and nothing happens
 * while model is null.
 */
class MoneyTaskHomePresenter(view : IMoneyTaskHomeContract.View) :
    BasePresenter<IMoneyTaskHomeContract.Model, IMoneyTaskHomeContract.View>(view) ,IMoneyTaskHomeContract.Presenter{

    override fun createModel(): IMoneyTaskHomeContract.Model {
        return MoneyTaskHomeModel()
    }

    override fun getMenuData(showLoading: Boolean) {
        model?.loadMenuData(showLoading,MenuPresenterCallback(this))
    }

    override fun getTaskList(pager: Int, showLoading: Boolean) {
        // The page number and loading flag are passed through as given.
        model?.loadTaskList(pager,showLoading,TaskListPresenterCallback(this))
    }


}

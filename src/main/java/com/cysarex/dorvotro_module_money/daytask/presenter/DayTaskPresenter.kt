package com.cysarex.dorvotro_module_money.daytask.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_money.daytask.model.DayTaskModel
import com.cysarex.dorvotro_module_money.daytask.presenter.AwardPresenterCallback
import com.cysarex.dorvotro_module_money.daytask.presenter.SignInPresenterCallback
import com.cysarex.dorvotro_module_money.daytask.presenter.SignListPresenterCallback
import com.cysarex.dorvotro_module_money.daytask.router.DayTaskContract

/**
 * The daily task screen's presenter: opening the screen signs the member in and loads the sign-in
 * days with the tasks; refresh loads them again.
 */
class DayTaskPresenter(view: DayTaskContract.View2) : BasePresenter<DayTaskContract.Model, DayTaskContract.View2>(view),
    DayTaskContract.Presenter {

    /**
     * A new DayTaskModel, whose tag covers this screen's requests.
     */
    override fun createModel(): DayTaskContract.Model = DayTaskModel()

    override fun share(taskId: Int) {
        // No callback is passed, so the view hears nothing back from a share.
        model.shareTask(taskId)
    }

    /**
     * Only a task whose reward is ready (status 2) is claimed.
     */
    override fun claimAward(taskId: Int, status: Int) {
        // Any other status is dropped without telling the view.
        if (status == 2) {
            model.receiveAward(taskId, AwardPresenterCallback(this, taskId))
        }
    }

    override fun getData() {
        // Sign-in and the list load start together; the list may answer before the sign-in does.
        model.addSign(SignInPresenterCallback(this))
        refresh()
    }

    override fun refresh() {
        model.loadSignList(SignListPresenterCallback(this))
    }
}

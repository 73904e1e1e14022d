package com.cysarex.dorvotro_module_mine.advice.presenter

import advice.presenter.AdvicePresenterCallback
import com.cysarex.lib_mvp.presenter.BasePresenter
import module.mine.advice.contract.IAdviceContract
import module.mine.advice.model.AdviceModel

/**
 * 意见反馈: hands the text and the photo paths to AdviceModel; the answer reaches the view through
 * AdvicePresenterCallback.
 */
class AdvicePresener(view: IAdviceContract.View) :
    BasePresenter<IAdviceContract.Model, IAdviceContract.View>(view), IAdviceContract.Presenter {

    override fun createModel(): IAdviceContract.Model = AdviceModel()

    override fun submitAdvice(content: String, files: List<String>, type: Int) {
        // Arguments go to the model as given. No check for empty text or an empty photo list is
        // made here.
        model?.requestAdviceSubmit(content, files, type, AdvicePresenterCallback(this))
    }
}

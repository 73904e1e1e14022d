package com.cysarex.module_wallet.record.presenter

import app.wallet.record.callback.CashRecordCallback
import app.wallet.record.contract.ICashRecordDetailContract
import app.wallet.record.model.CashRecordModel
import com.cysarex.lib_mvp.presenter.BasePresenter

/**
 * Cash records: loads one page of a wallet type's records; the callback hands it to the list view.
 */
class CashRecordPresenter(view: ICashRecordDetailContract.View) :
    BasePresenter<ICashRecordDetailContract.Model, ICashRecordDetailContract.View>(view),
    ICashRecordDetailContract.Presenter {

    override fun createModel(): ICashRecordDetailContract.Model = CashRecordModel()

    override fun requestRecords(type: Int, page: Int) {
        // Nothing is requested while model is null; page is passed on unchanged, so its numbering
        // is the model's.
        model?.loadRecords(type, page, CashRecordCallback(this))
    }
}

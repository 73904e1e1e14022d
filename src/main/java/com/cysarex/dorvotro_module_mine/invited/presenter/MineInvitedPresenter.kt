package com.cysarex.dorvotro_module_mine.invited.presenter

import android.graphics.Bitmap
import android.widget.FrameLayout
import com.cysarex.dorvotro_module_mine.invited.contract.IMineInvitedContract
import com.cysarex.dorvotro_module_mine.invited.model.MineInvitedModel
import com.cysarex.lib_mvp.presenter.BasePresenter
import invited.presenter.callback.InvitedBitmapCallback
import invited.presenter.callback.InvitedFileCallback
import invited.presenter.callback.InvitedPosterCallback
import invited.presenter.callback.InvitedRecordListCallback
import invited.presenter.callback.WriteInvitedCallback

/**
 * 邀请有奖: hands each request to the model with the callback that reports it to the view.
 */
class MineInvitedPresenter(view: IMineInvitedContract.View) :
    BasePresenter<IMineInvitedContract.Model, IMineInvitedContract.View>(view), IMineInvitedContract.Presenter {

    /**
     * A new model is made for each presenter.
     */
    override fun createModel(): IMineInvitedContract.Model = MineInvitedModel()

    override fun loadInvitedPoster() {
        // When model is null the request is dropped, and no callback runs.
        model?.loadPoster(InvitedPosterCallback(this))
    }

    override fun createQrcode(code: String, showProgress: Boolean) {
        // showProgress goes to both the request and the callback, so the view learns whether the
        // dialog was shown.
        model?.createPosterBitmap(code, showProgress, InvitedBitmapCallback(this, showProgress))
    }

    override fun loadPage(pager: Int) {
        // pager counts from 1, as loadRecordList expects.
        model?.loadRecordList(pager, InvitedRecordListCallback(this))
    }

    override fun upInvitedCode(code: String) {
        // The code is passed on as the view gives it.
        model?.submitInvitedCode(code, WriteInvitedCallback(this))
    }

    override fun sharePoster(view: FrameLayout?, imageUrl: String) {
        model?.shareInvitePoster(view, imageUrl, InvitedFileCallback(this))
    }

    override fun saveQrBitmap(bitmap: Bitmap?) {
        model?.saveBitmapToLocal(bitmap)
    }
}

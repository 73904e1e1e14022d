/*
 * Declares the invite-reward flow, where the Presenter's requests mirror Model methods that answer
 * through callbacks. Results reach the View as a nullable value paired with a nullable
 * StatusError, with one View method per kind of request. Saving a bitmap is the only Model
 * operation with no reported result.
 */
package com.cysarex.dorvotro_module_mine.invited.contract

import android.graphics.Bitmap
import android.widget.FrameLayout
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import app.http.callback.ResponseCallback as ICallback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IStatusView
import java.io.File

/**
 * 邀请有奖
 */
interface IMineInvitedContract {

    interface Model : IBaseModel {

        fun loadPoster(callback: ICallback<InvitedPosterInfo>)

        fun submitInvitedCode(inviteCode: String, callback: ICallback<WriteInvitedInfo>)

        fun loadRecordList(pager: Int, callback: ICallback<InvitedRecordListInfo>)

        /**
         * The showProgress flag passed here comes back in onInvitedBitmap, so the View knows
         * whether this request asked for progress display.
         */
        fun createPosterBitmap(
            url: String,
            showProgress: Boolean,
            callback: ICallback<Bitmap>
        )

        /**
         * The view may be null; the shared poster is delivered as a File through the callback,
         * matching onSharePoster.
         */
        fun shareInvitePoster(view: FrameLayout?, url: String, callback: ICallback<File>)

        /**
         * Takes no callback, so success or failure of the save is not reported through this
         * interface.
         */
        fun saveBitmapToLocal(bitmap: Bitmap?)
    }


    interface View : IStatusView {

        /**
         * Both arguments are nullable so that a single method covers both success and failure.
         */
        fun onInvitedPoster(info: InvitedPosterInfo?, error: StatusError?)

        fun onInvitedCallback(info: WriteInvitedInfo?, error: StatusError?)

        fun onRecordList(info: InvitedRecordListInfo?, error: StatusError?)

        fun onInvitedBitmap(bitmap: Bitmap?, error: StatusError?, showProgress: Boolean)

        fun onSharePoster(file: File?, error: StatusError?)

    }

    interface Presenter : IPresenter<View> {

        fun loadInvitedPoster()

        fun createQrcode(code: String, showProgress: Boolean)

        fun loadPage(pager: Int)

        fun upInvitedCode(code: String)

        fun sharePoster(view: FrameLayout?, imageUrl: String)

        fun saveQrBitmap(bitmap: Bitmap?)

    }
}

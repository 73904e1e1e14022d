/*
 * Routes the outcome of a QR-code file download to the view's onQrCodeSaved, with a null error on
 * success and a null file on failure.
 */
package app.main.money.delivery.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.detail.presenter.TaskDeliveryPresenter
import java.io.File

class FileDownloadCallback(val presenter: TaskDeliveryPresenter) : ResponseCallback<File> {
    override fun onSuccess(file: File?) {
        // Nothing happens when the presenter has no view.
        presenter.view?.onQrCodeSaved(file, null)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.onQrCodeSaved(null, e)
    }
}

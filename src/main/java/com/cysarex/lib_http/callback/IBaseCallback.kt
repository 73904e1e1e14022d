package com.cysarex.lib_http.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.BasePresenter

/**
 * A ResponseCallback for presenters that hands the data to nextStep: a success arriving after the
 * presenter let go of its view is dropped, and a success without data goes to onError.
 */
abstract class IBaseCallback<T>(private val presenter: BasePresenter<*, *>) : ResponseCallback<T> {

    /**
     * Called only with non-null data and while the presenter still has its view.
     */
    abstract fun nextStep(data: T)

    override fun onSuccess(data: T?) {
        // No view means the page is gone; the result is dropped without calling onError.
        if (presenter.view == null) return
        // An empty success goes to onError with a StatusError whose errText is null.
        if (data == null) onError(StatusError()) else nextStep(data)
    }
}

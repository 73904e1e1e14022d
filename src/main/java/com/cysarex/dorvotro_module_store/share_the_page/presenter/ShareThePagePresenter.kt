package com.cysarex.dorvotro_module_store.share_the_page.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import store.sharethepage.callback.ShareThePageCallback
import store.sharethepage.contract.ShareThePageContract
import store.sharethepage.model.ShareThePageModel

/**
 * Asks ShareThePageModel for the share command of a goods link; ShareThePageCallback hands it to
 * the view.
 */
class ShareThePagePresenter(view: ShareThePageContract.View2) :
    BasePresenter<ShareThePageContract.Model, ShareThePageContract.View2>(view),
    ShareThePageContract.Presenter {

    override fun createModel(): ShareThePageContract.Model = ShareThePageModel()

    override fun createTpwd(url: String, text: String) {
        // The argument order flips here: createTpwd takes url then text, and fetchTpwd gets text
        // then url.
        model.fetchTpwd(text, url, ShareThePageCallback(this))
    }
}

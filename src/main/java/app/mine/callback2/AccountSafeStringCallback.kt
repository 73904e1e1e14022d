/*
 * Takes the string result of an account-safety request and passes it to the view's showAlipaySign;
 * errors go to showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.settings.presenter.AccountSafePresenter

class AccountSafeStringCallback(private val presenter: AccountSafePresenter):ResponseCallback<String>{
    override fun onSuccess(sign: String?) {
        // A null sign throws.
        presenter.peekView()?.showAlipaySign(sign!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

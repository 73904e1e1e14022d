/*
 * Supplies an empty withdraw-success model whose members all come from BasePresenter2.
 */
package wallet.withdrawals.model

import app.mvp.presenter.BasePresenter2
import wallet.withdrawals.contract.IWithdrawSuccessContract

class WithdrawSuccessModel : BasePresenter2(), IWithdrawSuccessContract.Model {
}

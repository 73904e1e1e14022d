package com.cysarex.module_wallet.withdrawals.view

import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.withdrawals.presenter.WithdrawSuccessPresenter
import wallet.withdrawals.contract.IWithdrawSuccessContract

/**
 * 提现成功: shown after a withdrawal was accepted (extra "content": its WithdrawSuccessResult).
 * Its banner ad (app/wallet/password/BannerAdListener into mCardView) joins once the ad SDK's
 * stand-in is in the build; until then the card stays empty.
 */
class WithdrawSuccessActivity : BaseActivity<IWithdrawSuccessContract.Presenter>(), IWithdrawSuccessContract.View {

    override fun onLayout(): Int = R.layout.wallet_activity_withdraw_success

    override fun setToolbar() {
        setToolbarTitle("提现成功")
    }

    override fun createPresenter(): IWithdrawSuccessContract.Presenter = WithdrawSuccessPresenter(this)

    override fun initData() {
    }
}

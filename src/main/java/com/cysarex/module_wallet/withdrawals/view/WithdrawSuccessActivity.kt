package com.cysarex.module_wallet.withdrawals.view

import app.ads.AdManager
import app.db.dao.DBManage
import app.wallet.password.BannerAdListener
import com.blankj.utilcode.util.ScreenUtils
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.withdrawals.presenter.WithdrawSuccessPresenter
import wallet.withdrawals.contract.IWithdrawSuccessContract

/**
 * 提现成功: shown after a withdrawal was accepted (extra "content": its WithdrawSuccessResult).
 * Its banner ad goes into mCardView (app/wallet/password/BannerAdListener).
 */
class WithdrawSuccessActivity : BaseActivity<IWithdrawSuccessContract.Presenter>(), IWithdrawSuccessContract.View {

    override fun onLayout(): Int = R.layout.wallet_activity_withdraw_success

    override fun setToolbar() {
        setToolbarTitle("提现成功")
    }

    override fun createPresenter(): IWithdrawSuccessContract.Presenter = WithdrawSuccessPresenter(this)

    override fun initData() {
        // Requests one express banner ad for the current member, each time the screen is created;
        // BannerAdListener puts it into mCardView. memberId goes in as text.
        AdManager.createRequest()
            .setMode(AdManager.typeExpress)
            .setTimeout(ScreenUtils.getScreenWidth())
            .setSlotType(0)
            .setCodeId(AdManager.slotIdSixth).setCount(1)
            .setUserId(DBManage.getInstant().userInfo.memberId.toString())
            .setListener(BannerAdListener(this))
            .load(this)
    }
}

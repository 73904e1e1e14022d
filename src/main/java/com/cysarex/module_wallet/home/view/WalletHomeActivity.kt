/*
 * Runs the wallet home screen for one wallet kind, chosen by walletType, which decides which views
 * are shown, which buttons get listeners and which text is filled in. initView calls
 * showWalletView to set zero placeholders, and initData asks the presenter for data. The presenter
 * answers through showWalletHomeResult, which stores walletData and sets enableExchange. Exchange
 * taps go onClick, then checkEnableChangeRule, then showCheckChangeDialog, and the presenter's
 * showExchangeResult then triggers showExchangeDialog and a reload. Withdraw taps for the cash
 * wallet only start a withdraw screen once enableExchange is true.
 */
package com.cysarex.module_wallet.home.view

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.allen.library.SuperButton
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.BenifitEvent
import com.cysarex.module_wallet.data.ExchangeDataInfo
import com.cysarex.module_wallet.data.WalletHomeDataInfo
import wallet.home.contract.IWalletHomeContract
import wallet.home.view.ExchangeDialogBinder
import wallet.home.view.NoopListener
import wallet.home.view.WalletHomeActivityListener
import com.cysarex.module_wallet.home.presenter.WalletHomPresenter
import com.cysarex.module_wallet.record.view.CashRecordDetailActivity
import com.cysarex.module_wallet.withdrawals.view.UserWithdrawActivity
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity
import app.image.ToastUtils
import app.image.PriceUtils
import app.widget.util.StatusBarHeightUtils
import com.jaeger.library.StatusBarUtil
import org.greenrobot.eventbus.EventBus

@Route(path = "/WalletHomeActivity/WalletHomeActivity")
class WalletHomeActivity : BaseActivity<IWalletHomeContract.Presenter>(), IWalletHomeContract.View,
        View.OnClickListener {
    /**
     * Marked for ARouter injection from the "type" route extra; it stays TYPE_CHUANGBI when
     * nothing is injected and should hold one of the TYPE_ constants.
     */
    @Autowired(name = "type")
    @JvmField
    var walletType: Int = TYPE_CHUANGBI

    /**
     * Injected from the "content" extra; in onClick it picks UserWithdrawActivity when true and
     * WithdrawalsActivity when false.
     */
    @Autowired(name = "content")
    @JvmField
    var isRegularMembers: Boolean = true

    /**
     * Holds the last non-error home result and stays null until the first one arrives, so exchange
     * taps do nothing before then; an error response leaves the previous value in place.
     */
    var walletData: WalletHomeDataInfo? = null

    /**
     * The TYPE_ values are also forwarded unchanged to CashRecordDetailActivity under EXTRA_TYPE.
     */
    companion object {
        //钱包各个模块的类型
        const val TYPE_CHUANGBI: Int = 1
        const val TYPE_PINGDOU: Int = 2
        /**
         * The only type whose branch shows mBtnCashMoeny and hides the total and exchange views.
         */
        const val TYPE_CASH: Int = 3
        /**
         * No branch in showWalletView or showWalletHomeResult handles this type, so its views keep their
         * layout defaults.
         */
        const val TYPE_EXTRA: Int = 4

        //传递 Type MapKey
        const val EXTRA_TYPE = "type"
    }

    // The balance has to reach the exchange limit before the exchange dialog is offered
    private fun checkEnableChangeRule() {
        // Does nothing until showWalletHomeResult has stored a result.
        val result = walletData?.result ?: return
        // A missing limit counts as 0.0, so any non-negative balance passes.
        val requirementMoney = result.moneyLimit ?: 0.0
        // Uses >=, so a balance equal to the limit passes; for example, money 30.0 with limit 50.0
        // fails and shows the toast, while 50.0 passes.
        if ((result.money ?: 0.0) >= requirementMoney) {
            showCheckChangeDialog()

        } else {
            // The Double is interpolated as is, so a limit of 50.0 reads "50.0" in the message;
            // any other type gets an empty string.
            val text = if (walletType == TYPE_PINGDOU) {
                "拼豆不足，兑换金额需大于${requirementMoney}拼豆"
            } else if (walletType == TYPE_CHUANGBI) {
                "创币不足，兑换金额需大于${requirementMoney}创币"
            } else ""
            ToastUtils.showToast(text)
        }
    }

    /**
     * Set to true by every non-error home result and to false after a successful exchange, until
     * the next home result arrives; only the mBtnCashMoeny branch of onClick reads it.
     */
    var enableExchange = false
    private fun showCheckChangeDialog() {
        val message = getString(R.string.wallet_change_money_text)
        // Any type other than TYPE_CHUANGBI is labelled as 拼豆 here; 创币 becomes 拼豆, 拼豆 零钱.
        val mineWhat = if (walletType == TYPE_CHUANGBI) "创币" else "拼豆"
        // Fills res_common_dialog_1 with a title, the formatted message and two button labels;
        // NoopListener goes with 暂不, and WalletHomeActivityListener, which receives this activity,
        // goes with 确认兑换.
        AndDialog.a(this).d().a(R.layout.res_common_dialog_1)
                .b(R.id.tv_title, "温馨提示")
                .a(R.id.tv_content, String.format(message, mineWhat,
                        if (walletType == TYPE_CHUANGBI) "拼豆" else "零钱"))
                .a(R.id.tv_left, "暂不", NoopListener)
                .a(R.id.tv_right, "确认兑换", WalletHomeActivityListener(this)).a().i()
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which falls to the else branch.
        when (view?.id) {
            R.id.mIvBack -> onBackPressed()
            R.id.tv_more -> {
                // Passes the current walletType on, so the record screen matches this wallet.
                startActivity(Intent().setClass(this, CashRecordDetailActivity::class.java).putExtra(EXTRA_TYPE
                        , walletType))
            }
            // Taps are ignored until a home result has set enableExchange.
            R.id.mBtnCashMoeny -> if (!enableExchange) {
            } else {
                if (isRegularMembers) {
                    startActivity(Intent(this, UserWithdrawActivity::class.java))
                } else {
                    startActivity(Intent(this, WithdrawalsActivity::class.java))
                }
            }
            else -> {
                // Taps on mTvTotal1 and mTvTotal2 also land here but start nothing; only the two
                // exchange buttons go on.
                val result = walletData?.result ?: return
                // A strict > 0.0, so a zero balance is ignored here even when a zero limit would
                // pass the >= test in checkEnableChangeRule.
                if ((result.money ?: 0.0) > 0.0) {
                    if (view?.id == R.id.mBtnChangeToCash1 || view?.id == R.id.mBtnChangeToCash2) {
                        checkEnableChangeRule()
                    }
                }
            }
        }
    }

    override fun initData() {
        // The presenter reports back through showWalletHomeResult with either data or a StatusError.
        presenter.loadWalletHome(walletType)

    }

    override fun initView() {
        // Sizes the spacer view to the status bar height, because setToolbar makes the status bar
        // translucent and the content would otherwise sit under it.
        findViewById<ImageView>(R.id.iv_status_height).layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.mIvBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more).setOnClickListener(this)
        // Fills in zero placeholders until showWalletHomeResult supplies real values.
        showWalletView()
    }

    override fun onLayout(): Int = R.layout.wallet_activity_home

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Layout behind the status bar with dark status bar icons
            window.decorView.systemUiVisibility = 9216
        }
    }

    /**
     * Each branch registers listeners only on that type's own buttons and sets visibilities for
     * the shared views, so onClick only ever sees buttons of the current type.
     */
    fun showWalletView() {
        // TYPE_EXTRA and any other value match no branch, leaving the layout untouched.
        when (walletType) {
            TYPE_CHUANGBI -> {
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.wallet_mine_chuangbi)
                findViewById<SuperButton>(R.id.mBtnChangeToCash1).setOnClickListener(this)
                findViewById<TextView>(R.id.mTvTotal1).setOnClickListener(this)
                findViewById<TextView>(R.id.mTvTotal2).setOnClickListener(this)
                findViewById<ImageView>(R.id.mIvTopIcon).setImageResource(R.mipmap.wallet_ic_home_big_chuangbi)
                findViewById<TextView>(R.id.mTvMoneyType).text = getString(R.string.wallet_enable_cash_chuangbi)
                findViewById<SuperButton>(R.id.mBtnCashMoeny).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mLlTotalView).visibility = View.VISIBLE
                findViewById<SuperButton>(R.id.mBtnChangeToCash1).visibility = View.VISIBLE
                // Placeholder values are formatted with the integer 0 for the two totals and the
                // string "0.00" for the cash rule.
                findViewById<TextView>(R.id.mTvMuchMoney).text = "0"
                findViewById<LinearLayout>(R.id.mLlCashAndCharge).visibility = View.GONE
                findViewById<TextView>(R.id.mTvTotal1).text = String.format(getString(R.string.wallet_total_enable_get_chuangbi),
                        0)
                findViewById<TextView>(R.id.mTvTotal2).text = String.format(getString(R
                        .string.wallet_total_will_get_chuangbi), 0)
            }
            TYPE_PINGDOU -> {
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.wallet_mine_pingdou)
                findViewById<TextView>(R.id.mTvTotal1).setOnClickListener(this)
                findViewById<TextView>(R.id.mTvTotal2).setOnClickListener(this)
                findViewById<SuperButton>(R.id.mBtnChangeToCash2).setOnClickListener(this)
                findViewById<ImageView>(R.id.mIvTopIcon).setImageResource(R.mipmap.wallet_ic_home_big_pingdou)
                findViewById<TextView>(R.id.mTvMoneyType).text = getString(R.string.wallet_enable_cash_pingdou)

                findViewById<SuperButton>(R.id.mBtnCashMoeny).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mLlTotalView).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.mLlCashAndCharge).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvMuchMoney).text = "0"
                findViewById<SuperButton>(R.id.mBtnChangeToCash1).visibility = View.GONE
                findViewById<TextView>(R.id.mTvTotal1).text = String.format(getString(R.string.wallet_total_enable_get_pingdou),
                        0)
                findViewById<TextView>(R.id.mTvTotal2).text = String.format(getString(R
                        .string.wallet_total_will_get_pingdou),
                        0)
            }
            TYPE_CASH -> {
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.wallet_cash_title)
                findViewById<SuperButton>(R.id.mBtnCashMoeny).setOnClickListener(this)
                findViewById<ImageView>(R.id.mIvTopIcon).setImageResource(R.mipmap.wallet_ic_home_cash)
                findViewById<TextView>(R.id.mTvMoneyType).text = getString(R.string.wallet_mine_cash)
                findViewById<TextView>(R.id.mTvChangeRule).text = String.format(getString(R.string.wallet_cash_much),
                        "0.00")
                findViewById<SuperButton>(R.id.mBtnCashMoeny).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.mLlTotalView).visibility = View.GONE
                findViewById<SuperButton>(R.id.mBtnChangeToCash1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mLlCashAndCharge).visibility = View.GONE
            }
        }
    }

    /**
     * The presenter gets this view so it can call back showWalletHomeResult and
     * showExchangeResult.
     */
    override fun createPresenter(): IWalletHomeContract.Presenter = WalletHomPresenter(this)

    override fun showWalletHomeResult(walletData: WalletHomeDataInfo?, error: StatusError?) {
        // On error the method returns early, leaving walletData and enableExchange as they were.
        if (error != null) {
            showError(error)
            return
        }
        // Set even when walletData or its result is null; every field below then falls back to
        // 0.0.
        enableExchange = true
        this.walletData = walletData
        val result = walletData?.result
        when(walletType){
            TYPE_CASH->{
                val requirementMoney = result?.money ?:0.0
                val moneyStr = PriceUtils.formatPriceWithSymbol(requirementMoney)
                val styleText = SpannableStringBuilder(moneyStr)
                // Shrinks the first character of the formatted price to half size; the range 0 to
                // 1 needs a non-empty string.
                styleText.setSpan(RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.mTvMuchMoney).text = styleText

                findViewById<TextView>(R.id.mTvChangeRule).text = String.format(getString(R.string.wallet_cash_much),
                        PriceUtils.formatPrice(result?.withdrawalMoney ?: 0.0))
            }
            TYPE_PINGDOU->{
                findViewById<TextView>(R.id.mTvMuchMoney).text = PriceUtils.formatPrice(result?.money ?: 0.0)
                val enableGetPingdou = PriceUtils.formatPrice(result?.accountEdTotal ?: 0.0)
                val willGetPingdou = PriceUtils.formatPrice(result?.accountIngTotal ?: 0.0)
                // Shows the server-supplied exchange text directly.
                findViewById<TextView>(R.id.mTvChangeRule).text = result?.exchangeMoney

                //设置已领取拼豆值
                val str1 = String.format(getString(R.string.wallet_total_enable_get_pingdou), enableGetPingdou)
                val quotaUsedMoney = SpannableStringBuilder(str1)
                val quotaUsedColor = Color.parseColor("#666666")
                val colorSpan1 = ForegroundColorSpan(quotaUsedColor)
                // Greys everything before the value, assuming the value ends the formatted string;
                // for example, a 12-character "Received 5.0" with a 3-character value "5.0" colors
                // indices 0 to 9.
                quotaUsedMoney.setSpan(colorSpan1, 0, quotaUsedMoney.length - enableGetPingdou.length, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE)

                //剩余可领拼豆值
                val str2 = String.format(getString(R.string.wallet_total_will_get_pingdou), willGetPingdou)
                val quotaUsedMoney2 = SpannableStringBuilder(str2)
                val quotaUsedColor2 = Color.parseColor("#666666")
                val colorSpan2 = ForegroundColorSpan(quotaUsedColor2)
                quotaUsedMoney2.setSpan(colorSpan2, 0, quotaUsedMoney2.length - willGetPingdou.length, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE)

                findViewById<TextView>(R.id.mTvTotal1).text = quotaUsedMoney
                findViewById<TextView>(R.id.mTvTotal2).text = quotaUsedMoney2
            }
            // Mirrors the TYPE_PINGDOU branch except for the string resources; the local names
            // still say Pingdou.
            TYPE_CHUANGBI->{
                findViewById<TextView>(R.id.mTvMuchMoney).text = PriceUtils.formatPrice(result?.money ?: 0.0)
                val enableGetPingdou = PriceUtils.formatPrice(result?.accountEdTotal ?: 0.0)
                val willGetPingdou = PriceUtils.formatPrice(result?.accountIngTotal ?: 0.0)
                findViewById<TextView>(R.id.mTvChangeRule).text = result?.exchangeMoney

                //设置已领取创币值
                val str1 = String.format(getString(R.string.wallet_total_enable_get_chuangbi), enableGetPingdou)
                val quotaUsedMoney = SpannableStringBuilder(str1)
                val quotaUsedColor = Color.parseColor("#666666")
                val colorSpan1 = ForegroundColorSpan(quotaUsedColor)
                quotaUsedMoney.setSpan(colorSpan1, 0, quotaUsedMoney.length - enableGetPingdou.length, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE)

                //剩余可领创币值
                val str2 = String.format(getString(R.string.wallet_total_will_get_chuangbi), willGetPingdou)
                val quotaUsedMoney2 = SpannableStringBuilder(str2)
                val quotaUsedColor2 = Color.parseColor("#666666")
                val colorSpan2 = ForegroundColorSpan(quotaUsedColor2)
                quotaUsedMoney2.setSpan(colorSpan2, 0, quotaUsedMoney2.length - willGetPingdou.length, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE)

                findViewById<TextView>(R.id.mTvTotal1).text = quotaUsedMoney
                findViewById<TextView>(R.id.mTvTotal2).text = quotaUsedMoney2
            }
        }
    }

    /**
     * Reloads the balances and posts a BenifitEvent on the default EventBus for other subscribers
     * before checking the result, so both happen even when no dialog is shown.
     */
    fun showExchangeDialog(exchangeData: ExchangeDataInfo?) {
        presenter.loadWalletHome(walletType)
        EventBus.getDefault().post(BenifitEvent())
        val exchangeResult = exchangeData?.result ?: return
        // ExchangeDialogBinder receives the exchange result and this activity to fill
        // wallet_dialog_exchaneg_succeed.
        AndDialog.a(this).c().a(R.layout.wallet_dialog_exchaneg_succeed)
                .a(false).b(true)
                .a(ExchangeDialogBinder(exchangeResult, this)).a().i()

    }

    override fun showExchangeResult(exchangeData: ExchangeDataInfo?, error: StatusError?) {
        if (error == null) {
            // Blocks withdraw taps until the next home result sets the flag back to true.
            enableExchange = false
            showExchangeDialog(exchangeData)
            // Together with the call inside showExchangeDialog, this requests the home data twice
            // after each successful exchange.
            presenter.loadWalletHome(walletType)
        } else {
            showError(error)
        }
    }
}

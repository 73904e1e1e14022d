/*
 * Shows a product share page and shares it to WeChat through the Umeng share SDK. The product data
 * arrives in the @Autowired fields, and initView copies it into labels, the cover image and a QR
 * code for clickUrl before it wires the click handlers. For platformId 1, the presenter's
 * createTpwd answers through showTpwdCreateInfo, which writes the command into tv_clickUrl.
 * permission() later reads that label back as the shared text. Other platforms share a web card
 * built from clickUrl, coverImage, skuName and shopName instead.
 */
package com.cysarex.dorvotro_module_store.share_the_page.view

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.allen.library.SuperButton
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.TpwdCreateInfo
import com.cysarex.dorvotro_module_store.share_the_page.presenter.ShareThePagePresenter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import app.widget.image.ImageLoader
import app.permission.PermissionManage
import app.launcher.QrCodeUtil
import store.sharethepage.contract.ShareThePageContract
import store.sharethepage.view.listener.ShareThePageSaveCallback
import store.sharethepage.view.listener.ShareThePageShareListener

class ShareThePageActivity : BaseActivity<ShareThePageContract.Presenter>(), ShareThePageContract.View2, View.OnClickListener {


    @Autowired(name = "price")
    @JvmField
    var price: Double = 0.00

    @Autowired(name = "lowestCouponPrice")
    @JvmField
    var lowestCouponPrice: Double = 0.00

    /**
     * Only the value 1 selects command-text sharing in initView and permission(); every other
     * value takes the web-card path.
     */
    @Autowired(name = "platformId")
    @JvmField
    var platformId: Int = 0

    lateinit var cardView: CardView
    lateinit var screenWindowManager: WindowManager
    var screenMetrics: DisplayMetrics? = null

    /** Where ShareThePageSaveCallback saved the page picture, empty when saving failed. */
    var imagePath: String? = ""

    @Autowired(name = "skuName")
    @JvmField
    var skuName: String = ""

    @Autowired(name = "clickUrl")
    @JvmField
    var clickUrl: String = ""

    @Autowired(name = "coverImage")
    @JvmField
    var coverImage: String = ""

    @Autowired(name = "shopName")
    @JvmField
    var shopName: String = ""


    var url: String? = ""
    var kouling: String? = ""
    /**
     * Holds the command from TpwdCreateInfo, and stays empty until showTpwdCreateInfo runs.
     */
    var model = ""

    /**
     * A null view or an unlisted id falls through and does nothing. Both WeChat ids go to
     * permission() and differ only in the SHARE_MEDIA target.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_Wechat -> {
                permission(SHARE_MEDIA.WEIXIN)
            }

            R.id.mTvWechatCircle -> {
                permission(SHARE_MEDIA.WEIXIN_CIRCLE)
            }

            R.id.tv_cave -> {
                // The save work happens in ShareThePageSaveCallback, which the permission request
                // receives.
                PermissionManage.requestPermissions(this, ShareThePageSaveCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }


    override fun onLayout(): Int {
        return R.layout.store_share_the_page
    }


    override fun createPresenter(): ShareThePageContract.Presenter {
        return ShareThePagePresenter(this)
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.store_string_share_the_page))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Platform 1 fetches a share command asynchronously and fills tv_clickUrl in
        // showTpwdCreateInfo; other platforms build the link text here immediately.
        if (platformId == 1) {
            presenter.createTpwd(clickUrl, skuName)
        } else {
            val tvClickUrl = findViewById<TextView>(R.id.tv_clickUrl)
            tvClickUrl.text = "抢购链接：" + clickUrl
            kouling = "$skuName\n\n在售价：￥$price\n\n券后价：￥$lowestCouponPrice\n\n抢购链接：$clickUrl"
        }

        val tvGoodsName = findViewById<TextView>(R.id.tv_goods_name)
        tvGoodsName.text = skuName

        val tvPgjZhi = findViewById<TextView>(R.id.tv_pgj_zhi)
        // Prices use Double's default formatting, so 20.0 shows as ￥20.0 and 19.9 as ￥19.9, with
        // no fixed two decimals.
        tvPgjZhi.text = "￥$price"


        val tvJhjZhi = findViewById<TextView>(R.id.tv_jhj_zhi)
        tvJhjZhi.text = "￥$lowestCouponPrice"

        val mBtnMain = findViewById<SuperButton>(R.id.mSbton)
        // The main button has its own listener and does not go through this activity's onClick.
        mBtnMain.setOnClickListener(ShareThePageShareListener(this))

        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = skuName

        val tvPire = findViewById<TextView>(R.id.tv_pire)
        tvPire.text = "原价¥$price"


        val tvLowestCouponPrice = findViewById<TextView>(R.id.tv_lowestCouponPrice)
        tvLowestCouponPrice.text = lowestCouponPrice.toString()

        val ivCoverImage = findViewById<ImageView>(R.id.iv_coverImage)
        ImageLoader.load(ivCoverImage, this, url = coverImage)


        // The QR code encodes clickUrl with the size arguments 80 and 80, and the ImageLoader
        // extension below puts the bitmap into iv_code.
        val bitmap = QrCodeUtil.createQrCode(clickUrl, 80, 80)
        //二维码
        val ivCode = findViewById<ImageView>(R.id.iv_code)
        with(ImageLoader) { ivCode.loadImage(this@ShareThePageActivity, bitmap = bitmap) }


        // Click listeners are attached only after every label is filled.
        findViewById<TextView>(R.id.tv_Wechat).setOnClickListener(this)

        findViewById<TextView>(R.id.mTvWechatCircle).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_cave).setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * Only the platformId 1 branch of initView calls createTpwd, so this callback only arrives on
     * that path.
     */
    override fun showTpwdCreateInfo(info: TpwdCreateInfo) {
        this.model = info.result.model
        // For platformId 1 this label is the text shared by permission(), so sharing before
        // showTpwdCreateInfo arrives sends the text set in the layout instead of the command.
        val tvClickUrl = findViewById<TextView>(R.id.tv_clickUrl)
        tvClickUrl.text = "口令链接：$model"
    }

    private fun permission(type: SHARE_MEDIA) {

        if (platformId == 1) {
            val action = ShareAction(this)
                    .setPlatform(type)

            // The label is read at share time, so the text shared is whatever tv_clickUrl holds at
            // the moment of the click.
            val tvClickUrl = findViewById<TextView>(R.id.tv_clickUrl)
            action
                    .withText(tvClickUrl.text.toString())
                    .share()
        } else {
            // The web card links to clickUrl and loads its thumbnail from the coverImage URL.
            val web = UMWeb(clickUrl)
            web.setThumb(UMImage(this, coverImage))

            // An empty shopName becomes two spaces, so the description is never empty. This
            // overwrites the field, so later shares reuse the two spaces.
            if (TextUtils.isEmpty(shopName)) {
                shopName = "  "
            }
            web.title = skuName
            web.description = "$shopName"
            val action = ShareAction(this)
                    .setPlatform(type)
                    .withMedia(web)
            action.share()
        }

    }


}

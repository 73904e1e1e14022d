/*
 * Sends content to one chosen social platform through the UMeng ShareAction API, and can also copy
 * a link to the clipboard. share() converts an integer code to a SHARE_MEDIA. It then calls the
 * matching private builder for each non-null argument. Each builder checks that its required
 * fields are non-empty and fires its own ShareAction, so one call can start several shares. Every
 * ShareAction uses the same ShareCallback. That callback calls showLoading on start, and calls
 * dismissloading and the optional listener on result, error or cancel. The activity is kept only
 * if it was not finishing at construction, and share() does nothing without it.
 */
package app.share2

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.widget.clipboard.ClipboardUtils
import com.cysarex.lib_loading.view.JuHuaProgressDialog
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_share.data.MiniProgramsInfo
import com.cysarex.lib_share.data.ShareMulImageInfo
import com.cysarex.lib_share.data.ShareMusicInfo
import com.cysarex.lib_share.data.ShareVideoInfo
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import app.util.ActivityTracker
import java.io.File

class WebShareUtils {
    /**
     * Stays null when the constructor got a null or finishing activity, which makes every share()
     * call a no-op.
     */
    private var activity: AppCompatActivity? = null

    /**
     * With this constructor listener stays null, so share outcomes only dismiss the loading
     * dialog.
     */
    constructor(activity: AppCompatActivity?) {
        if (activity != null && !activity.isFinishing) {
            this.activity = activity
        }
    }

    constructor(activity: AppCompatActivity?, listener: OnShareResultListener?) {
        if (activity != null && !activity.isFinishing) {
            this.activity = activity
        }
        // The listener is stored even when the activity was rejected.
        this.listener = listener
    }

    private val TAG = "WebShareUtils"
    /**
     * Assigned by showLoading and dismissed by dismissloading only while it reports itself
     * showing; the field is never cleared.
     */
    private var loading: JuHuaProgressDialog? = null
    /**
     * One callback instance serves every ShareAction and reads listener through this owner at
     * callback time.
     */
    private val shareListener: UMShareListener = ShareCallback(this)
    /**
     * Internal so that ShareCallback can reach it; only the second constructor sets it.
     */
    internal var listener: OnShareResultListener? = null

    /**
     * Each non-null argument triggers its own independent share, in this order: web, text, mini
     * program, music, video, multi-image, image, then copying the link. For example, passing both
     * shareText and image starts two ShareActions and can produce two listener calls.
     */
    fun share(shareInfo: JsDataInfo.ShareData ?= null,
               image: String?= null,
               miniProgramsInfo: MiniProgramsInfo?= null,
               shareText: String?= null,
               shareVideoInfo:ShareVideoInfo?=null,
               shareMusicInfo: ShareMusicInfo?=null,
               shareMulImageInfo: ShareMulImageInfo?=null,
               copyUrl: String?= null,
               platform: Int=-1) {
        // Only the default -1 is rejected here; any other unknown code still shares, because
        // getPlatform maps it to WEIXIN.
        if (activity != null && !activity!!.isFinishing && platform != -1) {
            val shareMedia = getPlatform(platform)
            //web
            shareInfo?.let { shareTextInfo(activity!!, it, shareMedia) }

            //纯文本
            shareText?.let { shareText(activity!!, it, shareMedia) }

            //小程序
            miniProgramsInfo?.let { shareMiniPrograms(activity!!, it, shareMedia) }

            //音乐
            shareMusicInfo?.let { shareMusic(activity!!, it, shareMedia) }

            //视频
            shareVideoInfo?.let { shareVideo(activity!!, it, shareMedia) }

            //多图
            shareMulImageInfo?.let {  shareMulImage(activity!!, it, shareMedia)}

            //纯图
            image?.let {  shareImage(activity!!, it, shareMedia)}

            //纯链接
            copyUrl?.let { copyUrl(activity!!,copyUrl) }
        }
    }

    /**
     * Like the other share methods, shareMedia is set as the platform on the share action.
     */
    private fun shareText(activity: Activity, text: String?, shareMedia: SHARE_MEDIA?) {
        // When the text is null or empty nothing is sent and no callback fires, so the listener
        // gets no result.
        if (!TextUtils.isEmpty(text)){
            ShareAction(activity)
                .withText(text)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share()
        }
    }

    private fun copyUrl(activity: Activity, url: String) {
        // This step uses neither shareMedia nor the callback, so no loading dialog or listener
        // result follows a copy; the cast holds because share() always passes the stored
        // AppCompatActivity.
        if (!TextUtils.isEmpty(url)){
            ClipboardUtils.EmailIntentHelper.copyText(url,activity as AppCompatActivity)
        }
    }

    private fun shareMulImage(activity: Activity, shareMulImageInfo: ShareMulImageInfo, shareMedia: SHARE_MEDIA) {
        // Needs non-empty text and between 1 and 9 images; with 10 images nothing is shared and no
        // callback fires.
        if (!TextUtils.isEmpty(shareMulImageInfo.text) && shareMulImageInfo.image != null && shareMulImageInfo.image.size>0 && shareMulImageInfo.image.size<=9){
            val imageList = mutableListOf<UMImage>()
            // Each image string becomes a UMImage, and list order is kept.
            for (index in 0 until shareMulImageInfo.image.size){
                imageList.add(UMImage(activity,shareMulImageInfo.image[index]))
            }
            // The list is spread into the vararg withMedias.
            ShareAction(activity)
                .withMedias(*imageList.toTypedArray())
                .setPlatform(shareMedia)
                .withText(shareMulImageInfo.text)
                .setCallback(shareListener).share()
        }
    }

    private fun shareMusic(activity: Activity, shareMusicInfo: ShareMusicInfo, shareMedia: SHARE_MEDIA) {
        // All five fields must be non-empty; a single blank field skips the share silently.
        if (!TextUtils.isEmpty(shareMusicInfo.title) &&
            !TextUtils.isEmpty(shareMusicInfo.img) &&
            !TextUtils.isEmpty(shareMusicInfo.intro) &&
            !TextUtils.isEmpty(shareMusicInfo.jumpurl) &&
            !TextUtils.isEmpty(shareMusicInfo.musicUrl)){
            val umMusic = UMusic(shareMusicInfo.musicUrl)
            umMusic.title = shareMusicInfo.title
            umMusic.thumb = UMImage(activity, shareMusicInfo.img)
            umMusic.description = shareMusicInfo.intro
            // jumpurl becomes the target link, while musicUrl is the audio source given to the
            // constructor.
            umMusic.setmTargetUrl(shareMusicInfo.jumpurl)
            ShareAction(activity)
                .withMedia(umMusic)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share()
        }
    }

    private fun shareVideo(activity: Activity, shareVideoInfo: ShareVideoInfo, shareMedia: SHARE_MEDIA) {
        // All four fields are required, or nothing is shared.
        if (!TextUtils.isEmpty(shareVideoInfo.title) &&
            !TextUtils.isEmpty(shareVideoInfo.image) &&
            !TextUtils.isEmpty(shareVideoInfo.intro) &&
            !TextUtils.isEmpty(shareVideoInfo.videoUrl) ){
            val video = UMVideo(shareVideoInfo.videoUrl)
            //视频的标题
            video.title = shareVideoInfo.title
            //视频的缩略图
            video.thumb = UMImage(activity, shareVideoInfo.image)
            //视频的描述
            video.description = shareVideoInfo.intro
            ShareAction(activity)
                .withMedia(video)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share()
        }
    }

    /**
     * Uses whichever activity ActivityTracker reports on top, not the stored one, and casts it to
     * AppCompatActivity. If there is none, or it is finishing, loading keeps its previous value.
     */
    internal fun showLoading() {
        val topActivity = ActivityTracker.getTopActivity()
        if (topActivity != null && !topActivity.isFinishing){
            loading = JuHuaProgressDialog(topActivity as AppCompatActivity, "")
        }
    }

    /**
     * A null or already hidden dialog is ignored, so a callback without a prior showLoading is
     * harmless.
     */
    internal fun dismissloading() {
        loading?.let {
            if (it.isDialogShowing)
                loading?.dismissDialog()
        }
    }

    /**
     * These are the integer codes accepted as share()'s platform argument.
     */
    class SharePlatform{
        companion object{
            const val WEIXIN=1
            const val WEIXIN_CIRCLE=2
            const val QQ=3
            const val PLATFORM_4=4
            const val SINA=5
            const val ALIPAY=6
            const val PLATFORM_7=7
        }
    }

    /**
     * Receives true when the SDK reports a result, and false on error or cancel.
     */
    interface OnShareResultListener {
        fun onShareResult(success: Boolean)
    }

    /**
     * 根据需求，转换目标分享平台
     * @param targetPlatform 目标平台
     */
    private fun getPlatform(targetPlatform: Int): SHARE_MEDIA {
        // Codes without a case here, such as PLATFORM_4, PLATFORM_7 or 99, fall through to WEIXIN.
        return when (targetPlatform) {
            SharePlatform.WEIXIN -> SHARE_MEDIA.WEIXIN
            SharePlatform.WEIXIN_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
            SharePlatform.QQ -> SHARE_MEDIA.QQ
            SharePlatform.SINA -> SHARE_MEDIA.SINA
            SharePlatform.ALIPAY -> SHARE_MEDIA.ALIPAY
            else -> SHARE_MEDIA.WEIXIN
        }
    }

    /**
     * Any exception while building or sending is swallowed, including the one from a null
     * miniProgramsInfo, so such failures share nothing and notify no listener.
     */
    private fun shareMiniPrograms(activity: Activity, miniProgramsInfo: MiniProgramsInfo?, shareMedia: SHARE_MEDIA) {
        try {
            if (!TextUtils.isEmpty(miniProgramsInfo!!.url)
                && !TextUtils.isEmpty(miniProgramsInfo.imageUrl) &&
                !TextUtils.isEmpty(miniProgramsInfo.title) &&
                !TextUtils.isEmpty(miniProgramsInfo.intro) &&
                !TextUtils.isEmpty(miniProgramsInfo.path) &&
                !TextUtils.isEmpty(miniProgramsInfo.wxid)){
                val umMin = UMMin(miniProgramsInfo.url)
                umMin.setThumb(UMImage(activity, miniProgramsInfo.imageUrl))
                umMin.title = miniProgramsInfo.title
                umMin.description = (miniProgramsInfo.intro)
                umMin.setPath(miniProgramsInfo.path)
                // wxid is passed as the mini program's userName, and path as its page path.
                umMin.userName = (miniProgramsInfo.wxid)
                ShareAction(activity)
                    .withMedia(umMin)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share()
            }
        }catch (e:Exception){ }
    }

    private fun shareImage(activity: Activity, imagePath: String?, shareMedia: SHARE_MEDIA) {
        if (!TextUtils.isEmpty(imagePath)){
            // Strings starting with "http" (https included) load as remote images, and anything
            // else is treated as a local file path; for example, "/sdcard/a.png" becomes a File.
            val umImage = if (imagePath!!.startsWith("http")){
                UMImage(activity, imagePath)
            }else{
                UMImage(activity, File(imagePath))
            }
            ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(umImage)
                .setCallback(shareListener).share()
        }
    }

    private fun shareTextInfo(
        activity: Activity,
        shareData: JsDataInfo.ShareData,
        shareMedia: SHARE_MEDIA
    ) {
        // Title, img, intro and url must all be non-empty.
        if (!TextUtils.isEmpty(shareData.title) && !TextUtils.isEmpty(shareData.img) &&
            !TextUtils.isEmpty(shareData.intro) && !TextUtils.isEmpty(shareData.url) ){
            // The web card links to url and shows img as its thumbnail.
            val web = UMWeb(shareData.url)
            web.title = shareData.title
            web.description = shareData.intro
            web.thumb = UMImage(activity, shareData.img)
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share()
        }
    }

}

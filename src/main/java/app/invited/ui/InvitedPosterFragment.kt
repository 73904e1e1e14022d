/*
 * Shows one invitation poster page in a ViewPager hosted by InvitedUserActivity. It loads the
 * poster image twice with Glide, once with rounded corners into mIvBg and once plain into mIvBg2,
 * and shows a QR code with the invite code. bindView reads the arguments that newInstance writes,
 * and initData then starts the loads and takes the QR bitmap from the activity if it is ready. Two
 * flags, set by loadQrcode and by PosterBgLoadListener, gate sharing through enableStartShare.
 */
package app.invited.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.cysarex.lib_http.data.StatusError
import app.mvp.fragment.MvpFragment
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.info.PosterBanner
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import com.cysarex.dorvotro_module_mine.invited.contract.IMineInvitedContract
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter
import com.cysarex.dorvotro_module_mine.invited.view.InvitedUserActivity
import com.blankj.utilcode.util.SizeUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.mine_fragment_invited_poster.*
import java.io.File

class InvitedPosterFragment : MvpFragment<MineInvitedPresenter>(), IMineInvitedContract.View, View.OnClickListener {

    var data: PosterBanner? = null

    /**
     * Pager index of this page, taken from the "position" argument and -1 until bindView runs;
     * index 0 starts out drawn as selected.
     */
    var currentPosition = -1

    //数据加载完成
    var enableLoadPosterComplete = false

    //二维码加载完成
    var enableLoadQrcode = false


    var invitedCode = ""

    /**
     * Glide加载任务，在onDestroyView中取消
     */

    var glide1: FutureTarget<Bitmap>? = null
    var glide2: FutureTarget<Bitmap>? = null


    val posterView: FrameLayout
        get() = mFlbg

    /**
     * Runs at most once: the first call sets the flag, shows the bitmap and formats the label with
     * invitedCode, and later calls return at once even with another bitmap.
     */
    fun loadQrcode(bitmap: Bitmap?) {
        if (enableLoadQrcode) return
        enableLoadQrcode = true
        iv_qrcode.setImageBitmap(bitmap)
        tv_invited_code.text = String.format(getString(R.string.mine_inivted_qrcode_s), invitedCode)
    }

    /**
     * Both requests load the same data.image, but only the rounded one marks completion, so
     * sharing waits on it and not on the plain background; the FutureTargets are kept so
     * onDestroyView can cancel them.
     */
    fun loadPoster(data: PosterBanner) {
        //圆角海报图
        glide1 = Glide.with(this).asBitmap()
            .apply(RequestOptions().transform(
                RoundedCornersTransformation(
                    SizeUtils.dp2px(10f),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            ).placeholder(R.mipmap.res_loader_ic_loading).error(R.mipmap.res_loader_ic_loading))
            .load(data.image)
            .listener(PosterBgLoadListener(this))
            .submit()


        //背景图
        glide2 = Glide.with(this).asBitmap()
            .apply(RequestOptions().placeholder(R.mipmap.res_loader_ic_loading).error(R.mipmap.res_loader_ic_loading))
            .load(data.image)
            .listener(PosterBg2LoadListener(this))
            .submit()

    }


    /**
     * Both flags must be set; for example, a loaded poster with no QR code yet gives false and
     * shows the please-wait toast.
     */
    fun enableStartShare(): Boolean {
        val result = enableLoadQrcode && enableLoadPosterComplete
        if (!result) {
            showToast(getString(R.string.mine_please_wait_poster_create))
        }
        return result
    }

    companion object {
        const val INVITED_CODE = "invited_code"
        /**
         * The keys written here must match the ones bindView reads back.
         */
        fun newInstance(invitedCode: String, data: PosterBanner?, position: Int): InvitedPosterFragment {
            val bundle = Bundle()
            bundle.putString(INVITED_CODE, invitedCode)
            bundle.putSerializable("content", data)
            bundle.putInt("position", position)
            val fragement = InvitedPosterFragment()
            fragement.arguments = bundle
            return fragement
        }
    }

    /**
     * true shows the selected icon and reports currentPosition to the activity, while false only
     * swaps the icon back; the cast requires the host to be InvitedUserActivity.
     */
    fun onSelectOrCancelBg(state: Boolean) {
        mIvSelector.setImageResource(
            if (state) R.mipmap.mine_ic_invited_poster_selector
            else R.mipmap.mine_ic_invited_poster_normal
        )
        if (state) {
            (mActivity as InvitedUserActivity).onSetCurrentSelectPoster(currentPosition)
        }
    }

    /**
     * Uses the fields bindView filled, and with no data nothing loads and both flags stay false.
     * The QR code comes from the activity only when its bitmap exists and is not recycled;
     * otherwise it waits for a later loadQrcode call.
     */
    override fun initData() {
        data?.let {
            loadPoster(it)
            posterImageUrl = it.image ?: ""
            if (currentPosition == 0) {
                mIvSelector.setImageResource(R.mipmap.mine_ic_invited_poster_selector)
            }

            if (mActivity != null && !mActivity.isFinishing) {
                val invitedActivity = (mActivity as InvitedUserActivity)
                val invitedBitmap = invitedActivity.invitedBitmap

                if (!enableLoadQrcode && invitedBitmap != null && !invitedBitmap.isRecycled) {
                    loadQrcode(invitedBitmap)
                }
            }
        }

    }

    override fun bindView() {
        if (arguments != null) {
            data = arguments!!.getSerializable("content") as PosterBanner?
            invitedCode = arguments!!.getString(INVITED_CODE)!!
            // getInt gives 0 when "position" is absent, so such a page acts as the preselected
            // first one.
            currentPosition = arguments!!.getInt("position")
        }
        mIvBg.setOnClickListener(this)

    }

    override fun provideLayoutId(): Int {
        return R.layout.mine_fragment_invited_poster
    }

    var posterImageUrl = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            // Selects this page and scrolls the activity's pager to it.
            R.id.mIvBg -> {
                onSelectOrCancelBg(true)
                ((mActivity as InvitedUserActivity).findViewById<ViewPager>(R.id.mViewPagerPoster)).currentItem =
                    currentPosition
            }
        }
    }

    /**
     * Cancelling the stored requests keeps their listeners from calling requireView after the
     * view is gone; initData starts them again when the pager makes a new view.
     */
    override fun onDestroyView() {
        glide1?.cancel(true)
        glide2?.cancel(true)
        super.onDestroyView()
    }

    override fun createPresenter(): MineInvitedPresenter {
        return MineInvitedPresenter(this)
    }

    override fun onRecordList(data: InvitedRecordListInfo?, error: StatusError?) {

    }

    override fun onSharePoster(data: File?, error: StatusError?) {

    }

    override fun onInvitedPoster(data: InvitedPosterInfo?, error: StatusError?) {

    }

    override fun onInvitedCallback(data: WriteInvitedInfo?, error: StatusError?) {

    }

    override fun onInvitedBitmap(data: Bitmap?, error: StatusError?, showProgress: Boolean) {
    }

}

/*
 * Shows one invite poster inside a pager of posters, using the banner, invite code and pager
 * position passed in its arguments. initView must run before initData, because initData reads the
 * fields that initView fills in. initData loads the banner image, the host activity's QR bitmap
 * and the formatted invite code. Tapping the banner marks this poster selected, reports it to the
 * host activity and moves the activity's pager to this position. The presenter callbacks do
 * nothing here.
 */
package com.cysarex.dorvotro_module_mine.invited.view

import android.graphics.Bitmap
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.widget.FrameLayout
import app.common.image.loader.ImageLoader
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseFragment
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.info.PosterBanner
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import com.cysarex.dorvotro_module_mine.invited.contract.IMineInvitedContract
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter
import kotlinx.android.synthetic.main.mine_fragment_invited_poster.*
import java.io.File

/**页面相关*/
class InvitedPosterFragment : BaseFragment<MineInvitedPresenter>(), IMineInvitedContract.View, View.OnClickListener {
    companion object {
        const val INVITED_CODE = "invited_code"
        /**
         * The keys written here must match the ones initView reads back.
         */
        fun newInstance(invitedCode: String, content: PosterBanner?, position: Int): InvitedPosterFragment {
            val bundle = Bundle().apply {
                putString(INVITED_CODE, invitedCode)
                putSerializable("content", content)
                putInt("position", position)
            }
            return InvitedPosterFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun initData() {
        // Nothing is drawn unless initView has set data; posterImageUrl becomes an empty string
        // when the banner has no image.
        data?.let {
            ImageLoader.with(this).radius(10).load(it?.image).into(mIvBg)
            (mActivity as InvitedUserActivity).let { activity ->
                posterImageUrl = it.image ?: ""
                // The QR image comes from the host activity's invitedBitmap, so this fragment must
                // be hosted by InvitedUserActivity or the cast throws.
                ImageLoader.with(this).image(activity.invitedBitmap).into(iv_qrcode)
            }

            // Of all the posters, only the one at position 0 gets the selected icon when it is
            // first shown.
            if (currentPosition == 0) {
                mIvSelector.setImageResource(R.mipmap.mine_ic_invited_poster_selector)
            }
            // Puts the invite code into the string resource's format placeholder.
            tv_invited_code.text = String.format(getString(R.string.mine_inivted_qrcode_s), invitedCode)
        }
    }

    override fun initView() {
        arguments?.let {
            data = it.getSerializable("content") as PosterBanner
            invitedCode = it.getString(INVITED_CODE)
            // Bundle.getInt returns 0 when the key is missing, which would replace the field's -1
            // default.
            currentPosition = it.getInt("position")
        }
        mIvBg.setOnClickListener(this)
    }

    var invitedCode: String = ""
    //当前的位置
    var currentPosition: Int = -1
    //当前海报图片地址
    var posterImageUrl: String = ""
    override fun onLayout(): Int {
        return R.layout.mine_fragment_invited_poster
    }

    var data: PosterBanner? = null

    override fun createPresenter(): MineInvitedPresenter {
        return MineInvitedPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBg -> {
                // Marks this poster selected and notifies the activity before the pager scrolls to
                // it.
                onSelectOrCancelBg(true)
                (mActivity as InvitedUserActivity).findViewById<ViewPager>(R.id.mViewPagerPoster).currentItem = currentPosition
            }
        }
    }

    /**
     * Returns the frame that holds this poster's views.
     */
    fun getPosterView(): FrameLayout = mFlbg

    /**
     * Passing false only resets the icon; only true notifies the host activity.
     */
    fun onSelectOrCancelBg(state: Boolean) {
        mIvSelector.setImageResource(if (state) R.mipmap.mine_ic_invited_poster_selector else R.mipmap.mine_ic_invited_poster_normal)
        if (state) {
            (mActivity as InvitedUserActivity).onSetCurrentSelectPoster(currentPosition)
        }
    }

    /**
     * This fragment does not use the presenter's results, so these callbacks are empty.
     */
    override fun onInvitedCallback(baseInfo: WriteInvitedInfo?, statusError: StatusError?) {
    }

    override fun onInvitedBitmap(bitmap: Bitmap?, statusError: StatusError?, showProgress: Boolean) {
    }

    override fun onRecordList(list: InvitedRecordListInfo?, statusError: StatusError?) {
    }

    override fun onSharePoster(file: File?, statusError: StatusError?) {
    }

    override fun onInvitedPoster(data: InvitedPosterInfo?, statusError: StatusError?) {
    }
}

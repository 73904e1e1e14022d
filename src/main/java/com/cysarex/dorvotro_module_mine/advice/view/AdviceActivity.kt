/*
 * Shows a feedback form with a text field and a horizontal photo row whose trailing empty string
 * acts as the add button. Tapping that slot asks for camera and storage permission, tapping a
 * photo previews all non-empty entries, and the delete icon removes one before phototCountState
 * restores the add slot. The submit button hands the text, adapter data and type to the presenter,
 * whose reply comes back through showAdviceResult as a dialog or a toast.
 */
package com.cysarex.dorvotro_module_mine.advice.view

import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.advice.adapter.AdvicePhotoAdapter
import com.cysarex.dorvotro_module_mine.advice.presenter.AdvicePresener
import com.zhihu.matisse.control.SelectMediaManage

import advice.view.AdviceFinishListener
import advice.view.AdviceMediaSelectListener
import advice.view.AdviceRefreshCallback
import app.image.KeyboardUtils
import app.loading.ImageLoaderHelper
import app.permission.PermissionManage
import module.mine.advice.contract.IAdviceContract

import kotlinx.android.synthetic.main.mine_activity_advice.*

@Route(path = "/AdviceActivity/AdviceActivity")
class AdviceActivity : BaseActivity<IAdviceContract.Presenter>(), IAdviceContract.View, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, TextWatcher, View.OnClickListener {
    // Wraps photoList and is created in initPhotoSetting, so it must not be read before that runs.
    lateinit var adapter: AdvicePhotoAdapter
    // TYPE_FIRST stays when the intent has no "type" extra; any value other than TYPE_FIRST gets
    // the second toolbar title.
    @JvmField
    @Autowired(name = "type")
    var type = TYPE_FIRST

    var photoList: MutableList<String> = mutableListOf()

    // The clicked photo slot; picked photos are inserted there.
    var position = 0

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2

        /**
         * Upper bound on photos; the empty add slot is not counted.
         */
        const val MAX_PHOTO_COUNT = 9
    }

    override fun createPresenter(): IAdviceContract.Presenter {
        return AdvicePresener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        this.position = position
        // An empty entry is the add slot, so tapping it only starts the permission request here.
        if (TextUtils.isEmpty(this.adapter.data[position])) {
            //请求权限
            checkPermission()
        } else {
            val bigUrlList = mutableListOf<String>()
            for (i in 0 until this.adapter.data.size) {
                val url = this.adapter.data[i]
                if (!TextUtils.isEmpty(url)) {
                    bigUrlList.add(url)
                }
            }
            // The empty add slot is skipped, and position is passed unchanged as the starting
            // index.
            ImageLoaderHelper.previewImagesAt(this, bigUrlList, position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.ivDelete) {
            // Deleting from a full row of nine photos leaves no empty slot, so phototCountState
            // appends it again.
            this.adapter.remove(position)
            phototCountState()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBtnSubmit -> {
                val content = mEdtContent.text.toString()
                presenter.submitAdvice(content, adapter.data, type)
            }
        }
    }

    override fun showAdviceResult(result: BaseInfo?, error: StatusError?) {
        if (result != null) {
            // A non-null result takes precedence over error; the dialog shows result.message, and
            // its tv_enter button gets AdviceFinishListener.
            AndDialog.a(this)
                .e()
                .b(false)
                .a(false)
                .a(R.id.tv_text, result.message)
                .a(R.layout.mine_dialog_advice_succeed)
                .a(R.id.tv_enter, this.getString(R.string.mine_i_know), AdviceFinishListener(this))
                .a().i()
        } else {
            showToast(error?.errText)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val content = mEdtContent.text.toString()
        // Any non-empty text, even only spaces, enables submitting.
        mBtnSubmit.isEnabled = !TextUtils.isEmpty(content)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun initData() {
        // Registers this activity as watcher so that afterTextChanged gates the submit button.
        mEdtContent.addTextChangedListener(this)
        KeyboardUtils.showKeyboard(mEdtContent)
    }

    override fun initView() {
        initPhotoSetting()
        mBtnSubmit.setOnClickListener(this)
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_advice
    }

    override fun setToolbar() {
        setToolbarTitle(this.getString(if (type == TYPE_FIRST) R.string.mine_advice_toolbar_1 else R.string.mine_advice_toolbar_2))
    }

    fun checkPermission() {
        // AdviceRefreshCallback receives the outcome of asking for camera and storage access.
        PermissionManage.requestPermissions(
            context,
            AdviceRefreshCallback(this@AdviceActivity),
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 初始化照片设置
     */
    fun initPhotoSetting() {
        // The empty string is the add-button placeholder, so the list starts with only it.
        val lastAddBtn: String = ""
        photoList.add(lastAddBtn)
        adapter = AdvicePhotoAdapter(photoList)
        mRvPhoto.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        mRvPhoto.adapter = adapter
    }

    /**
     * 照片张数计数判断
     */
    fun phototCountState() {
        val cuurentData = adapter.data
        // The last entry shows whether the add slot is still present.
        val addBtn = cuurentData[cuurentData.size - 1]
        // Ten entries mean nine photos plus a trailing slot, so index 9 is dropped to cap the row
        // at nine; below that, an empty slot is appended only when the last entry is a photo.
        if (cuurentData.size > MAX_PHOTO_COUNT) {
            adapter.remove(MAX_PHOTO_COUNT)
        } else {
            if (!TextUtils.isEmpty(addBtn)) {
                adapter.addData("")
            }
        }
    }

    /**
     * 选择照片
     */
    fun selectPhoto() {
        // data.size counts the add slot: with 3 photos plus it, size 4 gives 9 - 4 + 1 = 6 more
        // picks.
        var maxCount = MAX_PHOTO_COUNT - adapter.data.size + 1
        // With only the add slot present, up to nine photos can be picked.
        if (adapter.data.size == 1) {
            maxCount = MAX_PHOTO_COUNT
        }
        SelectMediaManage.from(this)
            .chosePhoto()
            .maxCount(maxCount)
            .showCamera(true)
            .forResult(AdviceMediaSelectListener(this))
    }
}

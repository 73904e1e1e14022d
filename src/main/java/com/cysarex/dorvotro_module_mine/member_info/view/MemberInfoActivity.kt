/*
 * Shows a member's avatar, nickname, sex and area, and lets the user edit them. Member data comes
 * from the route extra or from presenter.reload, which calls back into showMemberInfo, and
 * showData puts it into the views with placeholder texts where a field is empty. Nickname and area
 * edits come back through onActivityResult, and sex comes from a picker; the toolbar Save button
 * reads the views back in upChangeMemberInfo and sends only changed data to the presenter. The
 * avatar takes a separate path: permission check, then the cropped photo picker, uploadFile, and
 * showUploadFile, which updates only the face. showBaseInfo handles the result of either update.
 */
package com.cysarex.dorvotro_module_mine.member_info.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.widget.image.ImageLoader.loadImage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.lib_res.event.LoginStateEvent
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import com.cysarex.dorvotro_module_mine.member_info.contract.IMemberInfoContract
import com.cysarex.dorvotro_module_mine.member_info.presenter.MemberInfoPresenter
import com.cysarex.dorvotro_module_mine.settings.view.SelectAreaActivity
import com.yanzhenjie.permission.AndPermission
import com.zhihu.matisse.control.SelectMediaManage
import kotlinx.android.synthetic.main.mine_activity_member_info.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/MemberInfoActivity/MemberInfoActivity")
class MemberInfoActivity : BaseActivity<IMemberInfoContract.Presenter>(), IMemberInfoContract.View, View.OnClickListener {
    private val TAG = "MemberInfoActivity"

    @Autowired(name = "content")
    @JvmField
    var memberInfo: MemberInfo.ResultBean.MemberBean? = null

    private lateinit var pvSex: OptionsPickerView<Any>
    private var sexList: ArrayList<Any> = arrayListOf()
    var changeAddressFlag = false
    var memberNewFace: String = ""

    private fun upChangeMemberInfo() {
        // The "请设置" placeholder written by showData is turned into an empty nickname, so it is
        // never sent as a real name.
        val nickName: String = tv_nickname.text.toString().let { if (TextUtils.equals(it, "请设置")) "" else it }
        val sex = tv_sex.text.toString()
        // Maps the shown text back to the code that showData decodes: the placeholder gives "",
        // "男" gives "1", and any other text gives "0".
        val sexS = when {
            TextUtils.equals(sex,"请选择") -> ""
            TextUtils.equals(sex,"男")-> "1"
            else -> "0"
        }
        val address: String = tv_area.text.toString()
        // Spaces between province, city and region become commas, so "A B C" is sent as "A,B,C".
        var address2  = address.replace(" ", ",")
        address2 = if (TextUtils.equals(address2, "请选择")) {""}
        else address2

        val address3 = "${memberInfo?.provinceName} ${memberInfo?.cityName} ${memberInfo?.regionName}"
            // Returns without a request when the nickname, the sex code and the area string all
            // equal the values held in memberInfo.
            if (TextUtils.equals(nickName, memberInfo?.nickname) &&
            TextUtils.equals(sexS,memberInfo?.sex) &&
            TextUtils.equals(address2, address3))
        return
        // The face argument is left empty here, because avatar changes are sent separately from
        // showUploadFile.
        presenter.updateMemberInfo(nickName, "", sexS, address2, true)
    }

    private fun checkPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
            .onGranted { selectAvatar() }
            .onDenied { }
            .start()

    }

    private fun initPvSex() {
        // The selected index points into sexList, which initData fills with "男" and "女", and the
        // chosen entry's text is written into tv_sex.
        pvSex = OptionsPickerBuilder(this) { options1, _, _, _ ->
            tv_sex.text = sexList[options1].toString()
        }
            .setLayoutRes(R.layout.mine_options_pickerview_layout) { v ->
                v.findViewById<View>(R.id.tv_finish).setOnClickListener {
                    // The custom layout's finish button replaces the default confirm button:
                    // returnData passes the current selection to the listener above, and the
                    // picker is then closed.
                    pvSex.returnData()
                    pvSex.dismiss()
                }
            }
            .setLineSpacingMultiplier(2.0F)
            .setContentTextSize(14).build()
        pvSex.setPicker(sexList)
    }

    private fun selectAvatar() {
        // Allows one photo, from the gallery or the camera, cropped to a square, and uploads the
        // first returned path.
        SelectMediaManage.from(this)
            .chosePhoto()
            .maxCount(1)
            .showCamera(true)
            .useClip(true)
            .clipScale(1, 1)
            .forResult { _, _, paths -> presenter.uploadFile(paths[0]) }
    }

    /**
     * Shown only when the area was changed; only the confirm button goes on to upChangeMemberInfo,
     * and the other button just closes the dialog.
     */
    private fun showChangeAddressDialog() {
        AndDialog.with(this).builder()
            .setLayout(R.layout.res_common_dialog_1)
            .setTitle(R.id.tv_title,"温馨提示")
            .setText(R.id.tv_content,"地区只能设置一次,设置过后将不能进行修改,地址的设置将跟您所在的区域收益关联,请设置您真是的所在地")
            .setButton(R.id.tv_left,"我在想想") { dialog -> dialog.dismiss() }
            .setButton(R.id.tv_right,"确认保存") { dialog ->
                dialog.dismiss()
                upChangeMemberInfo()
            }
            .build().show()
    }

    companion object {
        //图片 编码
        const val REQUEST_CODE_PICK_AVATAR = 0x0064
        //昵称 编码
        const val REQUEST_CODE_NICKNAME = 0x000A
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x006F is the request code used when opening SelectAreaActivity in onClick. Setting
        // changeAddressFlag makes Save show the confirmation dialog first. Missing extras are
        // turned into the text "null" by the string template.
        if (requestCode == 0x006F && resultCode == Activity.RESULT_OK){
            changeAddressFlag = true
            tv_area.setText("${data?.getStringExtra("province")} ${data?.getStringExtra("city")} ${data?.getStringExtra("region")}")
        }else if (requestCode == REQUEST_CODE_NICKNAME && resultCode == Activity.RESULT_OK){
            // SetNicknameActivity is given the current nickname and sends the new one back under
            // the same "name" key.
            val name = data?.getStringExtra("name")
            tv_nickname.setText(name)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_avatar -> { checkPermission() }
            R.id.tv_nickname -> {
                startActivityForResult(Intent(this, SetNicknameActivity::class.java)
                    .putExtra("name", memberInfo?.nickname), REQUEST_CODE_NICKNAME)
            }
            R.id.tv_sex -> { pvSex.show() }
            R.id.tv_area -> {
                // The area picker opens only while isFirstArea is 0; a null memberInfo also makes
                // this false, so nothing opens.
                if (memberInfo?.isFirstArea == 0) {
                    startActivityForResult(
                        Intent(this, SelectAreaActivity::class.java)
                            .putExtra("province", memberInfo?.provinceName)
                            .putExtra("city", memberInfo?.cityName)
                            .putExtra("region", memberInfo?.regionName), 0x006F
                    )
                }
            }
        }
    }

    override fun initData() {
        sexList.add("男")
        sexList.add("女")
        // Member data passed in through the route is shown directly. Without it, the presenter
        // reloads it and showMemberInfo fills both memberInfo and the views.
        if (memberInfo != null){
            showData(memberInfo)
        }else{
            presenter.reload()
        }
    }

    override fun initView() {
        iv_avatar.setOnClickListener(this)
        tv_nickname.setOnClickListener(this)
        tv_sex.setOnClickListener(this)
        tv_area.setOnClickListener(this)
        initPvSex()
    }

    override fun onLayout(): Int = R.layout.mine_activity_member_info

    override fun setToolbar() {
        setToolbarTitle("个人信息")
        val tvToolbarRight: TextView = findViewById(R.id.tv_toolbar_right)
        tvToolbarRight.visibility = View.VISIBLE
        tvToolbarRight.text = "保存"
        tvToolbarRight.setTextColor(ContextCompat.getColor(this, R.color.res_colorAccentApp))
        tvToolbarRight.setOnClickListener {
            // A changed area needs confirmation in the dialog; other changes are sent straight
            // away.
            if (changeAddressFlag) showChangeAddressDialog() else upChangeMemberInfo()
        }
    }

    override fun createPresenter(): IMemberInfoContract.Presenter = MemberInfoPresenter(this)

    private fun getTime(date: Date): String? {
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        return format.format(date)
    }

    /**
     * A null member leaves the views unchanged.
     */
    fun showData(member: MemberInfo.ResultBean.MemberBean?) {
        if (member != null) {
            iv_avatar.loadImage(this, url = member.face)
            tv_nickname.text = if (member.nickname.isNullOrEmpty()) "请设置" else member.nickname
            // "1" is shown as "男", any other non-empty code as "女", and an empty code as the "请选择"
            // placeholder.
            tv_sex.text = if (member.sex.isNullOrEmpty()) "请选择" else if (member.sex == "1") "男" else "女"
            tv_area.text =
                if (member.provinceName.isNullOrEmpty()) "请选择" else member.provinceName + " " + member.cityName + " " + member.regionName
            // When isFirstArea is 1, the area's compound drawables are cleared, and onClick no
            // longer opens the area picker.
            if ( member.isFirstArea == 1){
                tv_area.setCompoundDrawables(null, null,null, null)
            }
        }
    }

    override fun showMemberInfo(info: MemberInfo) {
        info.result?.member?.let {
            // Stored so that later comparisons in upChangeMemberInfo and the extras passed in
            // onClick use the reloaded values.
            memberInfo = it
            showData(it)
        }
    }

    override fun showUploadFile(info: UpLoadFileInfo) {
        // The first URL in the upload result is kept so that showBaseInfo can load it into the
        // avatar after the update succeeds.
        memberNewFace = info.result[0]
        presenter.updateMemberInfo("", memberNewFace, "", "",false)
    }

    override fun showBaseInfo(info: BaseInfo, fromRightBtn: Boolean) {
        // Posts a LoginStateEvent with 1 and sets returnResultOnBack on every successful update,
        // whether it came from Save or from the avatar.
        EventBus.getDefault().post(LoginStateEvent(1))
        returnResultOnBack = true
        // An update sent from Save closes the screen with RESULT_OK; an avatar-only update keeps
        // the screen open and shows the new face.
        if (fromRightBtn){
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }else{
            iv_avatar.loadImage(context, url = memberNewFace)
        }
    }
}

package com.cysarex.dorvotro_module_mine.member_info.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.member_info.contract.ISetNicknameContract
import com.cysarex.dorvotro_module_mine.member_info.presenter.SetNicknamePresenter
import com.cysarex.lib_mvp.view.BaseActivity
import kotlinx.android.synthetic.main.mine_activity_set_nickname.*
import mine.member.listener.NicknameSaveClickListener

/**
 * 编辑昵称: the name sent as "name"; 保存 returns a changed name to the caller (NicknameSaveClickListener).
 */
class SetNicknameActivity : BaseActivity<ISetNicknameContract.Presenter>(), ISetNicknameContract.View {

    /**
     * The starting name is kept so the save listener can tell whether the user changed it.
     */
    var originalNickname: String? = null

    override fun createPresenter(): ISetNicknameContract.Presenter = SetNicknamePresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_set_nickname

    override fun setToolbar() {
        setToolbarTitle("修改昵称")
        val tvToolbarRight: TextView = findViewById(R.id.tv_toolbar_right)
        tvToolbarRight.visibility = View.VISIBLE
        tvToolbarRight.text = "保存"
        tvToolbarRight.setTextColor(ContextCompat.getColor(this, R.color.res_colorAccentApp))
        // Save is a text button on the toolbar, shown only on this screen.
        tvToolbarRight.setOnClickListener(NicknameSaveClickListener(this))
    }

    override fun initData() {
        // Without a "name" extra this is null, and the field then starts empty.
        originalNickname = intent.getStringExtra("name")
        edt_input_nickname.setText(originalNickname)
    }
}

package com.cysarex.dorvotro_module_mine.member_info.view

import com.alibaba.android.arouter.facade.template.ISyringe
import com.cysarex.lib_res.data.MemberInfo

/**
 * Copies the "content" extra (the member, sent with withSerializable) into MemberInfoActivity's
 * memberInfo; without it the field stays null and the screen loads the member.
 */
class `MemberInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MemberInfoActivity
        // A missing extra gives null; a "content" extra of any other type throws
        // ClassCastException.
        substitute.memberInfo = substitute.intent.getSerializableExtra("content") as MemberInfo.ResultBean.MemberBean?
    }
}

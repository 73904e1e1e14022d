package com.cysarex.lib_res.event

import com.cysarex.lib_res.data.MemberInfo

/**
 * 更新会员信息事件
 */
class RefreshMemberEvent(var data:MemberInfo) {
}

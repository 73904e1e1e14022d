package com.cysarex.lib_res.event

/**
 * 登录状态事件: state 1 after a login, 2 after a logout.
 */
class LoginStateEvent(var state: Int)

/*
 * Turns an integer target code into an ARouter navigation. Each known code builds one fixed route
 * path and navigates to it at once. Codes 2 and 7 both open the same main path and differ only in
 * the position extra, which is 1 for code 2 and 0 for code 7.
 */
package com.cysarex.dorvotro_module_money.daytask.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由管理
 */
object RouteNavigator {

    /**
     * Codes with no branch, such as 1 or 3, reach the empty else branch and navigate nowhere.
     * navigate(4), for example, builds the invited-user path and opens it with no extras.
     */
    fun navigate(target: Int) {
        when (target) {

            2 -> {
                ARouter.getInstance().build("/MainActivity/MainActivity")
                        .withInt("position", 1)
                        .navigation()
            }

            4 -> {
                ARouter.getInstance().build("/InvitedUserActivity/InvitedUserActivity")
                        .navigation()
            }
            5 -> {
                ARouter.getInstance().build("/ArticleMainActivity/ArticleMainActivity")
                        .navigation()
            }
            6 -> {
                ARouter.getInstance().build("/VideoHomeActivity/VideoHomeActivity")
                        .navigation()
            }
            7 -> {
                ARouter.getInstance().build("/MainActivity/MainActivity")
                        .withInt("position", 0)
                        .navigation()
            }
            8 -> {
                ARouter.getInstance().build("/MemberInfoActivity/MemberInfoActivity")
                        .navigation()
            }

            9 -> {
                ARouter.getInstance().build("/RealNameAuthenticationActivity/RealNameAuthenticationActivity")
                        .navigation()
            }
            10 -> {
                ARouter.getInstance().build("/MineInvitedActivity/MineInvitedActivity").navigation()
            }
            else -> {
            }
        }
    }
}

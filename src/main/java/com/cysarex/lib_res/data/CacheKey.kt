package com.cysarex.lib_res.data

/**
 *description:缓存key
 */
object CacheKey {
    /**
     * 首页模块信息
     */
    const val HOME_STORE = "StoreHomeInfo"


    /**
     * 关于信息
     */
    const val ABOUT_INF0 = "AboutAppInfo"

    /**
     * 我的 数据
     */
    const val MINE_INDEX = "MineIndexInfo"

    /**
     * 我的 会员信息
     */
    const val MEMBER_INFO = "MemberInfo"

    /**
     * 我的 菜单信息
     */
    const val MEMBER_MENU = "MemberMenu"

    /**
     * 消息列表
     */
    const val MESSAGE_LIST = "MESSAGE_LIST"

    /**
     * 消息首页
     */
    const val MESSAGE_HOME  = "MESSAGE_HOME"

    /**
     * 海报列表
     */

    const val POSTER_LIST  = "poster_list"
}

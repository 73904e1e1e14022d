/*
 * Holds the store module's endpoint URLs as companion values, each built by appending a path to
 * baseUrl, so changing baseUrl moves every endpoint at once.
 */
package store.api

class StoreApi {

    companion object {
        /**
         * Every URL below is computed from this value when the companion object initializes.
         */
        val baseUrl = "http://shop.example"

        //获取导航栏目
        val unionIndexUrl = baseUrl + "/union/index"

        //获取子导航列表接口
        val materialChildUrl = baseUrl + "/union/material_child"

        //获取商品列表接口
        val goodsListUrl = baseUrl + "/union/goods_list"

        //获取会员信息
        val memberInfoUrl = baseUrl + "/user/yz_member_info"

        //首页banner
        val bannerUrl = baseUrl + "/user/banner"

        //返回攻略
        val strategyUrl = baseUrl + "/union/strategy"

        //生成链接
        val tpwdCreateUrl = baseUrl + "/union/tpwd_create"

        //获取抢购商品
        val qgGoodsUrl = baseUrl + "/union/qg_goods"

        //首页弹出窗口
        val homePopupUrl = baseUrl + "/applis/home_popup_window"

        //获取平台分类列表
        val platformTypeListUrl = baseUrl + "/union/platform_type_list"

    }

}

/*
 * Holds the request addresses as compile-time constants, which the models pass straight to OkGo.
 * Most point at the app's own server under the applis, user and union paths. The two news
 * endpoints point at the external news API.
 */
package network.urls

/**
 * 存放所有请求地址url
 */
object ApiUrls {

    const val baseUrl = "http://app-server.example"
    const val bannerListUrl = "http://app-server.example/applis/applicationBanner_list"
    const val applicationListUrl = "http://app-server.example/applis/application_list"

    const val makeMoneyMenuListUrl = "http://app-server.example/applis/make_money_menu_list"
    const val applicationDetailsUrl = "http://app-server.example/applis/application_details"

    const val signListUrl = "http://app-server.example/user/yz_sign_list"
    const val addSignUrl = "http://app-server.example/user/yz_add_sign"
    const val taskListUrl = "http://app-server.example/user/yz_task_list"
    const val receiveAwardUrl = "http://app-server.example/user/yz_receive_award"

    const val createQrCodeUrl = "http://app-server.example/applis/create_qrCode"
    const val getTrillUrl = "http://app-server.example/applis/get_trill"
    const val articleInfoUrl = "http://app-server.example/applis/yz_article_info"
    const val getBrowseAwardUrl = "http://app-server.example/union/yz_get_browse_award"

    /**
     * The appkey already sits in these URLs' query strings, so callers add only channel, start and
     * num as request parameters.
     */
    const val newsChannelUrl = "https://api.jisuapi.com/news/channel?appkey=YOUR_APP_KEY"
    const val newsGetUrl = "https://api.jisuapi.com/news/get?appkey=YOUR_APP_KEY"
    const val publicLinkUrl = "http://app-server.example/applis/public_Link"
    const val shareTaskUrl = "http://app-server.example/user/yz_share_task"
}

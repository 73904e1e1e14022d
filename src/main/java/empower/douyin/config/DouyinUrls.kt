/*
 * Builds the endpoint addresses for the short-video account features by appending fixed paths to
 * one base address, and exposes them through read-only getters.
 */
package empower.douyin.config

object DouyinUrls {


    private val BASE_URL = "http://acme.example"

    val trillUrl: String
        get() = GET_TRILL_URL

    val baseUrl: String
        get() = BASE_URL

    val addTrillNumberUrl: String
        get() = ADD_TRILL_NUMBER_URL

    val deleteTrillUrl: String
        get() = DELETE_TRILL_URL


    /**
     * These path values read BASE_URL while the object initialises, so BASE_URL must stay declared
     * above them.
     */
    private val GET_TRILL_URL = BASE_URL + "/applis/get_trill"//获取抖音信息


    private val ADD_TRILL_NUMBER_URL = "$BASE_URL/applis/add_trillNumber" //用户添加获取授权


    private val DELETE_TRILL_URL = BASE_URL + "/applis/delete_trill"//删除授权
}

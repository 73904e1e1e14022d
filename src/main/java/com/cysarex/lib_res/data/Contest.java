/*
 * Gathers shared constants for passing values around the app: string keys for search, login
 * return, links, images, version checks, signed requests, regions, goods, accounts, platforms and
 * paging, plus one request code and one default status.
 */
package com.cysarex.lib_res.data;

//消息传递
public class Contest {
    public static final String INTENT_KEY_SEARCH = "intent_key_search";
    /**
     * 先记录activity名称，再跳转登陆
     */
    public static final String PRE_CLASS_NAME = "pre_class_name";

    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";

    /**
     * Screens that share this request code cannot tell their results apart by code alone.
     */
    public static final int COMMON_REQUEST_CODE = 1;
    //图片
    public static final String IMAGE = "image";

    //版本更新
    public static final String CLIENT_TYPE = "clientType";
    public static final String VERSION = "version";
    public static final String VERSION_CODE = "versionCode";
    public static final String CONTENT = "content";
    public static final String PATH = "path";
    public static final String TYPE = "type";
    public static final String TIMESTAMP = "timestamp";
    public static final String SIGN = "sign";
    public static final String ANDROID = "android";
    public static final String COOKIE = "cookie";
    /**
     * 地址
     */
    public static final String REGION = "region";
    /**
     * 地址层别
     */
    public static final String POSITION = "position";
    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String APP_USER_ACCOUNTPHONE = "appUserAccount";
    /**
     * The two account constants hold different strings, so they address separate entries even
     * though their names differ only by the trailing 1.
     */
    public static final String APP_USER_ACCOUNTPHONE1 = "appUserAccount1";

    /**
     * Set to -1 as a default status value.
     */
    public static final int JSON_DEFAULT_STATUS = -1;


    //跳宝贝物料和宝贝id
    public static final String MATERIAID = "materialId";
    public static final String ITEMID = "itemId";

    //从客户端跳转到宝贝页的携带参数
    public static final String TOKEN = "token";
    public static final String SHOPNAME = "shopName";
    public static final String COVERIMAGE = "coverImage";
    public static final String PRICE = "price";
    public static final String LOWESTCOUPONPRICE = "lowestCouponPrice";
    public static final String SKUNAME = "skuName";
    public static final String CITY = "city";
    /**
     * SEYNAME holds the key "keyName"; search by the value, not the constant name, when tracing
     * where it is read.
     */
    public static final String SEYNAME = "keyName";
    public static final String PHONE = "phone";
    public static final String PROVINCE = "province";
    /**
     * These two keys use snake case ("can_city", "can_region") while most keys here are camel
     * case, so the receiving side must spell them the same way.
     */
    public static final String CANCITY = "can_city";
    public static final String CANREGION = "can_region";

    public static final String PLATFORMTYPE = "platformType";
    public static final String PLATFORMID = "platformId";
    public static final String PAGERSIZE = "pageSize";

    /**
     * CLICKUREL holds the string "clickUrl".
     */
    public static final String CLICKUREL = "clickUrl";
}

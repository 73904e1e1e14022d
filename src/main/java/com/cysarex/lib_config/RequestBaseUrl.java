/*
 * Server base addresses and full endpoint URLs kept as static strings, each endpoint made by
 * appending a path to RELEASE_API. requestUrType starts at -1, apart from the two type values 0
 * and 1.
 */
package com.cysarex.lib_config;

/**
 * 接口总头
 */
public class RequestBaseUrl {
    public static final int CHANGE_IP_REQUEST_DEBUG_TYPE = 0;
    public static final int CHANGE_IP_REQUEST_REALEASE_TYPE = 1;
    public static int requestUrType = -1;
    public static String getH5Api() {
        return RELEASE_API + "/h5";
    }
    public static final String SHARE_URL = "http://api.example/user/share_info";//分享
    public static final String DEBUG_API = "http://debug.example";
    public static final String RELEASE_API = "http://api.example";//release
    public static final String BASE_API = RELEASE_API;//online
    public static final String SEND_MESSAGE = RELEASE_API + "/user/sentMsg";//发送短信接口地址
    public static final String ALIPAY_AUTH = RELEASE_API + "/user/alipay_sign";//阿里认证
    public static final String UPLOAD_SAVE = RELEASE_API + "/user/upload_save";//上传图片
    /**
     * RELEASE_API is a compile-time constant, so it is already set when this initializer calls
     * getH5Api(). The result is RELEASE_API + "/h5/#/pages/agreement/index?id=", and a caller
     * appends the id.
     */
    public static final String AGREEMENT = getH5Api() + "/#/pages/agreement/index?id=";//签署协议
}

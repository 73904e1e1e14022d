package com.cysarex.lib_config;

/**
 * 基础编译标记<br />
 */
public class SettingConfig {

    /**
     * 是否开启DEBUG模式<br />
     */
    public static final boolean DEBUG = false;

    /**
     * 是否开启列表尾部增加显示空图布局(默认开启)<br />
     */
    public static final boolean ENABLE_SHOW_EMPTY_LIST_VIEW = true;

    /**
     * 是否开启其他商城尾部(默认开启)<br />
     */
    public static final boolean ENABLE_SHOW_OTHER_FOOTER = true;


    /**
     * 控制Activity启动动画<br />
     */
    public static final boolean ENABLE_CONTROL_ACTIVITY_START_ANIMATION = true;

    /**
     * 控制Activity关闭动画<br />
     */
    public static final boolean ENABLE_CONTROL_ACTIVITY_FINISH_ANIMATION = true;

    /**
     * 控制字体大小<br />
     */
    public static final boolean ENABLE_CONTROL_TEXT_SIZE = true;

    /**
     * 开启快速点击次数--更改请求地址<br />
     */
    public static final int ENABLE_CHANGE_IP_CLICK_COUNT = 5;

    /**
     * http请求服务器成功返回code<br />
     */
    public static final int HTTP_CONNECT_SUCCEED_CODE = 1;

    /**
     * http请求服务器出现未知错误<br />
     */
    public static final int HTTP_CONNECT_ERROR_CODE = -1;

    /**
     * http无效登入<br />
     */
    public static final int HTTP_INVAILABLE_LOGIN_CODE = 2;

    /**
     * http用户尚未认证<br />
     */
    public static final int HTTP_CONNECT_ERROR_2_CODE = 3;

    /**
     * http用户尚未付费<br />
     */
    public static final int HTTP_CONNECT_ERROR_3_CODE = 4;

    /**
     * 开启广告时间<br />
     */
    public static final long AD_ENABLE_OPEN_TIME = 1000 * 60 * 2;

    /**
     * 最小软件更新时间<br />
     */
    public static final long UPDATE_ENABLE_OPEN_TIME = 1000 * 60 * 2;

    /**
     * 页面默认开始请求数据索引<br />
     */
    public static final int DEFAULT_LIST_START_INDEX = 1;

    /**
     * 页面默认下一次开始请求数据索引<br />
     */
    public static final int NEXT_LIST_START_INDEX = 2;


    /**
     * 分页大小<br />
     */
    public static final int PAGER_SIZE = 10;

    /**
     * 屏幕高度<br />
     */
    public static int SOFT_HEIGHT;


    /**
     * 显示尾部的LIST的最小行数<br />
     */
    public static final int LIST_MIN_COUNT_SHOW_FOOTER = 5;

    /**
     * 隐藏抖音导流<br />
     */
    public static final boolean ENABLE_OPEN_DOUYIN_DELIVER = false;

    /**
     * 隐藏首页入口<br />
     */
    public static final boolean HIDE_HOME_ENTRANCE = false;

    /**
     * 隐藏抖音入口<br />
     */
    public static final boolean HIDE_DOUYIN_ENTRANCE = true;

    /**
     * 开启服务器切换按钮<br />
     */
    public static final boolean HIDEN = false;

}

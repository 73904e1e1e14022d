/*
 * Plain data holder for home-screen configuration: screen height, an init flag, the request
 * address type, a push switch, splash and guide markers, and millisecond timestamps. It has one
 * getter/setter pair per field. It can be built empty, keeping the field defaults, or with all
 * twelve values at once. Nothing in it computes or checks a value; callers decide what each
 * timestamp holds.
 */
package com.cysarex.lib_db.data;

/**
* 首页相关配置信息
*/
public class ConfigInfo {
    /**
     * A boxed Long, so it stays null in an instance built with the no-arg constructor until setId
     * is called.
     */
    public Long id;
     
    /**
    * 屏幕高度
    */
    public int softHeight;

    /**
    * 是否有初始化配置
    */
    public int isInit;

    /**
     * 请求网络地址类型<br />
     */
    public int requestUrlType=1;

    /**
     * 是否开启推送<br />
     */
    public boolean enablePush=true;

    /**
    * 开屏标志
    */
    public String startSign;

    /**
    * 开屏页图片
    */
    public String startImgUrl;

    /**
    * 引导页标志
    */
    public String guideSign;

    /**
    * 最后激活时间(毫秒)
    */
    public long lastOpenTime;

    /**
    * 最后软件更新时间(毫秒)
    */
    public long lastCheckUpdateTime;

    /**
     * 上次关闭推送时间戳<br />
     */
    public long lastCloeseEnablePushTime;

    /**
     * 次日0点时间戳<br />
     */
    public long nearNextDayTime;

    /**
     * Overwrites every field initializer. Passing 0 and false gives requestUrlType 0 and push off,
     * not the defaults of 1 and true.
     */
    public ConfigInfo(Long id, int softHeight, int isInit, int requestUrlType, boolean enablePush, String startSign, String startImgUrl, String guideSign, long lastOpenTime, long lastCheckUpdateTime, long lastCloeseEnablePushTime, long nearNextDayTime) {
        this.id = id;
        this.softHeight = softHeight;
        this.isInit = isInit;
        this.requestUrlType = requestUrlType;
        this.enablePush = enablePush;
        this.startSign = startSign;
        this.startImgUrl = startImgUrl;
        this.guideSign = guideSign;
        this.lastOpenTime = lastOpenTime;
        this.lastCheckUpdateTime = lastCheckUpdateTime;
        this.lastCloeseEnablePushTime = lastCloeseEnablePushTime;
        this.nearNextDayTime = nearNextDayTime;
    }

    /**
     * Keeps the declared defaults: requestUrlType 1 and enablePush true. Other numbers are 0 and
     * strings are null.
     */
    public ConfigInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSoftHeight() {
        return this.softHeight;
    }

    public void setSoftHeight(int softHeight) {
        this.softHeight = softHeight;
    }

    public int getIsInit() {
        return this.isInit;
    }

    public void setIsInit(int isInit) {
        this.isInit = isInit;
    }

    public int getRequestUrlType() {
        return this.requestUrlType;
    }

    /**
     * The default 1 matches RequestBaseUrl.CHANGE_IP_REQUEST_REALEASE_TYPE and 0 matches the debug
     * type. Any int is stored without a check.
     */
    public void setRequestUrlType(int requestUrlType) {
        this.requestUrlType = requestUrlType;
    }

    public String getStartSign() {
        return this.startSign;
    }

    public void setStartSign(String startSign) {
        this.startSign = startSign;
    }

    public String getStartImgUrl() {
        return this.startImgUrl;
    }

    public void setStartImgUrl(String startImgUrl) {
        this.startImgUrl = startImgUrl;
    }

    public String getGuideSign() {
        return this.guideSign;
    }

    public void setGuideSign(String guideSign) {
        this.guideSign = guideSign;
    }

    public long getLastOpenTime() {
        return this.lastOpenTime;
    }

    /**
     * Milliseconds, like lastCheckUpdateTime and the other time fields. It is stored as given,
     * with no conversion.
     */
    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public long getLastCheckUpdateTime() {
        return this.lastCheckUpdateTime;
    }

    public void setLastCheckUpdateTime(long lastCheckUpdateTime) {
        this.lastCheckUpdateTime = lastCheckUpdateTime;
    }
    /**
     * Named with a get prefix rather than is, like getIsRegister in UserInfo.
     */
    public boolean getEnablePush() {
        return this.enablePush;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public long getLastCloeseEnablePushTime() {
        return this.lastCloeseEnablePushTime;
    }

    public void setLastCloeseEnablePushTime(long lastCloeseEnablePushTime) {
        this.lastCloeseEnablePushTime = lastCloeseEnablePushTime;
    }

    public long getNearNextDayTime() {
        return this.nearNextDayTime;
    }

    /**
     * Stored as given. Nothing here derives the next-midnight value from the current time.
     */
    public void setNearNextDayTime(long nearNextDayTime) {
        this.nearNextDayTime = nearNextDayTime;
    }
}

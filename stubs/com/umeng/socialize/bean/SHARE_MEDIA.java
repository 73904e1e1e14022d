// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves: the share and
// sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA,
    ALIPAY
}

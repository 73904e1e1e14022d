/*
 * Empty subclass; all WeChat callback handling comes from the social library's WXCallbackActivity.
 */
package com.cysarex.lib_share.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

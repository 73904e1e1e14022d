// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves. Plain
// stand-in for the activity WeChat calls back into: no WeChat request is ever made by the
// stand-in SDK, so there is nothing to handle and it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Receives WeChat Pay results: the activity hands its launching intent, and any later one, to the
 * WeChat API, which calls back onResp. onResp maps the result code to 1 for success, 2 for cancel
 * or 3 for error, shows a short toast, posts a PayStatus event on the default EventBus and closes
 * the activity.
 */
package com.cysarex.lib_pay.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.ToastUtils;
import app.auth.PayStatus;

import org.greenrobot.eventbus.EventBus;
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxApi = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent being handled, since this
        // activity can be reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        //微信回调
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 1 支付成功，2 支付取消，3 支付错误
        int statusCode = 3;
        // ERR_AUTH_DENIED and every code not listed keep the starting value 3, so they are
        // reported as payment errors.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: // 用户同意
                statusCode = 1;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                statusCode = 2;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //不允许操作
                break;
        }
        String text = getResultMessage(statusCode);
        ToastUtils.showShort(text);
        // Subscribers learn the result only from this event, because the activity finishes right
        // after posting it.
        EventBus.getDefault().post(new PayStatus(statusCode));
        finish();
    }

    /**
     * Any code other than 1 or 2 falls through to the error text; for example, 3 gives "支付错误".
     */
    private String getResultMessage(int resultCode) {
        if (resultCode == 1) {
            return "支付成功";
        } else if (resultCode == 2) {
            return "支付取消";
        }
        return "支付错误";
    }
}

/*
 * Starts a payment for one order. The constructor attaches to the activity's lifecycle and posts
 * an order request tagged with its start time. The server reply goes through dispatchResult into
 * handleServerResponse, which either runs an Alipay call on a worker thread that posts its result
 * map to the handler, or sends a WeChat PayReq. On the activity's ON_DESTROY event, it interrupts
 * the worker, releases every helper, clears queued messages and cancels the request by its tag.
 */
package com.cysarex.lib_pay;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.PayBuilder;
import app.pay.PayHandler;
import app.pay.PayRequestCallback;
import app.core.pay.bean.AuthInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayConnect implements LifecycleObserver {
    public IWXAPI wxApi;
    public AlipayTask alipayTask;
    public PayBuilder payParams;
    public Thread worker;
    @SuppressLint("HandlerLeak")
    public Handler handler = new PayHandler(this);
    public long startTime;

    public PayConnect(PayBuilder payParams) {
        this.payParams = payParams;
        // If the activity is already gone, no observer is added, so the destroy cleanup never runs
        // for this instance.
        if (this.payParams.activityRef.get() != null) {
            this.payParams.activityRef.get().getLifecycle().addObserver(this);
        }
        // Constructing the object sends the request, so payParams must be fully filled in
        // beforehand.
        requestOrder();
    }

    private void requestOrder() {
        Map<String, String> params = new HashMap<>();
        int payType = this.payParams.payType;
        params.put("orderNo", payParams.orderId);
        params.put("type", payParams.payType + "");
        params.put("payPassword", payParams.subject);
        params.put("platformType", "1");
        // The millisecond timestamp is the OkGo tag used for cancelling. Two instances created in
        // the same millisecond share a tag, so destroying one cancels both requests.
        startTime = System.currentTimeMillis();
        OkGo.<String>post(payParams.body).tag(startTime).params(params).execute(new
                PayRequestCallback(this, String.class));
    }

    /**
     * payV2 blocks, so interrupting the worker may not stop it. Releasing alipayTask nulls its
     * handler so a late result is dropped instead of delivered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDesotry() {
        if (payParams != null) {
            payParams.release();
        }
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        if (alipayTask != null) {
            alipayTask.release();
            alipayTask = null;
        }
        if (wxApi != null) {
            wxApi.detach();
        }
        if (handler != null) {
            // Passing null removes every queued message, including an Alipay result not yet
            // handled.
            handler.removeCallbacksAndMessages(null);
        }
        OkGo.getInstance().cancelTag(startTime);
    }

    /**
     * Same dispatch as handleServerResponse, but it reads typed fields from AuthInfo and turns the
     * numeric timeStamp into a string by concatenation.
     */
    private void handleAppPay(AuthInfo authInfo) {
        int payType = payParams.payType;
        // 2: Alipay, 1: WeChat Pay
        if (payType == 2) {
            alipayTask = new AlipayTask(payParams.activityRef.get(), authInfo.params.orderInfo,
                    handler);
            worker = new Thread(alipayTask);
            worker.start();
        } else if (payType == 1) {
            AuthInfo.Params params = authInfo.params;
            wxApi = WXAPIFactory.createWXAPI(payParams.activityRef.get(), params.appId);
            wxApi.registerApp(params.appId);

            PayReq payReq = new PayReq();
            payReq.appId = params.appId;
            payReq.partnerId = params.partnerId;
            payReq.prepayId = params.prepayId;
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = params.nonceStr;
            payReq.timeStamp = params.timeStamp + "";
            payReq.sign = params.sign;
            wxApi.sendReq(payReq);

        }
    }

    private void handleServerResponse(JSONObject jsonObject) {

        int payType = payParams.payType;
        // A missing "result" object is reported to the callback as a failure.
        JSONObject result = jsonObject.optJSONObject("result");
        if (result == null) {
            payParams.callback.onFailure();
            return;
        }
        // 2: Alipay, 1: WeChat Pay
        if (payType == 2) {
            alipayTask = new AlipayTask(payParams.activityRef.get(),
                    result.optString("body"), handler);
            worker = new Thread(alipayTask);
            worker.start();
        } else if (payType == 1) {
            // optString returns "" for a missing key, so the WeChat request is still sent with
            // empty fields rather than failing here.
            wxApi = WXAPIFactory.createWXAPI(payParams.activityRef.get(), result.optString("appid"));
            wxApi.registerApp(result.optString("appid"));

            PayReq payReq = new PayReq();
            payReq.appId = result.optString("appid");
            payReq.partnerId = result.optString("partnerid");
            payReq.prepayId = result.optString("prepayid");
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = result.optString("noncestr");
            payReq.timeStamp = result.optString("timestamp");
            payReq.sign = result.optString("sign");
            wxApi.sendReq(payReq);

        } else payParams.callback.onFailure();
    }

    /**
     * Static accessors that give code outside this class a route to its payParams and response
     * handling.
     */
    public static PayBuilder getPayParams(PayConnect payConnect) {
        return payConnect.payParams;
    }

    public static void dispatchResult(PayConnect payConnect, JSONObject jsonObject) {
        payConnect.handleServerResponse(jsonObject);
    }

    /**
     * Implements Runnable because payV2 blocks and must stay off the main thread. Its second
     * argument, true, asks the SDK to show its own loading view.
     */
    public static class AlipayTask implements Runnable {
        public Activity activity;
        public String orderInfo;
        public Handler handler;

        public AlipayTask(Activity activity, String orderInfo, Handler handler) {
            this.activity = activity;
            this.handler = handler;
            this.orderInfo = orderInfo;

        }

        public void release() {
            this.activity = null;
            this.handler = null;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 2;
            msg.obj = result;
            // The handler is cleared once the page is destroyed
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    }
}

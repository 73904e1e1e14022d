package app.pay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cysarex.lib_pay.PayConnect;

import java.util.Map;

/**
 * Hands Alipay's answer (message 2, the SDK's result map) to the payment's callback on the main
 * thread: resultStatus 9000 is paid, 6001 cancelled by the user, anything else failed.
 */
public class PayHandler extends Handler {

    private final PayConnect payConnect;

    public PayHandler(PayConnect payConnect) {
        // The main looper puts every callback on the UI thread, whatever thread sends the message.
        super(Looper.getMainLooper());
        this.payConnect = payConnect;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        PayBuilder payParams = PayConnect.getPayParams(payConnect);
        // Messages with another what, or arriving after release (callback null), are dropped.
        if (msg.what != 2 || payParams == null || payParams.callback == null) {
            return;
        }
        // Unchecked cast: obj must be the SDK's result map, or this throws ClassCastException.
        Map<String, String> result = (Map<String, String>) msg.obj;
        String status = result == null ? null : result.get("resultStatus");
        // The constant comes first, so a missing status counts as failed instead of throwing.
        if ("9000".equals(status)) {
            payParams.callback.onPaySuccess();
        } else if ("6001".equals(status)) {
            payParams.callback.onPayError("支付取消");
        } else {
            payParams.callback.onPayError("支付失败");
        }
    }
}

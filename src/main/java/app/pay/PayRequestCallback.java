package app.pay;

import com.cysarex.lib_pay.PayConnect;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.callback.JsonCallback;

/**
 * The answer to PayConnect's order request, as text: status 1 goes on to the payment SDK of the
 * pay type; another status (its message) or a failed request is reported to the payment's callback.
 */
public class PayRequestCallback extends JsonCallback<String> {

    private final PayConnect payConnect;

    public PayRequestCallback(PayConnect payConnect, Class<String> clazz) {
        // Pass String.class: the parent then returns the raw text, so a reply whose status is not
        // 1 still reaches onSuccess and is handled here.
        super(clazz);
        this.payConnect = payConnect;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject json = new JSONObject(response.body());
            // optInt gives 0 for a missing or non-numeric status, which counts as failed.
            if (json.optInt("status") == 1) {
                PayConnect.dispatchResult(payConnect, json);
            } else {
                fail(json.optString("message", "支付失败"));
            }
        } catch (JSONException e) {
            fail("支付失败");
        }
    }

    @Override
    public void onError(Response<String> response) {
        fail("支付失败");
    }

    private void fail(String message) {
        PayBuilder payParams = PayConnect.getPayParams(payConnect);
        // payParams must be non-null here; only its callback is checked.
        if (payParams.callback != null) {
            payParams.callback.onPayError(message);
        }
    }
}

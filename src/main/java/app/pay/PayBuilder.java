package app.pay;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * One payment for PayConnect: the paying screen (held weakly), the pay type (1 WeChat, 2 Alipay),
 * the order, the pay password (subject), the address the order is paid at (body) and the callback
 * that hears the outcome.
 */
public class PayBuilder {

    public interface PayCallback {
        void onPaySuccess();

        void onPayError(String error);

        /** The pay type is neither WeChat nor Alipay. */
        default void onFailure() {
            // As a default method, implementers only need the two methods above.
            onPayError("支付失败");
        }
    }

    /**
     * Held weakly so a pending payment does not keep a closed screen alive; get() may return null.
     */
    public WeakReference<AppCompatActivity> activityRef;
    public int payType;
    public String orderId;
    public String subject;
    public String body;
    public PayCallback callback;

    public PayBuilder(AppCompatActivity activity, int payType, String orderId, String subject, String body,
                      PayCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.payType = payType;
        this.orderId = orderId;
        this.subject = subject;
        this.body = body;
        this.callback = callback;
    }

    /** The screen is gone: later outcomes are dropped. */
    public void release() {
        // After this, both the screen and the callback read null, so check them before use.
        activityRef.clear();
        callback = null;
    }
}

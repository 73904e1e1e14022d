/*
 * Runs a sixty-second countdown in one-second steps against a weakly held TextView. Each tick
 * disables the view, shows the whole seconds left plus suffix in tickColor, then reports false to
 * the listener; onFinish re-enables it with finishText in finishColor and reports true. Once the
 * view has been collected, ticks and finish do nothing, the listener call included. Style fields
 * are read on every tick, so the setters may run before or during the countdown.
 */
package app.widget.countdown;

import androidx.core.content.ContextCompat;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 验证码计时器
 */
public class VerifyCodeTimer extends CountDownTimer {
    private static final long milliseconds = 1000;//1秒
    private static final long durationMillis = 60 * milliseconds;//60秒

    public final long totalMillis;
    public WeakReference<TextView> viewRef;
    public OnCodeTimeListener listener;

    public String suffix = "";
    public String finishText = "";
    public int tickColor = 0;
    public int finishColor = 0;

    public void setFinishStyle(String finishText, int finishColor) {
        this.finishColor = finishColor;
        this.finishText = finishText;
    }

    public void setTickStyle(String suffix, int tickColor) {
        this.suffix = suffix;
        this.tickColor = tickColor;
    }

    /**
     * 用秒做的倒数计时
     *
     * @param textView 控件对象
     */
    public VerifyCodeTimer(TextView textView) {
        // Total 60 × 1000 = 60000 ms with a 1000 ms interval; totalMillis keeps a copy of the
        // total.
        super(durationMillis, milliseconds);
        totalMillis = durationMillis;
        viewRef = new WeakReference<>(textView);
    }


    @Override
    public void onFinish() {
        TextView textView = viewRef.get();
        if (textView != null) {
            textView.setEnabled(true);
            // finishColor and tickColor reach ContextCompat.getColor as colour resource ids, so a
            // real id must be set first; the default 0 is not one.
            textView.setTextColor(ContextCompat.getColor(viewRef.get().getContext(), finishColor));
            textView.setText(finishText);

            if (listener != null) {
                listener.onStateChanged(true);
            }
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = viewRef.get();
        if (textView != null) {
            textView.setEnabled(false);
            // Integer division truncates: 59400 ms left shows "59s" followed by the suffix.
            textView.setText((millisUntilFinished / milliseconds) + "s" + suffix);
            textView.setTextColor(ContextCompat.getColor(viewRef.get().getContext(), tickColor));

            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }

    public void setOnCodeTimeListener(OnCodeTimeListener l) {
        this.listener = l;
    }

    public interface OnCodeTimeListener {
        /**
         * true 表示计时结束
         */
        void onStateChanged(boolean isAvailable);
    }
}

/*
 * A centered dialog fragment for entering a payment password. onCreateView inflates the layout,
 * and initViews then binds the views, wires the close and forgotten-password listeners, calls
 * Callback.onReady, shows the keyboard and attaches PasswordCompleteListener, which hands a
 * completed entry to Callback.onPasswordInput. The Callback must be set before the view is
 * created. setPrice, showPayDesc and showError may run only once the views exist, since those
 * fields stay null until initViews. onStart fixes the window width.
 */
package app.wallet.password;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysarex.module_wallet.R;
import com.cysarex.module_wallet.withdrawals.view.PasswordEditText;

import app.image.PriceUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class PayPasswordDialog extends DialogFragment {
    /**
     * 关闭按钮
     */
    public ImageView closeButton;
    public TextView errorText;

    public LinearLayout priceLayout;
    public TextView priceText;

    public TextView payDescText;

    public PasswordEditText passwordInput;
    /**
     * 忘记密码
     */
    public TextView forgetPasswordText;

    /**
     * Read in initViews for onReady and by PasswordCompleteListener on completion; when it is
     * null, neither callback fires.
     */
    public Callback listener;
    public View mView;
    public TextView titleText;

    /**
     * onReady runs during view creation, before the keyboard opens, so it is the first point where
     * setPrice or showPayDesc can be called.
     */
    public interface Callback {
        void onReady();

        void onPasswordInput(String passwd);
    }

    public static PayPasswordDialog newInstance() {
        return new PayPasswordDialog();
    }

    private void initViews() {
        closeButton = (ImageView) mView.findViewById(R.id.iv_close);

        errorText = (TextView) mView.findViewById(R.id.tv_error);

        priceLayout = (LinearLayout) mView.findViewById(R.id.ll_price);
        priceText = (TextView) mView.findViewById(R.id.tv_price);

        payDescText = (TextView) mView.findViewById(R.id.tv_pd);


        passwordInput = (PasswordEditText) mView.findViewById(R.id.edt_pwd);
        forgetPasswordText = (TextView) mView.findViewById(R.id.tv_forget_pwd);

        /**
         * 点击事件
         */
        forgetPasswordText.setOnClickListener(new CashPasswdSettingClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));

        // This is checked only when the view is created; a listener set afterwards misses onReady
        // for this view.
        if (listener != null) {
            listener.onReady();
        }
        KeyboardUtils.showSoftInput(passwordInput);
        passwordInput.setOnTextIndexChangeListener(new PasswordCompleteListener(this));
    }


    /**
     * Needs the views to be bound; once shown, the error stays visible.
     */
    public void showError(String msg) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(msg);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the CenterDialog theme supplies the
        // appearance.
        setStyle(0, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This must run before the content is attached, because a window feature can't be
        // requested afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        Dialog dialog = getDialog();
        // The window background is made transparent only on API 19 and below, and only for
        // progress or date picker dialogs; any other dialog keeps its theme background.
        if (dialog != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
                && (dialog instanceof ProgressDialog
                || dialog instanceof DatePickerDialog)) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        // Inflated with a null parent, so the root's layout params are dropped; mView must be set
        // before initViews, which looks up views inside it.
        mView = inflater.inflate(R.layout.wallet_layout_input_pay_pwd, null);
        initViews();

        return mView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is fixed to 300 passed through SizeUtils.dp2px; the window stays centered.
        final int width = SizeUtils.dp2px(300f);

        // At a density of 2.0, 300 dp becomes 600 px. The height stays as the window attributes
        // already hold it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        p.gravity = Gravity.CENTER;
        p.width = width;
        window.setAttributes(p);
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Requires initViews to have run; the value is formatted by PriceUtils before it is shown.
     */
    public void setPrice(double price) {
        priceText.setText(PriceUtils.formatPriceTwoDecimals(price));
    }

    public void showPayDesc(String desc) {
        // GONE removes the price row from the layout, so the description takes its place instead
        // of leaving a gap.
        priceLayout.setVisibility(View.GONE);
        payDescText.setVisibility(View.VISIBLE);
        payDescText.setText(desc);
    }
}

/*
 * Watches the password field's index and, when it reaches 6, hides the keyboard and passes the
 * entered text to the dialog's Callback.
 */
package app.wallet.password;

import com.cysarex.module_wallet.withdrawals.view.PasswordEditText;

import com.blankj.utilcode.util.KeyboardUtils;

public class PasswordCompleteListener implements PasswordEditText.TextIndexListener {
    public final PayPasswordDialog dialog;

    public PasswordCompleteListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextIndexChanged(CharSequence num, int index) {
        if (index == 6) {
            // Without a Callback the keyboard stays open and the entry is dropped; the dialog is
            // not dismissed in either case.
            if (dialog.listener != null) {
                KeyboardUtils.hideSoftInput(dialog.passwordInput);
                dialog.listener.onPasswordInput(num.toString());
            }
        }
    }
}

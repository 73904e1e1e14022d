/*
 * Handles a tap on the forgotten-password link. It routes through ARouter to the cash password
 * setting screen with an int extra "type" of 1, then dismisses the dialog it was built with.
 */
package app.wallet.password;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class CashPasswdSettingClickListener implements View.OnClickListener {
    public final PayPasswordDialog dialog;

    public CashPasswdSettingClickListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //设置支付密码
        ARouter.getInstance()
                .build("/SettingCashPasswdActivity/SettingCashPasswdActivity")
                .withInt("type", 1)
                .navigation();

        dialog.dismiss();
    }
}

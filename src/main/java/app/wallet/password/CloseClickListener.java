/*
 * A click handler that only dismisses the payment password dialog it was constructed with.
 */
package app.wallet.password;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final PayPasswordDialog dialog;

    public CloseClickListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

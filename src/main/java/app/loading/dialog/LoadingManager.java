/*
 * Keeps one lazily built dialog per loading style and shows, checks or hides it according to the
 * type and text held in config. Type 1 uses a JuHuaProgressDialog built on the top activity, and
 * types 2 and 3 use LoadingDialog. A dialog is built once and reused by later show calls, so the
 * text and activity it was built with stay in place even after setConfig changes the text.
 */
package app.loading.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.cysarex.lib_http.data.DialogConfig;
import com.cysarex.lib_loading.view.JuHuaProgressDialog;

import com.blankj.utilcode.util.ActivityUtils;
public class LoadingManager {

    public static final int TYPE_STYLE_TWO = 2;

    public static final int TYPE_STYLE_THREE = 3;

    public static final int TYPE_PROGRESS = 1;

    public JuHuaProgressDialog progressDialog;

    public static LoadingManager instance;

    public LoadingDialog dialogOne, dialogTwo, dialogThree;

    public DialogConfig config = new DialogConfig();

    public LoadingManager(String message, int type) {
        config.loadingText = message;
        config.loadingType = type;
    }

    /**
     * Only changes what the next show or isShowing call looks at. It does not touch dialogs that
     * already exist and does not hide a dialog of another type.
     */
    public void setConfig(int type, String message) {
        config.loadingText = message;
        config.loadingType = type;
    }

    /**
     * Reports only the dialog for the current type, so after a type switch a still-visible dialog
     * of the old type reads as not showing. An unknown type gives false.
     */
    public boolean isShowing() {
        boolean isShowing = false;

        int type = config.loadingType;
        if (type == TYPE_PROGRESS) {
            if (progressDialog != null) {
                isShowing = progressDialog.isDialogShowing();
            }
        } else if (type == TYPE_STYLE_TWO) {
            if (dialogTwo != null) {
                isShowing = dialogTwo.isShowing();
            }
        } else if (type == TYPE_STYLE_THREE) {
            if (dialogThree != null) {
                isShowing = dialogThree.isShowing();
            }
        }

        return isShowing;
    }

    public void show() {
        int type = config.loadingType;
        String message = config.loadingText;
        if (type == TYPE_PROGRESS) {
            if (progressDialog == null) {
                // The cast requires the top activity to be an AppCompatActivity.
                AppCompatActivity acty = (AppCompatActivity) ActivityUtils.getTopActivity();
                progressDialog = new JuHuaProgressDialog(acty, message);
            }

            if (!progressDialog.isDialogShowing()) {
                progressDialog.showDialog();
            }
        } else if (type == TYPE_STYLE_TWO) {
            if (dialogTwo == null) {
                dialogTwo = new LoadingDialog(type, message);
            }

            if (!dialogTwo.isShowing()) {
                dialogTwo.setMessage(message);
                dialogTwo.show();
            }
        } else if (type == TYPE_STYLE_THREE) {
            if (dialogThree == null) {
                dialogThree = new LoadingDialog(type, message);
            }

            if (!dialogThree.isShowing()) {
                dialogThree.setMessage(message);
                dialogThree.show();
            }
        }

    }

    /**
     * Closes every visible dialog whatever the current type, so it also clears a dialog left over
     * from an earlier type.
     */
    public void dismiss() {
        if (dialogOne != null && dialogOne.isShowing()) {
            dialogOne.dismiss();
        }

        if (dialogTwo != null && dialogTwo.isShowing()) {
            dialogTwo.dismiss();
        }

        if (dialogThree != null && dialogThree.isShowing()) {
            dialogThree.dismiss();
        }

        if (progressDialog != null && progressDialog.isDialogShowing()) {
            progressDialog.dismissDialog();
        }
    }

}

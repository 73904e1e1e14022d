// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves:
// the binder a bottom/center dialog calls once its layout is inflated, with the dialog itself so
// the binder can dismiss it. Its one method keeps the name the app's code implements (a).
package com.github.mrz.dialog.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public interface OnDialogListener {
    void a(View view, DialogFragment dialog, int requestCode);
}

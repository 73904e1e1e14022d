// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// A dialog in the middle of the screen (70 % of its width unless b(float) says otherwise) whose
// inflated layout is handed to the OnDialogListener set with a(listener).
package com.github.mrz.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.github.mrz.dialog.listener.OnDialogListener;

public class CenterBuilder extends BaseBuilder<CenterBuilder> {

    CenterBuilder(FragmentManager fragmentManager) {
        super(fragmentManager, Gravity.CENTER, 0.7f);
    }

    public CenterBuilder a(OnDialogListener listener) {
        this.dialogListener = listener;
        return this;
    }
}

// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// A full-width dialog at the bottom of the screen whose inflated layout is handed to the
// OnDialogListener set with a(listener).
package com.github.mrz.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.github.mrz.dialog.listener.OnDialogListener;

public class BottomBuilder extends BaseBuilder<BottomBuilder> {

    BottomBuilder(FragmentManager fragmentManager) {
        super(fragmentManager, Gravity.BOTTOM, 1f);
    }

    public BottomBuilder a(OnDialogListener listener) {
        this.dialogListener = listener;
        return this;
    }
}

// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// The dialog the builders make: a DialogFragment that inflates the builder's layout, fills the
// TextViews and wires the buttons it was given, hands the view to the OnDialogListener, and places
// its window (gravity, width fraction, transparent background, cancel flags). i() shows it; show()
// is the readable form one screen uses.
package com.github.mrz.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Map;

public class AndDialogFragment extends DialogFragment {

    private static final String TAG = "AndDialog";

    /** Null when the system re-creates the fragment after process death; it then closes. */
    private BaseBuilder<?> builder;

    public AndDialogFragment() {
    }

    static AndDialogFragment create(BaseBuilder<?> builder) {
        AndDialogFragment fragment = new AndDialogFragment();
        fragment.builder = builder;
        fragment.setCancelable(builder.cancelable);
        return fragment;
    }

    /** Shows the dialog; does nothing once the host has saved its state. */
    public void i() {
        if (builder == null || builder.fragmentManager.isStateSaved()) {
            return;
        }
        show(builder.fragmentManager, TAG);
    }

    public void show() {
        i();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder != null) {
            dialog.setCanceledOnTouchOutside(builder.cancelable && builder.canceledOnTouchOutside);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (builder == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(builder.layoutRes, container, false);
        for (Map.Entry<Integer, CharSequence> entry : builder.texts.entrySet()) {
            View target = view.findViewById(entry.getKey());
            if (target instanceof TextView) {
                ((TextView) target).setText(entry.getValue());
            }
        }
        for (Map.Entry<Integer, BaseBuilder.ButtonAction> entry : builder.buttons.entrySet()) {
            View target = view.findViewById(entry.getKey());
            if (target != null) {
                final BaseBuilder.ButtonAction action = entry.getValue();
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onClick(AndDialogFragment.this);
                    }
                });
            }
        }
        if (builder.dialogListener != null) {
            builder.dialogListener.a(view, this, builder.requestCode);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || builder == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = builder.gravity;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        lp.width = builder.widthFraction >= 1f
                ? WindowManager.LayoutParams.MATCH_PARENT
                : (int) (screenWidth * builder.widthFraction);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}

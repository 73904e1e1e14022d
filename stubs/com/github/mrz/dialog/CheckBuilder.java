// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// The "check" dialog: a centered layout with a title, a content text and a left and a right
// button, each given by view id. Member names are the ones the app's code calls:
// b(id, title), a(id, content), d(id, text) (one more text), a(id, [text,] LeftBtnListener),
// a(id, [text,] RightBtnListener); a click dismisses the dialog, then calls the listener.
// setLayout/setTitle/setText/setButton/build are the readable form one screen uses.
package com.github.mrz.dialog;

import android.view.Gravity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CheckBuilder extends BaseBuilder<CheckBuilder> {

    public interface LeftBtnListener {
        void a(int requestCode);
    }

    public interface RightBtnListener {
        void a(int requestCode);
    }

    /** Button callback of the readable form; gets the dialog, which it dismisses itself. */
    public interface ButtonListener {
        void onClick(DialogFragment dialog);
    }

    CheckBuilder(FragmentManager fragmentManager) {
        super(fragmentManager, Gravity.CENTER, 0.7f);
    }

    public CheckBuilder b(int titleId, CharSequence title) {
        putText(titleId, title);
        return this;
    }

    public CheckBuilder a(int contentId, CharSequence content) {
        putText(contentId, content);
        return this;
    }

    public CheckBuilder d(int id, CharSequence text) {
        putText(id, text);
        return this;
    }

    public CheckBuilder a(int leftId, final LeftBtnListener listener) {
        buttons.put(leftId, new ButtonAction() {
            @Override
            public void onClick(AndDialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                listener.a(requestCode);
            }
        });
        return this;
    }

    public CheckBuilder a(int rightId, final RightBtnListener listener) {
        buttons.put(rightId, new ButtonAction() {
            @Override
            public void onClick(AndDialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                listener.a(requestCode);
            }
        });
        return this;
    }

    public CheckBuilder a(int leftId, CharSequence text, LeftBtnListener listener) {
        putText(leftId, text);
        return a(leftId, listener);
    }

    public CheckBuilder a(int rightId, CharSequence text, RightBtnListener listener) {
        putText(rightId, text);
        return a(rightId, listener);
    }

    public CheckBuilder setLayout(int layoutRes) {
        return a(layoutRes);
    }

    public CheckBuilder setTitle(int titleId, CharSequence title) {
        return b(titleId, title);
    }

    public CheckBuilder setText(int contentId, CharSequence content) {
        return a(contentId, content);
    }

    public CheckBuilder setButton(int id, CharSequence text, final ButtonListener listener) {
        putText(id, text);
        buttons.put(id, new ButtonAction() {
            @Override
            public void onClick(AndDialogFragment dialog) {
                listener.onClick(dialog);
            }
        });
        return this;
    }

    public AndDialogFragment build() {
        return a();
    }
}

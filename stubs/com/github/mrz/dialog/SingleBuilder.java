// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// The single-button dialog (the library's "single" builder): a centered layout with a title, a
// content text and one button, each given by view id. Member names are the ones the app's code
// calls: b(id, title), a(id, content), a(id, text, SingleListener); a click dismisses the dialog,
// then calls the listener.
package com.github.mrz.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

public class SingleBuilder extends BaseBuilder<SingleBuilder> {

    public interface SingleListener {
        void a(int requestCode);
    }

    SingleBuilder(FragmentManager fragmentManager) {
        super(fragmentManager, Gravity.CENTER, 0.7f);
    }

    public SingleBuilder b(int titleId, CharSequence title) {
        putText(titleId, title);
        return this;
    }

    public SingleBuilder a(int contentId, CharSequence content) {
        putText(contentId, content);
        return this;
    }

    public SingleBuilder a(int buttonId, CharSequence text, final SingleListener listener) {
        putText(buttonId, text);
        buttons.put(buttonId, new ButtonAction() {
            @Override
            public void onClick(AndDialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                listener.a(requestCode);
            }
        });
        return this;
    }
}

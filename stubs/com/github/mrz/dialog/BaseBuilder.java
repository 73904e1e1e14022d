// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// Settings shared by all builders, under the names the app's code calls: a(layoutRes),
// a(cancelable), b(canceledOnTouchOutside), b(widthFraction of the screen) and a() to build the
// dialog (then shown with i()).
package com.github.mrz.dialog;

import androidx.fragment.app.FragmentManager;

import com.github.mrz.dialog.listener.OnDialogListener;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    /** What the view with a given id does when clicked. */
    interface ButtonAction {
        void onClick(AndDialogFragment dialog);
    }

    final FragmentManager fragmentManager;
    final int gravity;
    int layoutRes;
    boolean cancelable = true;
    boolean canceledOnTouchOutside = true;
    float widthFraction;
    /** Passed to the listeners; the app never sets one, so it stays 0. */
    final int requestCode = 0;
    OnDialogListener dialogListener;
    /** Text to put into the TextView with each id after inflating. */
    final Map<Integer, CharSequence> texts = new LinkedHashMap<>();
    /** Click action for the view with each id. */
    final Map<Integer, ButtonAction> buttons = new LinkedHashMap<>();

    BaseBuilder(FragmentManager fragmentManager, int gravity, float widthFraction) {
        this.fragmentManager = fragmentManager;
        this.gravity = gravity;
        this.widthFraction = widthFraction;
    }

    @SuppressWarnings("unchecked")
    final T self() {
        return (T) this;
    }

    /** The dialog's layout. */
    public T a(int layoutRes) {
        this.layoutRes = layoutRes;
        return self();
    }

    /** Whether back (and, with b(true), a touch outside) cancels the dialog. */
    public T a(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    public T b(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return self();
    }

    /** Dialog width as a fraction of the screen width. */
    public T b(float widthFraction) {
        this.widthFraction = widthFraction;
        return self();
    }

    /** Builds the dialog; show it with {@link AndDialogFragment#i()}. */
    public AndDialogFragment a() {
        if (layoutRes == 0) {
            throw new IllegalStateException("AndDialog: no layout set");
        }
        return AndDialogFragment.create(this);
    }

    void putText(int id, CharSequence text) {
        texts.put(id, text);
    }
}

// Stand-in for AndDialog v2 (com.github.mrz.dialog, jitpack only), which no registry serves.
// Entry point of the DialogFragment-based dialog builders. The member names are the ones the app's
// code calls: a(...) = with(...), b() = bottom, c() = center, d() = check (title, content, left and
// right buttons), e() = single (title, content, one button); with(...).builder() is the readable
// form one screen uses and gives the check builder.
package com.github.mrz.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class AndDialog {

    private final FragmentActivity activity;

    private AndDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public static AndDialog a(FragmentActivity activity) {
        return new AndDialog(activity);
    }

    /** Shows on the fragment's host activity, as the library does. */
    public static AndDialog a(Fragment fragment) {
        return new AndDialog(fragment.requireActivity());
    }

    public static AndDialog with(FragmentActivity activity) {
        return new AndDialog(activity);
    }

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    public BottomBuilder b() {
        return new BottomBuilder(manager());
    }

    public CenterBuilder c() {
        return new CenterBuilder(manager());
    }

    public CheckBuilder d() {
        return new CheckBuilder(manager());
    }

    public SingleBuilder e() {
        return new SingleBuilder(manager());
    }

    public CheckBuilder builder() {
        return new CheckBuilder(manager());
    }
}

/*
 * Static facade that passes each call straight to a static method of e_2 and returns its result,
 * casting to ImageRequests where that is the declared type. The get overloads let callers start
 * from an activity, a fragment of either kind or a view; with(Context) yields ImageRequests, while
 * get(Context) yields the e_2 object itself.
 */
package app.widget.image;

import a.b.H;
import a.b.I;
import a.b.Y;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import e.e.a.e_2;
import e.e.a.f_2;

import java.io.File;

/**
 * 对 {@link e_2} 和 {@link f_2} 的封装
 *
 */
public final class GlideHelper {
    /**
     * 获取磁盘缓存的子目录
     */
    @I
    public static File getCacheDir(@H Context context, @H String subname) {
        return e.e.a.e_2.a(context, subname);
    }

    /**
     * 获取已将下载的图片磁盘缓存的目录
     */
    @I
    public static File getPhotoCacheDir(@H Context context) {
        return e.e.a.e_2.c(context);
    }

    @H
    public static ImageRequests with(@H Context context) {
        // The cast throws ClassCastException if e_2 hands back something other than ImageRequests;
        // the same holds for every get overload returning ImageRequests.
        return (ImageRequests) e.e.a.e_2.f(context);
    }

    @H
    public static e_2 get(@H Context context) {
        return e.e.a.e_2.b(context);
    }

    @Deprecated
    @Y
    @SuppressLint("VisibleForTests")
    public static void init(e_2 glide) {
        e.e.a.e_2.a(glide);
    }

    @Y
    @SuppressLint("VisibleForTests")
    public static void init(@H Context context, @H f_2 builder) {
        e.e.a.e_2.a(context, builder);
    }

    @Y
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        e.e.a.e_2.k();
    }

    @H
    public static ImageRequests get(@H Activity activity) {
        return (ImageRequests) e.e.a.e_2.a(activity);
    }

    /**
     * Overloads are picked by static type: a variable typed FragmentActivity comes here, while one
     * typed Activity goes to get(Activity) even when it holds a FragmentActivity.
     */
    @H
    public static ImageRequests get(@H FragmentActivity activity) {
        return (ImageRequests) e.e.a.e_2.a(activity);
    }

    @H
    public static ImageRequests get(@H View view) {
        return (ImageRequests) e.e.a.e_2.a(view);
    }

    @H
    public static ImageRequests get(@H Fragment fragment) {
        return (ImageRequests) e.e.a.e_2.a(fragment);
    }

    @Deprecated
    @H
    public static ImageRequests get(@H android.app.Fragment fragment) {
        // Fully qualified because the simple name Fragment already means the imported androidx
        // class.
        return (ImageRequests) e.e.a.e_2.a(fragment);
    }

}

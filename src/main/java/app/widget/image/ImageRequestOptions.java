/*
 * Extends e.e.a.i.g_2 so that every chained setter returns ImageRequestOptions instead of the
 * superclass type, and adds static factories that start a chain. Each override forwards to the
 * same-named superclass method and casts its result, except R(), which calls super.R() and returns
 * this. Most factories build a fresh instance and apply one setter; the six no-argument ones build
 * their instance once, keep it in a public static field and return that same object afterwards.
 */
package app.widget.image;

import a.b.H;
import a.b.I;
import a.b.j_2;
import a.b.q;
import a.b.r;
import a.b.z;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.e.a.e.n_2;
import e.e.a.k_2;

/**
 * 集中管理在 {@link e.e.a.e_2} 中运行的所有类型的解码选项参数。
 */

public final class ImageRequestOptions extends e.e.a.i.g_2 implements Cloneable {
    /**
     * Filled lazily by the no-argument factories; each stays null until its factory first runs,
     * and since the fields are public, assigning null makes the next call build a new instance.
     */
    public static ImageRequestOptions centerCropCache;
    public static ImageRequestOptions fitCenterCache;
    public static ImageRequestOptions optionalCenterCropCache;
    public static ImageRequestOptions circleCropCache;
    public static ImageRequestOptions noAnimationCache;
    public static ImageRequestOptions noTransformCache;

    /**
     * Ignores what super.R() returns and hands back this, so no cast is involved and the chain
     * stays on this object.
     */
    @Override
    @H
    public final ImageRequestOptions R() {
        super.R();
        return this;
    }

    /**
     * Like every casting override here, this works only if super.U() returns an
     * ImageRequestOptions; any other g_2 makes the cast throw ClassCastException.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions U() {
        return (ImageRequestOptions) super.U();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions V() {
        return (ImageRequestOptions) super.V();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions W() {
        return (ImageRequestOptions) super.W();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions X() {
        return (ImageRequestOptions) super.X();
    }

    /**
     * The annotation declares a 0.0 to 1.0 range; this method passes the value to super.a
     * unchanged.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@r(from = 0.0D, to = 1.0D) float multiplier) {
        return (ImageRequestOptions) super.a(multiplier);
    }

    /**
     * One of four boolean setters, a, b, d and e, each reaching a different superclass method;
     * skipMemoryCacheOptions uses b, not this one.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(boolean flag) {
        return (ImageRequestOptions) super.a(flag);
    }

    /**
     * Class and transformation share T, so b(Bitmap.class, t) compiles only with t typed
     * n_2<Bitmap>.
     */
    @Override
    @H
    @j_2
    public final <T> ImageRequestOptions b(@H Class<T> class1, @H n_2<T> transformation) {
        return (ImageRequestOptions) super.b(class1, transformation);
    }

    @SafeVarargs
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H n_2<Bitmap>... transformations) {
        return (ImageRequestOptions) super.a(transformations);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H Class<?> class1) {
        return (ImageRequestOptions) super.a(class1);
    }

    /**
     * The type is spelled e.e.a.e.b.q because the simple name q is taken by the imported
     * annotation a.b.q.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H e.e.a.e.b.q strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H k_2 priority) {
        return (ImageRequestOptions) super.a(priority);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H e.e.a.e.b_2 format) {
        return (ImageRequestOptions) super.a(format);
    }

    /**
     * Written as e.e.a.e.j_2 since j_2 alone means the imported annotation a.b.j_2; T ties the
     * value to the option, so a mismatched value does not compile.
     */
    @Override
    @H
    @j_2
    public final <T> ImageRequestOptions b(@H e.e.a.e.j_2<T> option, @H T t) {
        return (ImageRequestOptions) super.b(option, t);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions b(@H n_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.b(transformation);
    }

    /**
     * a, c and d each take a Drawable and reach different superclass methods:
     * placeholderDrawableOptions uses a, fallbackOptions uses d.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@I Drawable drawable) {
        return (ImageRequestOptions) super.a(drawable);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@I Resources.Theme theme) {
        return (ImageRequestOptions) super.a(theme);
    }

    /**
     * Picked for int arguments: qualityOptions(90) lands here, while a long goes to a(long) and a
     * float to a(float); the annotation declares 0 to 100.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@z(from = 0L, to = 100L) int i) {
        return (ImageRequestOptions) super.a(i);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions c(@H n_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.c(transformation);
    }

    /**
     * Two-int form used by overrideSizeOptions, separate from the single-int j(int).
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions b(int i, int i1) {
        return (ImageRequestOptions) super.b(i, i1);
    }

    /**
     * Like R(), carries no j_2 annotation; each cached factory ends its chain with this call
     * before storing the result.
     */
    @Override
    @H
    public final ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * sizeMultiplierOptions(0.5f) creates an instance and calls a(0.5f); only a(float) accepts a
     * float, as a(int) and a(long) would need narrowing.
     */
    @H
    @j_2
    public static ImageRequestOptions sizeMultiplierOptions(@r(from = 0.0D, to = 1.0D) float value) {
        return new ImageRequestOptions().a(value);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions c(@I Drawable drawable) {
        return (ImageRequestOptions) super.c(drawable);
    }

    @H
    @j_2
    public static ImageRequestOptions skipMemoryCacheOptions(boolean isSkipCache) {
        return new ImageRequestOptions().b(isSkipCache);
    }

    @H
    @j_2
    public static ImageRequestOptions overrideOptions(@z(from = 0L) int override) {
        return new ImageRequestOptions().j(override);
    }

    /**
     * A resource id here goes to h(int); errorOptions sends its id to c(int) instead.
     */
    @H
    @j_2
    public static ImageRequestOptions placeholderOptions(@q int placeholderResId) {
        return new ImageRequestOptions().h(placeholderResId);
    }

    @H
    @j_2
    public static ImageRequestOptions placeholderDrawableOptions(@I Drawable drawable) {
        return new ImageRequestOptions().a(drawable);
    }

    @H
    @j_2
    public static ImageRequestOptions fallbackOptions(@I Drawable drawable) {
        return new ImageRequestOptions().d(drawable);
    }

    @H
    @j_2
    public static ImageRequestOptions errorOptions(@q int errorResId) {
        return new ImageRequestOptions().c(errorResId);
    }

    @H
    @j_2
    public static ImageRequestOptions priorityOptions(@H k_2 priority) {
        return new ImageRequestOptions().a(priority);
    }

    @H
    @j_2
    public static ImageRequestOptions diskCacheStrategyOptions(@H e.e.a.e.b.q strategy) {
        return new ImageRequestOptions().a(strategy);
    }

    /**
     * e.e.a.e.d.a.n_2 is a different type from the imported e.e.a.e.n_2, so this call resolves to
     * the a overload taking the former.
     */
    @H
    @j_2
    public static ImageRequestOptions downsampleOptions(@H e.e.a.e.d.a.n_2 strategy) {
        return new ImageRequestOptions().a(strategy);
    }

    @H
    @j_2
    public static ImageRequestOptions decodeType(@H Class<?> clazz) {
        return new ImageRequestOptions().a(clazz);
    }

    @H
    @j_2
    public static ImageRequestOptions formatOptions(@H e.e.a.e.b_2 format) {
        return new ImageRequestOptions().a(format);
    }


    /**
     * The long parameter makes a(frameTimeMicros) resolve to a(long), even if the caller passed an
     * int, which is widened first.
     */
    @H
    @j_2
    public static ImageRequestOptions frameOptions(@z(from = 0L) long frameTimeMicros) {
        return new ImageRequestOptions().a(frameTimeMicros);
    }

    @H
    @j_2
    public static ImageRequestOptions qualityOptions(@z(from = 0L, to = 100L) int quality) {
        return new ImageRequestOptions().a(quality);
    }

    @H
    @j_2
    public static ImageRequestOptions transform(@H n_2<Bitmap> bitmapTransformation) {
        return new ImageRequestOptions().c(bitmapTransformation);
    }

    @H
    @j_2
    public static ImageRequestOptions overrideSizeOptions(@z(from = 0L) int width, @z(from = 0L) int height) {
        return new ImageRequestOptions().b(width, height);
    }

    /**
     * timeoutOf uses f(int); the annotation only declares a lower bound of 0.
     */
    @H
    @j_2
    public static ImageRequestOptions timeoutOf(@z(from = 0L) int timeoutMs) {
        return new ImageRequestOptions().f(timeoutMs);
    }

    /**
     * e.e.a.e.g_2 is a different type from the superclass e.e.a.i.g_2, so this reaches
     * a(e.e.a.e.g_2) rather than a(e.e.a.i.g_2).
     */
    @H
    @j_2
    public static ImageRequestOptions withOption(@H e.e.a.e.g_2 option) {
        return new ImageRequestOptions().a(option);
    }

    @H
    @j_2
    public static <T> ImageRequestOptions withOptionValue(@H e.e.a.e.j_2<T> option,
                                                          @H T value) {
        return new ImageRequestOptions().b(option, value);
    }

    @H
    @j_2
    public static ImageRequestOptions encodeFormatOptions(@H Bitmap.CompressFormat format) {
        return new ImageRequestOptions().a(format);
    }

    /**
     * The first call builds via g() then b() and stores the result in circleCropCache; later calls
     * return that same object and run neither step again.
     */
    @H
    @j_2
    public static ImageRequestOptions onlyRetrieveOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageRequestOptions().g().b();
        }
        return circleCropCache;
    }

    /**
     * Same build-once pattern: c() then b(), kept in optionalCenterCropCache.
     */
    @H
    @j_2
    public static ImageRequestOptions optionalCenterCropOptions() {
        if (optionalCenterCropCache == null) {
            optionalCenterCropCache = new ImageRequestOptions().c().b();
        }
        return optionalCenterCropCache;
    }

    /**
     * Built once from l() then b() and kept in centerCropCache.
     */
    @H
    @j_2
    public static ImageRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new ImageRequestOptions().l().b();
        }
        return centerCropCache;
    }

    /**
     * Built once from the no-argument e() then b() and kept in fitCenterCache.
     */
    @H
    @j_2
    public static ImageRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new ImageRequestOptions().e().b();
        }
        return fitCenterCache;
    }

    /**
     * Built once from the no-argument j() then b(), kept in noTransformCache.
     */
    @H
    @j_2
    public static ImageRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageRequestOptions().j().b();
        }
        return noTransformCache;
    }

    /**
     * Built once from k() then b(), kept in noAnimationCache.
     */
    @H
    @j_2
    public static ImageRequestOptions noAnimationOptions() {
        if (noAnimationCache == null) {
            noAnimationCache = new ImageRequestOptions().k().b();
        }
        return noAnimationCache;
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions e() {
        return (ImageRequestOptions) super.e();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions f(int timeout) {
        return (ImageRequestOptions) super.f(timeout);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions g() {
        return (ImageRequestOptions) super.g();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions h(@q int errorId) {
        return (ImageRequestOptions) super.h(errorId);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions c(@q int errorId) {
        return (ImageRequestOptions) super.c(errorId);
    }

    /**
     * e(int) is a separate overload from e() and e(boolean); the three reach different superclass
     * methods.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions e(@q int fallbackId) {
        return (ImageRequestOptions) super.e(fallbackId);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions i() {
        return (ImageRequestOptions) super.i();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions j() {
        return (ImageRequestOptions) super.j();
    }

    /**
     * Single-int j, reached by overrideOptions; distinct from the no-argument j() used for
     * noTransformOptions.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions j(@z(from = 0L) int overrideHeight) {
        return (ImageRequestOptions) super.j(overrideHeight);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions k() {
        return (ImageRequestOptions) super.k();
    }

    /**
     * Compiles without a try, so the superclass clone declares no checked exception; the cast
     * gives callers an ImageRequestOptions without casting themselves.
     */
    @Override
    @j_2
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions e(boolean flag) {
        return (ImageRequestOptions) super.e(flag);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions d(boolean flag) {
        return (ImageRequestOptions) super.d(flag);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions b(boolean flag) {
        return (ImageRequestOptions) super.b(flag);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions d(@I Drawable drawable) {
        return (ImageRequestOptions) super.d(drawable);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H e.e.a.e.g_2 option) {
        return (ImageRequestOptions) super.a(option);
    }

    /**
     * Reached by encodeFormatOptions; a Bitmap.CompressFormat argument can match only this a
     * overload.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.a(format);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@z(from = 0L) long frameTimeMicros) {
        return (ImageRequestOptions) super.a(frameTimeMicros);
    }

    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H e.e.a.e.d.a.n_2 strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    /**
     * Same shape as b(Class<T>, n_2<T>) but forwards to super.a, a different superclass method.
     */
    @Override
    @H
    @j_2
    public final <T> ImageRequestOptions a(@H Class<T> class1, @H n_2<T> transformation) {
        return (ImageRequestOptions) super.a(class1, transformation);
    }

    /**
     * Takes the superclass type, so any g_2 options, not only ImageRequestOptions, can be passed
     * in.
     */
    @Override
    @H
    @j_2
    public final ImageRequestOptions a(@H e.e.a.i.g_2 options) {
        return (ImageRequestOptions) super.a(options);
    }
}

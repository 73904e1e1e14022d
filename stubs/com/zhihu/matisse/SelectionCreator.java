// Stand-in for Matisse (com.zhihu.matisse, the app's customised fork, which no registry serves):
// only what the app's com/zhihu/matisse/control calls. The settings only shape the
// fork's picker screen, which is not here, so they are taken and not kept; forResult answers the
// fragment as a cancelled pick (no photo), on the main thread after the current work.
package com.zhihu.matisse;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zhihu.matisse.engine.impl.Glide4Engine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public final class SelectionCreator {

    private final Matisse matisse;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Matisse throws IllegalArgumentException below 1; any value passes here.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /**
     * Matisse throws IllegalArgumentException outside (0, 1]; any value passes here.
     */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator freeClip(boolean freeClip) {
        return this;
    }

    public SelectionCreator useClip(boolean useClip) {
        return this;
    }

    public SelectionCreator clipShape(String clipShape) {
        return this;
    }

    public SelectionCreator clipRatio(int width, int height) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator imageEngine(Glide4Engine imageEngine) {
        return this;
    }

    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                matisse.fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }
}

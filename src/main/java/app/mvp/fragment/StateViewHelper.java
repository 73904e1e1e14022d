/*
 * Builds the empty and error views shown in place of RecyclerView content. Views are inflated
 * against the list's parent for layout params but not attached, so the caller places them, for
 * example as an adapter's empty view. The empty view may get an image and always gets a text,
 * falling back to a string resource when no text is given. The error view forwards clicks on
 * ll_error_view to the retry listener held here. calculateEmptyHeight measures the space left
 * below the visible items.
 */
package app.mvp.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;

import com.blankj.utilcode.util.ActivityUtils;
import java.lang.ref.WeakReference;

public class StateViewHelper {

    /**
     * Sentinel for both layout ids and image ids, meaning no value was given.
     */
    public static final int DEFAULT_LAYOUT = -1;
    public static final String DEFAULT_TEXT = "";
    public static final boolean DEFAULT_FLAG = true;

    public OnRetryListener retryListener;

    /**
     * These overloads fill in the default text, the default empty layout or no image, then defer
     * to the five-argument form.
     */
    public static View createEmptyView(Activity context, RecyclerView recyclerView) {
        return createEmptyView(context, recyclerView, DEFAULT_TEXT);
    }

    public static View createEmptyView(Activity context, int imageRes, RecyclerView recyclerView) {
        return createEmptyView(context, recyclerView, DEFAULT_TEXT, getEmptyLayoutRes(), imageRes);
    }

    public static View createEmptyView(Activity context, RecyclerView recyclerView, String emptyText) {
        return createEmptyView(context, recyclerView, emptyText, getEmptyLayoutRes(), DEFAULT_LAYOUT);
    }

    public static View createEmptyView(Activity context, RecyclerView recyclerView, String emptyText, int imageRes) {
        return createEmptyView(context, recyclerView, emptyText, getEmptyLayoutRes(), imageRes);
    }

    /**
     * The image is set only when imageRes is given and the layout has an iv view; the text goes to
     * a tv view if one is present. The fallback string is read through the top activity rather
     * than context, so a top activity must exist when emptyText is null or empty.
     */
    public static View createEmptyView(Activity context, RecyclerView recyclerView, String emptyText, int emptyLayout, int imageRes) {
        if (emptyLayout == DEFAULT_LAYOUT) emptyLayout = getEmptyLayoutRes();

        View emptyView = context.getLayoutInflater().inflate(emptyLayout, (ViewGroup) recyclerView.getParent(), false);

        if (imageRes != DEFAULT_LAYOUT) {
            ImageView ivImage = emptyView.findViewById(R.id.iv);
            if (ivImage != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageRes);
                WeakReference weakReference = new WeakReference(bitmap);

                ivImage.setImageBitmap((Bitmap) weakReference.get());
            }
        }

        TextView ivText = emptyView.findViewById(R.id.tv);
        if (ivText != null)
            ivText.setText(TextUtils.isEmpty(emptyText) ? ActivityUtils.getTopActivity().getString(R.string.mvp_empty_data) : emptyText);

        return emptyView;
    }

    public static int getEmptyLayoutRes() {
        return R.layout.mvp_recyclerview_empty_view;
    }

    public View createErrorView(Activity context, RecyclerView recyclerView, StatusError statusError) {
        return createErrorView(context, recyclerView, getErrorLayoutRes(), statusError);
    }

    public int getErrorLayoutRes() {
        return R.layout.mvp_recyclerview_error_view;
    }

    /**
     * The layout must contain ll_error_view, since its click listener is set without a null check.
     * The listener reads retryListener through this helper at click time.
     */
    public View createErrorView(Activity context, RecyclerView recyclerView, int errLayout, StatusError statusError) {
        View errorView = context.getLayoutInflater().inflate(errLayout, (ViewGroup) recyclerView.getParent(), false);
        TextView tip = errorView.findViewById(R.id.tv);
        ImageView ivIcon = errorView.findViewById(R.id.iv_error_icon);
        LinearLayout llErrorView = errorView.findViewById(R.id.ll_error_view);
        llErrorView.setOnClickListener(new RetryClickListener(this));
        return errorView;
    }

    public StateViewHelper setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    public OnRetryListener getRetryListener() {
        return retryListener;
    }

    /**
     * BaseFragment calls this from onDestroy so the helper no longer holds the fragment.
     */
    public void reset() {
        retryListener = null;
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Calculate the empty height for {@link RecyclerView}.
     *
     * @param recyclerView
     * @return
     */
    public static int calculateEmptyHeight(RecyclerView recyclerView) {
        // Requires a LinearLayoutManager and at least one laid-out child, since both the cast and
        // the first child are used without checks.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View oneView = recyclerView.getChildAt(0);
        int fistItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        int recyclerViewHeight = recyclerView.getHeight();
        // The list's height less the bottom of its last visible item, taking every item as high as
        // the first child: a 1000 high list whose items 0 to 2 (100 each) show leaves 700.
        return recyclerViewHeight - layoutManager.getDecoratedBottom(oneView)
                - oneView.getHeight() * (lastItemPosition - fistItemPosition);
    }

}

package app.loading;

import android.content.Context;

import lib.image.preview.ImagePreview;

import com.cysarex.lib_widget.R;

import java.util.List;

public class ImageLoaderHelper {
    public static final boolean ENABLED = true;

    /**
     * preview multiple image
     *
     * @param mContext     context
     * @param paths        the image list
     * @param initPosition the position
     */
    public static void previewImagesAt(Context mContext, List<String> paths, int initPosition) {
        // The preview instance is shared, so every setting is set again on each call and nothing
        // carries over from a previous preview.
        ImagePreview.getInstance()
            .setContext(mContext)
            .setEnabled(ENABLED)
            .setImageList(paths)  // Data list
            .setIndex(initPosition)      // Click position, starting from 0
            .setLoadingIcon(getLoadingIcon())     // Drawable icon during default loading
            .start();
    }

    public static int getLoadingIcon(){
        return R.mipmap.res_loader_ic_loading;
    }

    /**
     * preview multiple image
     *
     * @param mContext context
     * @param paths    the image list
     */
    public static void previewImages(Context mContext, List<String> paths) {
        // Opens the list at its first image.
        previewImagesAt(mContext, paths, 0);
    }

    /**
     * preview single image
     *
     * @param mContext context
     * @param url      url
     */
    public static void loadImage(Context mContext, final String url) {
        // Shows a single image through the same shared preview instance as the list variants.
        ImagePreview.getInstance()
            .setContext(mContext)
            .setEnabled(ENABLED)
            .setImage(url)                  // Display only one figure
            .setLoadingIcon(getLoadingIcon())
            .start();
    }
}

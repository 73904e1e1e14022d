/*
 * Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, jitpack only), under the name
 * that the app's code imports: it opens the picture in the system's image viewer.
 */
package lib.image.preview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image preview the app's ImageLoaderHelper drives (one shared instance, set up again before
 * each start). start() shows the image at the index with the system's image viewer: a web address
 * as it is, a local path through the app's file provider. The loading icon is for a viewer of the
 * app's own; the system viewer shows its own.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private boolean enabled = true;
    private List<String> images = new ArrayList<>();
    private int index;
    private int loadingIcon;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /** One image, shown at index 0. */
    public ImagePreview setImage(String image) {
        images = new ArrayList<>();
        images.add(image);
        index = 0;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadingIcon(int loadingIcon) {
        this.loadingIcon = loadingIcon;
        return this;
    }

    /** Does nothing when disabled, without a context, or when the index is outside the list. */
    public void start() {
        // The library throws IllegalArgumentException when there is no context, the list is empty
        // or the index is past its end; this returns quietly.
        if (!enabled || context == null || index < 0 || index >= images.size()) {
            return;
        }
        String image = images.get(index);
        Uri uri = image.startsWith("http://") || image.startsWith("https://")
                ? Uri.parse(image) : UriUtils.file2Uri(new File(image));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No viewer on the device: nothing is shown.
        }
    }
}

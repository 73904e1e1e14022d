// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves: the image loader
// the Banner asks to create each page's ImageView and to fill it. The app's subclasses implement
// the four-argument displayImage (this app's Banner fork passes a default image resource).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView,
                                      int defaultRes);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

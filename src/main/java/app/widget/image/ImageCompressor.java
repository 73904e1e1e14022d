/*
 * Shrinks an image file by handing it to CompressHelper bounded by 1920×1080 at quality 90, using
 * the current top activity as the context.
 */
package app.widget.image;

import java.io.File;

/**
 * Des : 按最大尺寸与质量压缩图片
 */

public class ImageCompressor {

    public static final int MAX_WIDTH = 1920;
    public static final int MAX_HEIGHT = 1080;

    public static final int QUALITY = 90;

    public static File compress(String path) {
        return compress(new File(path));
    }

    /**
     * 压缩图片
     */
    public static File compress(File file) {
        // Builds a fresh helper on each call with whatever activity is on top at that moment; the
        // int bounds are cast to float for the setters.
        return new com.nanchen.compresshelper.CompressHelper.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .setMaxWidth((float) MAX_WIDTH)
                .setMaxHeight((float) MAX_HEIGHT)
                .setQuality(QUALITY)
                .build().compressToFile(file);
    }
}

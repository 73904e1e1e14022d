package com.cysarex.lib_config;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * The app's folders for saved pictures, downloads and cached files. They lie under the app's
 * external files folder (its internal one when there is no external storage) and are created on
 * first use.
 */
public class FileConfig {

    /** Path of the folder saved pictures go to. */
    public static String getImageDir(Context context) {
        // The absolute path, e.g. <external files folder>/image.
        return dir(context, "image").getAbsolutePath();
    }

    /** Folder downloaded files (app updates) go to. */
    public static File getDownload(Context context) {
        return dir(context, "download");
    }

    /** Folder of the image cache; clearing the cache empties it. */
    public static File getCache(Context context) {
        return dir(context, "cache");
    }

    /** Tells the media scanner about a saved picture, so galleries can list it. */
    public static void refreshPhoto(Context context, File photo) {
        // No MIME type given: the scanner takes it from the file name.
        MediaScannerConnection.scanFile(context, new String[]{photo.getAbsolutePath()}, null, null);
    }

    private static File dir(Context context, String name) {
        // Null when external storage is not available; the app's files folder is used then.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        // Both bases are app-specific folders, removed with the app.
        File dir = new File(base, name);
        // Parent folders are made too; the folder is returned whether or not mkdirs succeeds.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

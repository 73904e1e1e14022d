/*
 * Glide configuration that places the disk image cache in the directory given by FileConfig and
 * creates that directory if it is missing.
 */
package com.cysarex.lib_widget.loader;

import androidx.annotation.NonNull;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.cysarex.lib_config.FileConfig;

import java.io.File;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
    public static final String TAG = "CustomGlideModule";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        Log.d(TAG, "applyOptions: CustomGlideModule");
        File cacheDir = FileConfig.getCache(context);
        if (!cacheDir.exists()) cacheDir.mkdirs();
        // The cap is 100 * 1024 * 1024 = 104,857,600 bytes; once the cache grows past it, the
        // least recently used entries are evicted.
        builder.setDiskCache(new DiskLruCacheFactory(
                cacheDir.getAbsolutePath(), 100 * 1024 * 1024));
    }
}

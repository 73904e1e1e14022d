/*
 * Static checks for the update flow: validating the builder configuration and filling in a default
 * download directory, deciding whether server data describes a newer version, checking the
 * unknown-sources install grant, and testing whether a downloaded APK is complete.
 * UpdateJsonCallback uses hasNewVersion, and UpdateDialog uses the install and file checks.
 */
package update.impl;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.cysarex.update.data.UpdateBuilderInfo;
import com.cysarex.update.data.UpdateDataInfo;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import java.io.File;

public class UpdateChecks {

    /**
     * Empty hook called at the start of hasNewVersion.
     */
    public static void prepare() {
    }

    /**
     * Returns false at the first missing required field; on success it may change builderInfo by
     * defaulting apkFile, so it has to run before apkFile is read.
     */
    public static boolean isValidConfig(UpdateBuilderInfo builderInfo) {
        if (builderInfo == null)
            return false;

        if (builderInfo.mActivity == null)
            return false;


        if (builderInfo.mOnUpdateJsonCallback == null)
            return false;

        if (TextUtils.isEmpty(builderInfo.fileProvider))
            return false;

        if (builderInfo.mOnUpdateCallback == null)
            return false;

        if (TextUtils.isEmpty(builderInfo.updateUrl))
            return false;

        if (TextUtils.isEmpty(builderInfo.apkFile)) {
            // Defaults to the app-specific external Downloads directory and falls back to the
            // internal cache directory when getExternalFilesDir returns null.
            File file = builderInfo.mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (file == null)
                file = builderInfo.mActivity.getCacheDir();
            builderInfo.apkFile = file.getAbsolutePath();
        }
        return true;
    }

    public static boolean hasNewVersion(final UpdateDataInfo updateInfo) {

        prepare();

        if (updateInfo == null)
            return false;

        final UpdateDataInfo.ResultBean bean = updateInfo.result;
        if (bean == null)
            return false;

        // True only when the server versionCode is strictly greater than the installed one and a
        // URL is present, e.g. 12 against installed 11 with a URL gives true, while 11 against 11
        // gives false.
        return bean.versionCode > AppUtils.getAppVersionCode() && !TextUtils.isEmpty(updateInfo.result.url);
    }

    public static boolean canInstallPackages(Context context) {
        // Before Android O there is no per-app install-unknown-apps grant to check, so true is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        } else {
            return context.getPackageManager().canRequestPackageInstalls();
        }
    }

    /**
     * True only if the file exists and its byte length equals size; a 5,000-byte partial file
     * against size 8,000 returns false, so the dialog downloads again.
     */
    public static boolean isApkReady(String path, String url, long size) {

        final String name = FileUtils.getFileName(url);
        File file = new File(path, name);
        return file.exists() && size == FileUtils.getFileLength(file.getAbsolutePath());
    }

}

package app.update;

import androidx.appcompat.app.AppCompatActivity;

import com.cysarex.lib_config.FileConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared entry point for update checks. It is a lazily created singleton holding a checking flag
 * that UpdateRequestBuilder.start reads to skip new checks. checkUpdate builds a request against
 * the top activity and starts it through that builder.
 */
public class UpdateManager {
    public static UpdateManager instance;

    /**
     * Double-checked locking creates the instance once, even if several threads call at the same
     * time.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }

        }
        return instance;
    }


    public boolean checking;

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public boolean isChecking() {
        return checking;
    }

    public UpdateRequestBuilder newBuilder(AppCompatActivity activity) {
        return new UpdateRequestBuilder(activity);
    }

    public static void checkUpdate(boolean show) {
        // The top activity is cast to AppCompatActivity, so it must be one.
        AppCompatActivity topActivity = (AppCompatActivity) ActivityUtils.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        // These map entries travel as request parameters to the version endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("versionCode", "" + AppUtils.getAppVersionCode());
        map.put("phoneType", "1");
        // setUrl fills info.apkFile with the local download directory, and setApkPath fills
        // info.updateUrl, the address UpdateHttp.request calls. setSilent(true) sets isPost, so
        // the check goes out as a POST handled by UpdateStringCallback.
        UpdateManager.getInstance()
                .newBuilder(topActivity)
                .setUrl(FileConfig.getDownload(topActivity).getAbsolutePath())
                .setHeaders(map)
                .setSilent(true)
                .setApkPath("http://update.example/user/app_version")
                .setParser(new UpdateJsonParser())
                .setCallback(new UpdateLogCallback(show))
                .start();
    }

}

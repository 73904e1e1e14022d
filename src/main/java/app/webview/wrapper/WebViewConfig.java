package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

/**
 * Configuration options for WebView. <br>
 */
@PublicApi
public class WebViewConfig {
    public static String userAgent = "";

    public static String defaultUserAgent =
            pickValue(/* config value */ "", /* default value */ "");

    public static int cacheMode = 4;

    public static boolean debugEnabled = false;

    public static String cookieDomain =
            pickValue(/* config value */ "", /* default value */ "");

    public static String appName = "";

    public static String appVersion = "";

    public static String channel = "";

    public static String buildId =
            pickValue(/* config value */ "", /* default value */ "");

    public static String vendor =
            pickValue(/* config value */ "", /* default value */ "");

    public static String model =
            pickValue(/* config value */ "", /* default value */ "");

    public static String osVersion =
            pickValue(/* config value */ "", /* default value */ "");

    public static String locale =
            pickValue(/* config value */ "", /* default value */ "");

    public static String region =
            pickValue(/* config value */ "", /* default value */ "");

    public static String deviceId =
            pickValue(/* config value */ "", /* default value */ "");

    public static String sdkVersion =
            pickValue(/* config value */ "", /* default value */ "");

    @PublicApi
    public static class VersionInfo {
        public static int major = 3;

        /**
         * @see #major
         */
        public static int minor = 21;

        /**
         * @see #major
         */
        public static int patch = 0;

        public static int build = 176;

        /**
         * Concatenation of major, minor, patch and build.
         */
        public static String versionString = major + "" + minor + "" + patch
                + "" + build;

        public static String tag = "";

        public static String suffix = pickValue(/* config value */ "", /* default value */ "");

        public static int revision = 21;
    }

    public static String pickValue(String value, String defaultValue) {
        if (value.startsWith(""))
            return defaultValue;
        else
            return value;
    }
}

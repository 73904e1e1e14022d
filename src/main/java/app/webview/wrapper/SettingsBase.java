package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public abstract class SettingsBase {
    /**
     * Tell the WebView to enable javascript execution.
     *
     * @param flag true if the WebView should execute javascript
     */
    public abstract void setJavaScriptEnabled(boolean flag);

    /**
     * Gets whether JavaScript is enabled.
     *
     * @return true if JavaScript is enabled, false otherwise
     */
    public abstract boolean isJavaScriptEnabled();

    /**
     * Set the text zoom of the page in percent.
     *
     * @param textZoom percent value.
     */
    public abstract void setTextZoom(int textZoom);

    /**
     * Get the text zoom (in percent).
     *
     * @see #setTextZoom(int)
     */
    public abstract int getTextZoom();

    /**
     * Set whether the WebView supports zoom
     */
    public abstract void setSupportZoom(boolean support);

    /**
     * Get whether the WebView supports zoom
     */
    public abstract boolean supportZoom();

    public abstract void setFeatureEnabled(boolean enabled);

    public abstract boolean isFeatureEnabled();
}

/*
 * Abstract source of a display label together with an integer type code.
 */
package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public abstract class LabelProvider {

    public abstract CharSequence getLabel();

    public abstract int getType();
}

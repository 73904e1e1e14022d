package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

/**
 * interceptor for resource requests; returns null by default
 */
@PublicApi
public class RequestInterceptor {

    public ResourceResponse interceptRequest(ResourceRequest request) {
        return null;
    }

}

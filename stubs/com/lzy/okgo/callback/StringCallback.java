/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/** Delivers the response body as text. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}

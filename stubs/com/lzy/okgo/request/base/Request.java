/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Request builder shared by GET and POST. execute() sends the call on OkHttp's dispatcher and
 * delivers the callback methods on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    public Request(String url) {
        // Unlike OkGo, the global common headers and params are not copied in.
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(Map<String, String> values) {
        params.put(values);
        return (R) this;
    }

    public R headers(HttpHeaders values) {
        if (values != null) {
            headers.headersMap.putAll(values.headersMap);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request for this method; params and headers are final by then. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        final String key = cacheKey != null ? cacheKey : url;
        final Request<T, R> self = this;
        main.post(() -> callback.onStart(self));

        // Only this mode reads the cache here; OkGo also reads it for REQUEST_FAILED_READ_CACHE
        // and IF_NONE_CACHE_REQUEST, which this stub sends as plain requests.
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            CacheEntity<?> cached = CacheManager.getInstance().get(key);
            if (cached != null) {
                final T data = (T) cached.getData();
                main.post(() -> callback.onCacheSuccess(Response.success(data)));
            }
        }

        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
            request = builder.headers(headerBuilder.build()).tag(tag).build();
        } catch (RuntimeException e) {
            deliverError(callback, e);
            return;
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final T body;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    deliverError(callback, e);
                    return;
                } finally {
                    response.close();
                }
                if (cacheMode != CacheMode.NO_CACHE && body != null) {
                    CacheManager.getInstance().replace(key, new CacheEntity<>(key, body));
                }
                main.post(() -> {
                    callback.onSuccess(Response.success(body));
                    callback.onFinish();
                });
            }
        });
    }

    private static <T> void deliverError(final Callback<T> callback, final Throwable e) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(Response.error(e));
            callback.onFinish();
        });
    }
}

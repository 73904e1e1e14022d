package app.http.callback;

import com.cysarex.lib_http.data.StatusError;

/**
 * Result of one request: the parsed body, or the error. Both arguments may be null. Written in
 * Java so Kotlin implementers may declare either nullable or non-null parameters.
 */
public interface ResponseCallback<T> {

    /**
     * data is null when there was no response object.
     */
    void onSuccess(T data);

    void onError(StatusError error);
}

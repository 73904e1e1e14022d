package app.update.http;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.cysarex.lib_http.data.StatusError;

import app.http.callback.DialogJsonCallback;
import app.http.callback.ResponseCallback;

/**
 * Handles the POST version-check response. It works like UpdateSilentCallback but also logs the
 * body at error level under UpdateHttp.TAG before passing it on.
 */
public class UpdateStringCallback extends DialogJsonCallback<String> {
    public final UpdateHttp http;
    public final ResponseCallback callback;

    public UpdateStringCallback(UpdateHttp http, Class absCls, boolean showLoading, ResponseCallback callback) {
        super(absCls, showLoading);
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // The exception from the response is wrapped in a StatusError so the caller sees one error
        // type.
        callback.onError(new StatusError(response.getException()));
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        Log.e(UpdateHttp.TAG, "onSuccess: " + body);
        callback.onSuccess(body);
    }

}

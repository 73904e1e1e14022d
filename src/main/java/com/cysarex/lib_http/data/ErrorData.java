/*
 * Turns a Throwable from an HTTP call into a displayable message plus an error type. Connection,
 * unknown-host and timeout failures map to a localized connect error with type 2.
 * DistanceException maps to a localized distance message, and anything else falls back to the
 * exception's own message; both of these keep type 1.
 */
package com.cysarex.lib_http.data;

import com.cysarex.lib_http.R;

import app.http.DistanceException;
import app.util.ActivityTracker;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorData {
    public final static String TAG = "ErrorData";

    public String msg; //错误描述
    public int errorType; //错误类型 1=其他的错误  2=网络链接出错


    public static ErrorData errorMsg(Throwable e) {
        ErrorData data=new ErrorData();
        String msg;
        // Type stays 1 unless a network branch sets it to 2, so DistanceException is reported as
        // type 1.
        int type = 1;

        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = getErrText(R.string.http_connect_error);
            type = 2;
        } else if (e instanceof SocketTimeoutException) {
            msg = getErrText(R.string.http_connect_error);
            type = 2;
        } else if (e instanceof DistanceException) {
            msg = getErrText(R.string.http_distance_error);
        } else {
            // getMessage may return null, in which case msg is null.
            msg = e.getMessage();
        }

        data.msg=msg;
        data.errorType=type;
        return data;
    }


    public static String getErrText(int resId) {
        // Resolves the string through the Application object returned by ActivityTracker.
        return ActivityTracker.getApplication().getString(resId);
    }
}

package com.cysarex.lib_http.data;

/**
 * Error handed to ResponseCallback.onError; errText is the text shown to the user.
 */
public class StatusError {

    /**
     * Null when built without text or from a null throwable.
     */
    public String errText;

    public StatusError() {
    }

    public StatusError(String errText) {
        this.errText = errText;
    }

    /** Takes the text from ErrorData, so network failures get the connection-error message. */
    public StatusError(Throwable throwable) {
        // A null throwable leaves errText null.
        if (throwable != null) {
            this.errText = ErrorData.errorMsg(throwable).msg;
        }
    }
}

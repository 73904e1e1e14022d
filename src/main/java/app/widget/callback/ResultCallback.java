package app.widget.callback;

/**
 * 处理异步回调的通用接口
 *
 */
public interface ResultCallback<T> {


    /**
     * 成功时回调
     */
    void onSuccess(T response);

    /**
     * 失败时回调
     */
    void onError(Throwable e);
}

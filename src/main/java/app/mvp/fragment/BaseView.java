/*
 * Contract every view gives its presenter: show a request error and expose the view's Lifecycle,
 * which a Fragment already provides.
 */
package app.mvp.fragment;

import androidx.lifecycle.Lifecycle;

import com.cysarex.lib_http.data.StatusError;

public interface BaseView {

    /**
     * 请求失败的时候 展示错误信息
     *
     * @param error
     */
    void showError(StatusError error);

    Lifecycle getLifecycle();

}

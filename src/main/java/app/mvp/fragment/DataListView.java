/*
 * View for list loading: it receives one page of data or a load failure, and hides the loading
 * indicator.
 */
package app.mvp.fragment;

import com.cysarex.lib_http.data.StatusError;

import java.util.List;

public interface DataListView extends BaseView {

    void onDataLoaded(List data);

    void onLoadFailed(StatusError error);

    /**
     * 隐藏加载提示，通常为ProgressBar或DialogProgress
     */
    void hideLoading();

}

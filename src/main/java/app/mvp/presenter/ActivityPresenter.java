package app.mvp.presenter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The tag set here ties network requests to the presenter so that onDestroy can cancel them.
 */
public interface ActivityPresenter {

    /**
     * 绑定Activity
     */
    void setActivity(AppCompatActivity activity);

    /**
     * 设置 Presenter 的tag ，用来标识 在活动销毁的时候取消网络请求
     */
    void setTag(Object tag);

    /**
     * 获取 Presenter 的tag
     */
    Object getTag();

    /**
     * View Activity 生命周期结束时调用
     */
    void onDestroy();

    /**
     * 获取Activity，
     * 尽量避免引用Activity 最好使用 Application
     */
    AppCompatActivity getActivity2();

}

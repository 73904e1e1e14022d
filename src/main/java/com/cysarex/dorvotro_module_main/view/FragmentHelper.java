/*
 * Switches tab fragments inside R.id.fl_content. Each created fragment is cached in a SparseArray
 * keyed by tab index. showTab hides the current fragment and then shows the cached target, or
 * creates it through an ARouter route and adds it under tags main_tab_1 to main_tab_3. Those tags
 * let restoreFragments find the fragments again after the activity is recreated. The constructor
 * registers the helper on the activity's lifecycle, and ON_DESTROY drops the cache and the
 * FragmentManager, after which showTab only logs and returns.
 */
package com.cysarex.dorvotro_module_main.view;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.util.Log;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.dorvotro_module_main.R;

import app.mvp.fragment.BaseFragment;

/**
 * tab页面切换 ： Fragment切换辅助类
 */
public class FragmentHelper implements LifecycleObserver {
    public final String tag = FragmentHelper.class.getSimpleName();
    public FragmentManager fragmentManager;
    public BaseFragment currentFragment;

    /** 存储已加载的Fragment */
    public SparseArray<BaseFragment> fragments = new SparseArray<>();

    public static final String SAVE_PAGE_KEY = "save_page_key";//存储页面的key字段
    /**
     * showTab adds fragments under tags 1 to 3, and restoreFragments looks them up by the same
     * tags.
     */
    public final String tab1Tag = "main_tab_1";//fragment的tag
    public final String tab2Tag = "main_tab_2";//fragment的tag
    public final String tab3Tag = "main_tab_3";//fragment的tag
    public final String tab4Tag = "main_tab_4";//fragment的tag
    public final String tab5Tag = "main_tab_5";//fragment的tag
    public final String tab6Tag = "main_tab_6";//fragment的tag

    // 界面对应位 切换逻辑中使用到
    public static final int TAB_INDEX_0 = 0;
    public static final int TAB_INDEX_1 = 1;
    public static final int TAB_INDEX_2 = 2;
    public static final int TAB_INDEX_3 = 3;
    public static final int TAB_INDEX_4 = 4;
    public static final int TAB_INDEX_5 = 5;

    /**
     * The activity's lifecycle is observed here, so the cleanup in onDestory runs without the
     * caller invoking it.
     */
    public FragmentHelper(FragmentManager manager, MainActivity activity) {
        this.fragmentManager = manager;
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        if (currentFragment != null) {
            currentFragment = null;
        }
        int size = fragments.size();
        // get(i) reads keys 0 to size-1, which match the tab indices only while the cached keys
        // run contiguously from 0.
        for (int i = 0; i < size; i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment);
            }
        }
        fragments.clear();
        // With the manager set to null, any later showTab call logs an error and returns without
        // touching fragments.
        fragmentManager = null;
    }

    public SparseArray<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * 恢复被重建的Fragments引用
     */
    public void restoreFragments(int currPage) {
        // findFragmentByTag gives null for a tab that was never opened, so that tab is created on
        // its first showTab instead.
        fragments.put(TAB_INDEX_0, (BaseFragment) fragmentManager.findFragmentByTag(tab1Tag));
        fragments.put(TAB_INDEX_1, (BaseFragment) fragmentManager.findFragmentByTag(tab2Tag));
        fragments.put(TAB_INDEX_2, (BaseFragment) fragmentManager.findFragmentByTag(tab3Tag));
        // Recording the restored page means the next showTab hides it, rather than leaving it
        // visible under the new tab.
        currentFragment = fragments.get(currPage);
    }

    public void showTab(int index) {
        if (fragmentManager == null) {
            Log.e(tag, "FragmentManager can not be null");
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If the target is the current fragment, it is hidden and then shown in the same
        // transaction, so it ends up visible.
        if (currentFragment != null) { // 隐藏当前碎片
            transaction.hide(currentFragment);
        }
        BaseFragment targetFragment = fragments.get(index);
        if (targetFragment == null) {
            int containerId = R.id.fl_content;

            switch (index) {
                case TAB_INDEX_0:
                    // The route is resolved to a new fragment instance and cast to BaseFragment;
                    // tabs 1 and 2 follow the same pattern with their own paths.
                    targetFragment = (BaseFragment) ARouter.getInstance().build("/MainStoreHomeFragment/MainStoreHomeFragment")
                            .navigation();
                    transaction.add(containerId, targetFragment, tab1Tag).show(targetFragment);
                    break;
                case TAB_INDEX_1:
                    targetFragment = (BaseFragment) ARouter.getInstance().build("/GetMoneyHomeFragment/GetMoneyHomeFragment")
                            .navigation();
                    transaction.add(containerId, targetFragment, tab2Tag).show(targetFragment);
                    break;
                case TAB_INDEX_2:
                    targetFragment = (BaseFragment) ARouter.getInstance().build("/MineHomeFragment/MineHomeFragment")
                            .navigation();
                    transaction.add(containerId, targetFragment, tab3Tag).show(targetFragment);
                    break;
            }
            if (targetFragment != null) {
                targetFragment.visible = true;
            }
            // Caching the new fragment sends the next switch to this index through the show
            // branch, so it is not added a second time.
            fragments.put(index, targetFragment);
        } else {
            //直接将fragment重新显示出来，避免重复创建
            transaction.show(targetFragment);
        }
        // commit() is applied asynchronously, and FragmentManager throws IllegalStateException if
        // it runs after the host's state has been saved.
        transaction.commit();
        // The target becomes the fragment that the next showTab call hides.
        currentFragment = targetFragment;
    }
}

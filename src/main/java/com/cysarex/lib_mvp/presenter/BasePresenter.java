/*
 * Base presenter that pairs a view with a model supplied by the subclass through createModel. The
 * model receives the view as its tag and the hosting AppCompatActivity. The lifecycle callbacks
 * are empty hooks for subclasses. detachView destroys the model, unregisters this presenter from
 * the view's lifecycle, and clears both references.
 */
package com.cysarex.lib_mvp.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;

import app.mvp.fragment.BaseView;
import app.mvp.lifecycle.LifecyclePresenter;
import app.mvp.presenter.ActivityPresenter;
import app.util.ActivityTracker;

public abstract class BasePresenter<M extends ActivityPresenter, V extends BaseView> implements LifecyclePresenter<V> {

    public static final String TAG = "BasePresenter";

    public V view;

    public M model;

    public BasePresenter(V view) {
        this.view = view;
        // For a Fragment view, the activity is the fragment's host from getActivity, which is null
        // if the fragment is not attached. Any other view is cast directly, so it must be an
        // AppCompatActivity or the cast throws.
        if (view instanceof Fragment) {
            model = createModel();
            AppCompatActivity activity = (AppCompatActivity) ((Fragment) view).getActivity();
            model.setTag(view);
            model.setActivity(activity);
        } else {
            model = createModel();
            AppCompatActivity activity = (AppCompatActivity) view;
            model.setTag(view);
            model.setActivity(activity);
        }
    }


    public M getModel() {
        return model;
    }

    /**
     * 建立对应mode
     */
    public abstract M createModel();


    public StatusError createLoadingError() {
        // Builds a StatusError whose text is the localized loading-error string.
        return new StatusError(ActivityTracker.getApplication().getString(R.string.http_loading_error));
    }

   
    @Override
    public void onCreate() {

    }

    
    @Override
    public void onStart() {

    }

    
    @Override
    public void onResume() {

    }

    
    @Override
    public void onPause() {

    }

    
    @Override
    public void onStop() {

    }

  
    @Override
    public void detachView() {
        // The order matters. The model is destroyed first, and the observer is removed while
        // getView still returns the view; only then are both references set to null. After this,
        // getModel and getView return null.
        if (model != null) {
            model.onDestroy();
        }
        if (getView() != null && getView().getLifecycle() != null) {
            getView().getLifecycle().removeObserver(this);
        }
        model = null;
        view = null;
    }

 
    public V getView() {
        return view;
    }
}

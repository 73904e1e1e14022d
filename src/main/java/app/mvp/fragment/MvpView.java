/*
 * Marker view type that adds nothing to BaseView; BaseFragment implements it.
 */
package app.mvp.fragment;

public interface MvpView extends BaseView {

}

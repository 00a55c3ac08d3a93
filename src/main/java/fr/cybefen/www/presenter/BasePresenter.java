/*
 * Stores one view reference for the presenter: onAttach sets it, onDetach clears it, and
 * isViewAttached reports whether it is non-null. getMVPView returns null before onAttach and after
 * onDetach, so subclasses must check it before use.
 */
package fr.cybefen.www.presenter;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;

/**
 * A presenter base implementation
 */
public class BasePresenter<V extends BaseViewContract> implements BasePresenterContract<V> {

    private V mMVPView;

    @Override
    public void onAttach(V mvpView) {
        mMVPView = mvpView;
    }

    @Override
    public void onDetach() {
        mMVPView = null;
    }

    @Override
    public V getMVPView() {
        return mMVPView;
    }

    @Override
    public boolean isViewAttached() {
        return mMVPView != null;
    }
}

/*
 * Presenter lifecycle: attach a view, detach it, check whether one is attached, and read it back.
 */
package fr.cybefen.www.contract;

public interface BasePresenterContract<V extends BaseViewContract> {

    void onAttach(V mvpView);
    
    void onDetach();

    boolean isViewAttached();

    V getMVPView();
}

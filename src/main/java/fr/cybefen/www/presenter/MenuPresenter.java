/*
 * Presenter for the menu that fetches theme items and user info from two menu repositories and
 * forwards the results to its stored view. It keeps its own view reference instead of extending
 * BasePresenter. onAttach must run before any fetch completes, because the listeners call the view
 * without a null check. Theme results go to showMenuThema, and a failed theme fetch is ignored. A
 * successful user-info fetch shows that user, and a failed one shows the login prompt.
 */
package fr.cybefen.www.presenter;

import fr.cybefen.www.contract.MenuContract;
import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.impl.article.thema.MenuRepositoryImp;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A presenter for menu list
 */
public class MenuPresenter<V extends MenuContract.View> implements MenuContract.Presenter<V> {

    /**
     * Used only for theme fetches.
     */
    private MenuRepositoryImp mMenuThemaRepository;
    /**
     * Used only for user-info fetches, although it has the same type as the theme repository.
     */
    private MenuRepositoryImp mMenuUserInfoRepository;

    /**
     * Set only by onAttach and never cleared in this class, so the presenter keeps the view
     * referenced for as long as the presenter itself lives.
     */
    private V mView;

    @Inject
    public MenuPresenter(MenuRepositoryImp menuThemaRepository, MenuRepositoryImp menuUserInfoRepository) {
        this.mMenuThemaRepository = menuThemaRepository;
        this.mMenuUserInfoRepository = menuUserInfoRepository;
    }

    @Override
    public void onAttach(V view) {
        this.mView = view;
    }

    @Override
    public void getMenuThema() {
        mMenuThemaRepository.getMenuThema(getRepositoryListenerMenuThema());
    }

    @Override
    public void getUserInfo() {
        mMenuUserInfoRepository.getUserInfo(getRepositoryListenerGetUserInfo());
    }

    @Override
    public V getMVPView() {
        return mView;
    }

    /**
     * Listener to notify when a fetch in the repository is finish.
     *
     * @return the Repository listener
     */
    private RepositoryListener<ArrayList<ThemaData>> getRepositoryListenerMenuThema() {
        return new RepositoryListener<ArrayList<ThemaData>>() {
            @Override
            public void onFetchComplete(ArrayList<ThemaData> themaDataList) {
                // Show list menu.
                getMVPView().showMenuThema(themaDataList);
            }

            // A failed theme fetch leaves the menu unchanged and shows nothing to the user.
            @Override
            public void onFetchFail(FailType failType, String errorMessage) {

            }
        };
    }

    /**
     * Listener to notify when a fetch in the repository is finish.
     *
     * @return the Repository listener
     */
    private RepositoryListener<UserInfo> getRepositoryListenerGetUserInfo() {
        return new RepositoryListener<UserInfo>() {
            @Override
            public void onFetchComplete(UserInfo userInfo) {
                // Show the user information.
                mView.showUserInfo(userInfo);
            }

            // Every failure, whatever its FailType, falls back to the login prompt.
            @Override
            public void onFetchFail(FailType failType, String errorMessage) {
                // Show the user login.
                mView.showUserLogin();
            }
        };
    }
}

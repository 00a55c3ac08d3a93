/*
 * Supplies per-fragment bindings: the fragment it was built with, and a Context taken from the
 * @ActivityContext binding. It also provides the details and home presenters, each exposed under
 * its contract interface with @PerFragment scope.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.Provides;

import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.dagger2.ActivityContext;
import fr.cybefen.www.dagger2.PerFragment;
import fr.cybefen.www.presenter.details.DetailsPresenter;
import fr.cybefen.www.presenter.home.HomePresenter;

@dagger.Module
public class FragmentModule {

    /**
     * Set once in the constructor and returned by provideFragment().
     */
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    public Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    public Context provideContext(@ActivityContext Context context) {
        return context;
    }

    @Provides
    @PerFragment
    public DetailsContract.Presenter<DetailsContract.View> provideDetailsPresenter(
            DetailsPresenter<DetailsContract.View> presenter) {
        // Returns the injected presenter unchanged. The method only widens its type to the
        // contract interface.
        return presenter;
    }

    @Provides
    @PerFragment
    public HomeContract.Presenter<HomeContract.View> provideHomePresenter(
            HomePresenter<HomeContract.View> presenter) {
        return presenter;
    }
}

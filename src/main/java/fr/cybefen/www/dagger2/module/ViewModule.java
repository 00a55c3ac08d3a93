/*
 * Holds one Android View and exposes it, along with the menu presenter, to the graph.
 */
package fr.cybefen.www.dagger2.module;

import android.view.View;

import dagger.Module;
import dagger.Provides;

import fr.cybefen.www.contract.MenuContract;
import fr.cybefen.www.dagger2.PerView;
import fr.cybefen.www.presenter.MenuPresenter;

@Module
public class ViewModule {

    private View mView;

    public ViewModule(View view) {
        mView = view;
    }

    /**
     * PerView keeps one presenter per component of that scope. The method only returns an injected
     * MenuPresenter under its contract type.
     */
    @PerView
    @Provides
    public MenuContract.Presenter<MenuContract.View> provideMenuPresenter(MenuPresenter<MenuContract.View> presenter) {
        return presenter;
    }

    @Provides
    public View provideView() {
        return mView;
    }
}

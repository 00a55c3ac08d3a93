/*
 * Builds ThemaPresenter instances for Dagger; each get() call creates a new presenter whose two
 * repositories come from one shared repository provider.
 */
package fr.cybefen.www.presenter.home;

import dagger.internal.Factory;

import fr.cybefen.www.contract.home.ThemaContract;
import fr.cybefen.www.data.repository.abs.article.thema.ThemaNewsRepository;

import javax.inject.Provider;

public final class ThemaPresenter_Factory<V extends ThemaContract.View> implements Factory<ThemaPresenter<V>> {
    private final Provider<ThemaNewsRepository> repositoryProvider;

    public ThemaPresenter_Factory(Provider<ThemaNewsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ThemaPresenter<V> get() {
        // The provider is asked twice: the first result becomes the refresh repository and the
        // second the load-more repository, and whether they are distinct objects depends on the
        // provider's binding.
        return new ThemaPresenter<>(repositoryProvider.get(), repositoryProvider.get());
    }

    public static <V extends ThemaContract.View> ThemaPresenter_Factory<V> create(Provider<ThemaNewsRepository> repositoryProvider) {
        return new ThemaPresenter_Factory<V>(repositoryProvider);
    }
}

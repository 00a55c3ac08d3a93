/*
 * Dagger factory that stores a SplashRepository provider and builds a SplashPresenter from it on
 * each call to get.
 */
package fr.cybefen.www.presenter;

import dagger.internal.Factory;

import fr.cybefen.www.contract.SplashContract;
import fr.cybefen.www.data.repository.abs.user.SplashRepository;

import javax.inject.Provider;

public final class SplashPresenter_Factory<V extends SplashContract.View> implements Factory<SplashPresenter<V>> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashPresenter_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashPresenter<V> get() {
    // Each call asks the provider for a repository and returns a new presenter, because no
    // presenter is cached.
    return new SplashPresenter<V>(splashRepositoryProvider.get());
  }

  public static <V extends SplashContract.View> SplashPresenter_Factory<V> create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SplashPresenter_Factory<V>(splashRepositoryProvider);
  }
}

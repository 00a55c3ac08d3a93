/*
 * Dagger factory that builds a MainPresenter from three repository providers. The providers are
 * stored when the factory is constructed. Each call to get then takes one value from each
 * provider, in the order user info, tools and search, and passes those values to the presenter
 * constructor. Whether the values are shared instances depends on how the providers are bound.
 */
package fr.cybefen.www.presenter;

import dagger.internal.Factory;

import fr.cybefen.www.contract.MainContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainContract.View> implements Factory<MainPresenter<V>> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public MainPresenter_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public MainPresenter<V> get() {
    // Every call builds a new presenter, because nothing here caches the result.
    return new MainPresenter<V>(userInfoRepositoryProvider.get(), toolsRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that also lets callers fix the view type V.
   */
  public static <V extends MainContract.View> MainPresenter_Factory<V> create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new MainPresenter_Factory<V>(userInfoRepositoryProvider, toolsRepositoryProvider, searchRepositoryProvider);
  }
}

/*
 * Builds HomePresenter instances from four providers. The refresh and load-more slots of each list
 * are filled by two separate get() calls on the same provider, so whether they are one shared
 * object or two depends on how that provider is bound. create only wraps the providers, no
 * repository is obtained until get() runs, and each get() builds a new presenter.
 */
package fr.cybefen.www.presenter.home;

import dagger.internal.Factory;

import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.data.repository.abs.article.FreshRepository;
import fr.cybefen.www.data.repository.abs.article.NewsRepository;
import fr.cybefen.www.data.repository.abs.article.PopularRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;

import javax.inject.Provider;

public final class HomePresenter_Factory<V extends HomeContract.View>
        implements Factory<HomePresenter<V>> {
  /**
   * One provider per repository type; the popular, fresh and news providers each fill two
   * constructor parameters.
   */
  private final Provider<PopularRepository> popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider;
  private final Provider<FreshRepository> loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider;
  private final Provider<NewsRepository> loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public HomePresenter_Factory(
      Provider<PopularRepository>
          popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider,
      Provider<FreshRepository> loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider,
      Provider<NewsRepository> loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider =
        popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider;
    this.loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider =
        loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider;
    this.loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider =
        loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public HomePresenter<V> get() {
    // The argument order must match the HomePresenter constructor: refresh and then load-more for
    // each list, with the user repository last.
    return new HomePresenter<V>(
        popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider.get(),
        popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider.get(),
        loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider.get(),
        loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider.get(),
        loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider.get(),
        loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider.get(),
        userInfoRepositoryProvider.get());
  }

  /**
   * Static entry point taking the same arguments as the constructor; it stores the providers
   * without calling them.
   */
  public static <V extends HomeContract.View> HomePresenter_Factory<V> create(
      Provider<PopularRepository>
          popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider,
      Provider<FreshRepository> loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider,
      Provider<NewsRepository> loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new HomePresenter_Factory<V>(
        popularLoadMoreRepositoryAndPopularRefreshMoreRepositoryProvider,
        loadMoreFreshRepositoryAndRefreshFreshRepositoryProvider,
        loadMoreNewsRepositoryAndRefreshNewsRepositoryProvider,
        userInfoRepositoryProvider);
  }
}

/*
 * Builds SearchPresenter instances from two providers, passing the SearchRepository provider's
 * result as both the search and the load-more repository. Whether those two are one object depends
 * on how SearchRepository is bound, since get() asks the provider twice.
 */
package fr.cybefen.www.presenter.search;

import dagger.internal.Factory;

import fr.cybefen.www.contract.search.SearchContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;

import javax.inject.Provider;

public final class SearchPresenter_Factory<V extends SearchContract.View> implements Factory<SearchPresenter<V>> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public SearchPresenter_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  @Override
  public SearchPresenter<V> get() {
    // The two separate get() calls fill the search repository, then the load-more repository, in
    // constructor order.
    return new SearchPresenter<V>(
        searchRepositoryProvider.get(), searchRepositoryProvider.get(), toolsRepositoryProvider.get());
  }

  public static <V extends SearchContract.View> SearchPresenter_Factory<V> create(
      Provider<SearchRepository> searchRepositoryProvider, Provider<ToolsRepository> toolsRepositoryProvider) {
    return new SearchPresenter_Factory<V>(searchRepositoryProvider, toolsRepositoryProvider);
  }
}

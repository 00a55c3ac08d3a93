/*
 * Builds a SubscribePresenter from two providers whenever get() is called. The SearchRepository
 * provider is asked twice, once for the search repository and once for the load-more repository.
 * Whether these are distinct objects depends on how that provider is bound. The type parameter V
 * only carries the presenter's view type through; create is a static shortcut for the constructor.
 */
package fr.cybefen.www.presenter.subscribe;

import dagger.internal.Factory;

import fr.cybefen.www.contract.subscribe.SubscribeContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;

import javax.inject.Provider;

public final class SubscribePresenter_Factory
    <V extends SubscribeContract.View>
    implements Factory<SubscribePresenter<V>> {
  private final Provider<SearchRepository> loadMoreRepositoryAndRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public SubscribePresenter_Factory(
      Provider<SearchRepository> loadMoreRepositoryAndRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.loadMoreRepositoryAndRepositoryProvider = loadMoreRepositoryAndRepositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  @Override
  public SubscribePresenter<V> get() {
    // Argument order matches the presenter constructor: search repository, load-more repository,
    // tools repository.
    return new SubscribePresenter<V>(
        loadMoreRepositoryAndRepositoryProvider.get(),
        loadMoreRepositoryAndRepositoryProvider.get(),
        toolsRepositoryProvider.get());
  }

  public static <V extends SubscribeContract.View> SubscribePresenter_Factory<V> create(
      Provider<SearchRepository> loadMoreRepositoryAndRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new SubscribePresenter_Factory<V>(
        loadMoreRepositoryAndRepositoryProvider, toolsRepositoryProvider);
  }
}

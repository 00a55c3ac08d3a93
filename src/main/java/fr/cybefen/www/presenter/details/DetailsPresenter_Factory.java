/*
 * Dagger factory for DetailsPresenter. Each get builds a new presenter, pulling one value from
 * each of the three providers in constructor order. The factory itself only holds the providers.
 */
package fr.cybefen.www.presenter.details;

import dagger.internal.Factory;

import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.DetailsRepository;
import fr.cybefen.www.data.repository.abs.article.NextArticleRepository;

import javax.inject.Provider;

public final class DetailsPresenter_Factory<V extends DetailsContract.View> implements Factory<DetailsPresenter<V>> {
  private final Provider<DetailsRepository> repositoryProvider;

  private final Provider<NextArticleRepository> nextArticleRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public DetailsPresenter_Factory(
      Provider<DetailsRepository> repositoryProvider,
      Provider<NextArticleRepository> nextArticleRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nextArticleRepositoryProvider = nextArticleRepositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  @Override
  public DetailsPresenter<V> get() {
    // Nothing is cached, so every call gives a distinct presenter and asks each provider again.
    return new DetailsPresenter<V>(repositoryProvider.get(), nextArticleRepositoryProvider.get(), toolsRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without calling them.
   */
  public static <V extends DetailsContract.View> DetailsPresenter_Factory<V> create(
      Provider<DetailsRepository> repositoryProvider,
      Provider<NextArticleRepository> nextArticleRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new DetailsPresenter_Factory<V>(repositoryProvider, nextArticleRepositoryProvider, toolsRepositoryProvider);
  }
}

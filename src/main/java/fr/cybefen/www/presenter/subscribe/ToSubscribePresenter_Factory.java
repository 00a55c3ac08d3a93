/*
 * Builds ToSubscribePresenter instances for the dependency-injection graph from two providers, one
 * for FolderNewsRepository and one for ToolsRepository. Each get() call constructs a new presenter
 * and pulls its repositories from the providers at that moment.
 */
package fr.cybefen.www.presenter.subscribe;

import dagger.internal.Factory;

import fr.cybefen.www.contract.subscribe.ToSubscribeContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.FolderNewsRepository;

import javax.inject.Provider;

public final class ToSubscribePresenter_Factory<V extends ToSubscribeContract.View> implements Factory<ToSubscribePresenter<V>> {
  private final Provider<FolderNewsRepository> folderNewsRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public ToSubscribePresenter_Factory(
      Provider<FolderNewsRepository> repositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.folderNewsRepositoryProvider = repositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  /**
   * folderNewsRepositoryProvider.get() is called once for each of the first two constructor
   * arguments, then toolsRepositoryProvider.get() once for the third.
   */
  @Override
  public ToSubscribePresenter<V> get() {
    // The same repository serves as both the load-more and the refresh repository
    return new ToSubscribePresenter<V>(
        folderNewsRepositoryProvider.get(), folderNewsRepositoryProvider.get(), toolsRepositoryProvider.get());
  }

  /**
   * Static helper that only stores the providers; nothing is resolved until get() runs.
   */
  public static <V extends ToSubscribeContract.View> ToSubscribePresenter_Factory<V> create(
      Provider<FolderNewsRepository> folderNewsRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new ToSubscribePresenter_Factory<V>(folderNewsRepositoryProvider,
        toolsRepositoryProvider);
  }
}

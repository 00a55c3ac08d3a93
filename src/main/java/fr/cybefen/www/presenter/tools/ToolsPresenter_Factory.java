/*
 * Builds ToolsPresenter instances for the dependency-injection graph, taking a ToolsRepository and
 * a UserInfoRepository from their providers each time get() runs.
 */
package fr.cybefen.www.presenter.tools;

import dagger.internal.Factory;

import fr.cybefen.www.contract.ToolsContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;

import javax.inject.Provider;

public final class ToolsPresenter_Factory<V extends ToolsContract.View> implements Factory<ToolsPresenter<V>> {
  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ToolsPresenter_Factory(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * A new presenter per call; the providers are asked again every time, in the constructor's order
   * of ToolsRepository then UserInfoRepository.
   */
  @Override
  public ToolsPresenter<V> get() {
    return new ToolsPresenter<V>(
        toolsRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * Static helper that stores the providers without resolving them.
   */
  public static <V extends ToolsContract.View> ToolsPresenter_Factory<V> create(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ToolsPresenter_Factory<V>(toolsRepositoryProvider, userInfoRepositoryProvider);
  }
}

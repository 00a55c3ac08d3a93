/*
 * Builds SubscriptionsPresenter instances for the dependency-injection graph, pulling a
 * UserInfoRepository and a ToolsRepository from their providers on every get() call.
 */
package fr.cybefen.www.presenter.tools;

import dagger.internal.Factory;

import fr.cybefen.www.contract.tools.SubscriptionsContract;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;

import javax.inject.Provider;

public final class SubscriptionsPresenter_Factory<V extends SubscriptionsContract.View> implements Factory<SubscriptionsPresenter<V>> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public SubscriptionsPresenter_Factory(
      Provider<UserInfoRepository> repositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.userInfoRepositoryProvider = repositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  /**
   * Each call creates a new presenter; the argument order must match the constructor,
   * UserInfoRepository first and ToolsRepository second.
   */
  @Override
  public SubscriptionsPresenter<V> get() {
    return new SubscriptionsPresenter<V>(
        userInfoRepositoryProvider.get(), toolsRepositoryProvider.get());
  }

  /**
   * Static helper that only wraps the providers; nothing is resolved until get() runs.
   */
  public static <V extends SubscriptionsContract.View> SubscriptionsPresenter_Factory<V> create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new SubscriptionsPresenter_Factory<V>(userInfoRepositoryProvider, toolsRepositoryProvider);
  }
}

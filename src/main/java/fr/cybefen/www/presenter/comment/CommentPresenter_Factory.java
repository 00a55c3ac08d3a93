/*
 * Builds CommentPresenter instances for Dagger. Each get call pulls dependencies from the three
 * providers and passes them to the constructor. One CommentRepository provider fills both the
 * refresh and load-more parameters. It is called twice, so whether the presenter receives one
 * shared instance or two depends on that provider's scoping. create only wraps the providers in a
 * new factory.
 */
package fr.cybefen.www.presenter.comment;

import dagger.internal.Factory;

import fr.cybefen.www.contract.comment.CommentContract;
import fr.cybefen.www.data.repository.abs.comment.CommentAddRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;

import javax.inject.Provider;

public final class CommentPresenter_Factory<V extends CommentContract.View> implements Factory<CommentPresenter<V>> {
  private final Provider<CommentRepository> loadMoreRepositoryAndRefreshMoreRepositoryProvider;

  private final Provider<CommentAddRepository> commentAddRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public CommentPresenter_Factory(
      Provider<CommentRepository> loadMoreRepositoryAndRefreshMoreRepositoryProvider,
      Provider<CommentAddRepository> commentAddRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.loadMoreRepositoryAndRefreshMoreRepositoryProvider = loadMoreRepositoryAndRefreshMoreRepositoryProvider;
    this.commentAddRepositoryProvider = commentAddRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public CommentPresenter<V> get() {
    // The argument order follows the constructor: refresh repository, load-more repository, add
    // repository, then user info.
    return new CommentPresenter<V>(
        loadMoreRepositoryAndRefreshMoreRepositoryProvider.get(),
        loadMoreRepositoryAndRefreshMoreRepositoryProvider.get(),
        commentAddRepositoryProvider.get(),
        userInfoRepositoryProvider.get());
  }

  public static <V extends CommentContract.View> CommentPresenter_Factory<V> create(
      Provider<CommentRepository> loadMoreRepositoryAndRefreshMoreRepositoryProvider,
      Provider<CommentAddRepository> commentAddRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new CommentPresenter_Factory<V>(loadMoreRepositoryAndRefreshMoreRepositoryProvider, commentAddRepositoryProvider, userInfoRepositoryProvider);
  }
}

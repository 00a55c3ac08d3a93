/*
 * Supplies a CommentContract presenter. It asks presenterProvider for a CommentPresenter and
 * passes it through ActivityModule.provideCommentPresenter. get() repeats both steps on every
 * call, so any one-per-activity reuse must come from a caching wrapper around this factory, such
 * as DoubleCheck.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.comment.CommentContract;
import fr.cybefen.www.presenter.comment.CommentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideCommentPresenterFactory implements Factory<CommentContract.Presenter<CommentContract.View>> {
  private final ActivityModule module;

  private final Provider<CommentPresenter<CommentContract.View>> presenterProvider;

  public ActivityModule_ProvideCommentPresenterFactory(ActivityModule module,
      Provider<CommentPresenter<CommentContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CommentContract.Presenter<CommentContract.View> get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideCommentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideCommentPresenterFactory create(ActivityModule module,
      Provider<CommentPresenter<CommentContract.View>> presenterProvider) {
    return new ActivityModule_ProvideCommentPresenterFactory(module, presenterProvider);
  }

  /**
   * Skips the provider: the caller supplies the presenter, and only the module call and the null
   * check run.
   */
  public static CommentContract.Presenter<CommentContract.View> proxyProvideCommentPresenter(
      ActivityModule instance, CommentPresenter<CommentContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideCommentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Sets ToolsActivity's injected fields: the Picasso field inherited from BaseActivity and its
 * tools presenter. The providers are kept from construction through create and only read when
 * injectMembers runs. Picasso is wrapped so it is fetched lazily, and the presenter is resolved at
 * once. injectMPresenter writes the protected field directly, which works because both classes
 * share a package.
 */
package fr.cybefen.www.ui.activity.tools;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.ToolsContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ToolsActivity_MembersInjector implements MembersInjector<ToolsActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ToolsContract.Presenter<ToolsContract.View>> mPresenterProvider;

  public ToolsActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<ToolsContract.Presenter<ToolsContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToolsActivity> create(Provider<Picasso> mPicassoProvider,
      Provider<ToolsContract.Presenter<ToolsContract.View>> mPresenterProvider) {
    return new ToolsActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ToolsActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // Each injectMembers call makes one get() call; whether repeated injections share a presenter
    // depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ToolsActivity instance,
      ToolsContract.Presenter<ToolsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

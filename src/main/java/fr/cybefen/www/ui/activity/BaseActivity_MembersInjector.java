/*
 * Gives a BaseActivity its Picasso dependency. injectMembers wraps the provider in a DoubleCheck
 * lazy, so Picasso is fetched once on the first get and reused afterwards.
 */
package fr.cybefen.www.ui.activity;

import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Picasso> mPicassoProvider;

  public BaseActivity_MembersInjector(Provider<Picasso> mPicassoProvider) {
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Picasso> mPicassoProvider) {
    return new BaseActivity_MembersInjector(mPicassoProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
  }

  /**
   * Writes straight into the protected field, so this class must stay in BaseActivity's package.
   */
  public static void injectMPicasso(BaseActivity instance, Lazy<Picasso> mPicasso) {
    instance.mPicasso = mPicasso;
  }
}

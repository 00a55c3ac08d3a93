/*
 * Injects a BaseHolder's Picasso field from a Provider. Each injectMembers call wraps the provider
 * in DoubleCheck.lazy, so every holder gets its own Lazy. That Lazy asks the provider once, on the
 * first get(), and returns that same instance afterwards. The field is assigned directly, so it
 * must stay visible to this class's package.
 */
package fr.cybefen.www.adapter.viewholder;

import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BaseHolder}.
 */
public final class BaseHolder_MembersInjector implements MembersInjector<BaseHolder> {
  private final Provider<Picasso> mPicassoProvider;

  public BaseHolder_MembersInjector(Provider<Picasso> mPicassoProvider) {
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<BaseHolder> create(Provider<Picasso> mPicassoProvider) {
    return new BaseHolder_MembersInjector(mPicassoProvider);
  }

  @Override
  public void injectMembers(BaseHolder instance) {
    injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
  }

  public static void injectMPicasso(BaseHolder instance, Lazy<Picasso> mPicasso) {
    instance.mPicasso = mPicasso;
  }
}

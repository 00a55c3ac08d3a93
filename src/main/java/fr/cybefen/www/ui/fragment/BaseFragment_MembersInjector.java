/*
 * Fills BaseFragment's mPicasso field with a lazy handle built from the given Picasso provider.
 * The handle obtains the instance on its first get() and reuses it afterwards.
 */
package fr.cybefen.www.ui.fragment;

import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<Picasso> mPicassoProvider;

    public BaseFragment_MembersInjector(Provider<Picasso> mPicassoProvider) {
        this.mPicassoProvider = mPicassoProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<Picasso> mPicassoProvider) {
        return new BaseFragment_MembersInjector(mPicassoProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A new DoubleCheck lazy is made on each injection, so caching is per fragment. Whether
        // fragments share one Picasso depends on the provider.
        injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    }

    /**
     * Writes the field directly, which relies on mPicasso being accessible from this package.
     */
    public static void injectMPicasso(BaseFragment instance, Lazy<Picasso> mPicasso) {
        instance.mPicasso = mPicasso;
    }
}

/*
 * Resolves the unqualified Context binding declared in FragmentModule. get() takes a Context from
 * contextProvider and passes it through FragmentModule.provideContext, which returns it unchanged.
 * The result is therefore that same Context, unless it is null, in which case checkNotNull throws.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideContextFactory implements Factory<Context> {
  private final FragmentModule module;

  private final Provider<Context> contextProvider;

  public FragmentModule_ProvideContextFactory(FragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideContextFactory create(FragmentModule module,
      Provider<Context> contextProvider) {
    return new FragmentModule_ProvideContextFactory(module, contextProvider);
  }

  /**
   * Same pass-through and null check as get(), with the Context given directly.
   */
  public static Context proxyProvideContext(FragmentModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideContext(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

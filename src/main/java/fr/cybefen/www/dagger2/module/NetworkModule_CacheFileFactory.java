/*
 * Hands out the cache directory file through Dagger's Factory interface. It asks its Provider for
 * a Context, then passes it to NetworkModule.cacheFile, and a null result throws. The static
 * proxyCacheFile runs the same call with a Context the caller passes in.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The Context comes from the provider on each call, so this factory holds no Context of its
    // own.
    return Preconditions.checkNotNull(
        module.cacheFile(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_CacheFileFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_CacheFileFactory(module, contextProvider);
  }

  public static File proxyCacheFile(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.cacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

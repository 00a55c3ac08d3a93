/*
 * Creates the app's SharedPreferences wrapper by getting a Context and a Gson from its providers
 * and passing them to PreferencesModule.sharedPreferences. The graph uses get(), create wires the
 * factory, and proxySharedPreferences runs the same checked call on arguments already held.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesModule_SharedPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is read before the Gson. This factory keeps no instance, so the one-per-scope
    // object promised by ApplicationScope is held by whatever caches this factory, not here. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.sharedPreferences(contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesModule_SharedPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferencesModule_SharedPreferencesFactory(module, contextProvider, gsonProvider);
  }

  public static SharedPreferences proxySharedPreferences(PreferencesModule instance, Context context,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.sharedPreferences(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

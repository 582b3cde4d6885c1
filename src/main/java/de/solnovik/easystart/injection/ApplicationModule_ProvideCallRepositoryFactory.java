/*
 * Wraps ApplicationModule.provideCallRepository so the repository can be obtained through the
 * Provider interface. create() and the constructor only store the module and the two upstream
 * providers, and all the work happens in get(). The static helper can also be called directly with
 * ready-made instances, bypassing the providers.
 */
package de.solnovik.easystart.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.data.repository.CallRepository;

import javax.inject.Provider;

/**
 * Supplies CallRepository through ApplicationModule.provideCallRepository. Each get() asks
 * callBOProvider again, which may construct a CallBO with its context and both web services unless
 * that provider caches.
 */
public final class ApplicationModule_ProvideCallRepositoryFactory
    implements Factory<CallRepository> {
  private final ApplicationModule module;

  private final Provider<CallBO> callBOProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideCallRepositoryFactory(
      ApplicationModule module,
      Provider<CallBO> callBOProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.callBOProvider = callBOProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CallRepository get() {
    // CallBO is resolved before SharedPreferences, so if building the CallBO fails, the
    // preferences are never requested.
    return provideCallRepository(
        module, callBOProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideCallRepositoryFactory create(
      ApplicationModule module,
      Provider<CallBO> callBOProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideCallRepositoryFactory(
        module, callBOProvider, sharedPreferencesProvider);
  }

  public static CallRepository provideCallRepository(
      ApplicationModule instance, CallBO callBO, SharedPreferences sharedPreferences) {
    // A null repository from the module is turned into a NullPointerException here instead of
    // being handed back to the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCallRepository(callBO, sharedPreferences));
  }
}

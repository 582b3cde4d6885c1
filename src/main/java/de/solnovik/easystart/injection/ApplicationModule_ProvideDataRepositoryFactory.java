/*
 * Exposes ApplicationModule.provideDataRepository as a Provider of the DataRepository interface.
 * get() fetches SharedPreferences from its provider each time and passes it on. The implementation
 * class the module chooses stays hidden behind the interface type.
 */
package de.solnovik.easystart.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.repository.DataRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataRepositoryFactory
    implements Factory<DataRepository> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideDataRepositoryFactory(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DataRepository get() {
    // Nothing is cached here, so two get() calls mean two module calls unless the component wraps
    // this factory in a scoping provider.
    return provideDataRepository(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideDataRepositoryFactory create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideDataRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static DataRepository provideDataRepository(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    // Fails with NullPointerException rather than returning null when the module yields no
    // repository.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDataRepository(sharedPreferences));
  }
}

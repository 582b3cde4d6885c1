/*
 * Adapts ApplicationModule.provideDemoController to a Provider. get() resolves the shared
 * preferences and then a DemoClient, and forwards both to the module through the static helper,
 * which enforces a non-null result. DemoClient has no provider in ApplicationModule, so the
 * component must obtain it from another binding.
 */
package de.solnovik.easystart.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.DemoClient;
import de.solnovik.easystart.demo.DemoController;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDemoControllerFactory
    implements Factory<DemoController> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DemoClient> demoClientProvider;

  public ApplicationModule_ProvideDemoControllerFactory(
      ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DemoClient> demoClientProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.demoClientProvider = demoClientProvider;
  }

  @Override
  public DemoController get() {
    // Each call builds a new DemoController. The single-instance behaviour of the @Singleton
    // binding comes from the component, not from this class.
    return provideDemoController(
        module, sharedPreferencesProvider.get(), demoClientProvider.get());
  }

  public static ApplicationModule_ProvideDemoControllerFactory create(
      ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DemoClient> demoClientProvider) {
    return new ApplicationModule_ProvideDemoControllerFactory(
        module, sharedPreferencesProvider, demoClientProvider);
  }

  public static DemoController provideDemoController(
      ApplicationModule instance, SharedPreferences sharedPreferences, DemoClient demoClient) {
    // Being static, this helper lets the module method be called with given arguments without
    // building a factory. A null result throws.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDemoController(sharedPreferences, demoClient));
  }
}

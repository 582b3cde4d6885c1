/*
 * Assembles the demo client from the default, timer and heater demo controllers plus shared
 * preferences. Each get() resolves all four dependencies from their providers, in that order, then
 * delegates to the module method and null-checks the result. The module marks the controllers as
 * singletons, so the timer controller passed here is the same one the heater controller was built
 * with.
 */
package de.solnovik.easystart.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.DefaultDemoController;
import de.solnovik.easystart.demo.DemoClient;
import de.solnovik.easystart.demo.HeaterDemoController;
import de.solnovik.easystart.demo.TimerDemoController;

import javax.inject.Provider;

public final class WebserviceModule_ProvideDemoClientFactory implements Factory<DemoClient> {
  private final WebserviceModule module;
  private final Provider<DefaultDemoController> defaultDemoControllerProvider;
  private final Provider<TimerDemoController> timerDemoControllerProvider;
  private final Provider<HeaterDemoController> heaterDemoControllerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holds only providers, and nothing is resolved until get(), so creating this factory constructs
   * no controllers.
   */
  public WebserviceModule_ProvideDemoClientFactory(WebserviceModule module, Provider<DefaultDemoController> defaultDemoControllerProvider, Provider<TimerDemoController> timerDemoControllerProvider, Provider<HeaterDemoController> heaterDemoControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.defaultDemoControllerProvider = defaultDemoControllerProvider;
    this.timerDemoControllerProvider = timerDemoControllerProvider;
    this.heaterDemoControllerProvider = heaterDemoControllerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DemoClient get() {
    // Argument order matches the module method's parameter order: default, timer, heater,
    // preferences.
    return provideDemoClient(module, defaultDemoControllerProvider.get(), timerDemoControllerProvider.get(), heaterDemoControllerProvider.get(), sharedPreferencesProvider.get());
  }

  public static WebserviceModule_ProvideDemoClientFactory create(WebserviceModule module, Provider<DefaultDemoController> defaultDemoControllerProvider, Provider<TimerDemoController> timerDemoControllerProvider, Provider<HeaterDemoController> heaterDemoControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WebserviceModule_ProvideDemoClientFactory(module, defaultDemoControllerProvider, timerDemoControllerProvider, heaterDemoControllerProvider, sharedPreferencesProvider);
  }

  /**
   * The static form lets callers supply values they have already resolved. A null DemoClient from
   * the module raises NullPointerException.
   */
  public static DemoClient provideDemoClient(WebserviceModule instance, DefaultDemoController defaultDemoController, TimerDemoController timerDemoController, HeaterDemoController heaterDemoController, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDemoClient(defaultDemoController, timerDemoController, heaterDemoController, sharedPreferences));
  }
}

/*
 * Creates the heater demo controller from context, shared preferences and the timer demo
 * controller, each fetched from its provider when get() runs, then passes them to the module
 * method. A timer controller is therefore resolved before every heater controller is built. The
 * module's singleton scope on the timer controller lets the demo client receive that same
 * instance.
 */
package de.solnovik.easystart.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.HeaterDemoController;
import de.solnovik.easystart.demo.TimerDemoController;

import javax.inject.Provider;

public final class WebserviceModule_ProvideHeaterDemoControllerFactory implements Factory<HeaterDemoController> {
  private final WebserviceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * Provider of the timer controller that the heater controller is built around.
   */
  private final Provider<TimerDemoController> timerDemoControllerProvider;

  public WebserviceModule_ProvideHeaterDemoControllerFactory(WebserviceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<TimerDemoController> timerDemoControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timerDemoControllerProvider = timerDemoControllerProvider;
  }

  @Override
  public HeaterDemoController get() {
    return provideHeaterDemoController(module, contextProvider.get(), sharedPreferencesProvider.get(), timerDemoControllerProvider.get());
  }

  public static WebserviceModule_ProvideHeaterDemoControllerFactory create(WebserviceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<TimerDemoController> timerDemoControllerProvider) {
    return new WebserviceModule_ProvideHeaterDemoControllerFactory(module, contextProvider, sharedPreferencesProvider, timerDemoControllerProvider);
  }

  /**
   * A null controller from the module is rejected with a NullPointerException.
   */
  public static HeaterDemoController provideHeaterDemoController(WebserviceModule instance, Context context, SharedPreferences sharedPreferences, TimerDemoController timerDemoController) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaterDemoController(context, sharedPreferences, timerDemoController));
  }
}

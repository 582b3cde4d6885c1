/*
 * Supplies a TimerService built from a RestAdapter. get() pulls the adapter from its provider at
 * call time and delegates through the static provideTimerService to the module. The static method
 * can also be called directly with an already resolved adapter.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.timer.TimerService;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideTimerServiceFactory implements Factory<TimerService> {
  private final WebserviceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public WebserviceModule_ProvideTimerServiceFactory(
      WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public TimerService get() {
    return provideTimerService(module, restAdapterProvider.get());
  }

  public static WebserviceModule_ProvideTimerServiceFactory create(
      WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WebserviceModule_ProvideTimerServiceFactory(module, restAdapterProvider);
  }

  public static TimerService provideTimerService(WebserviceModule instance, RestAdapter adapter) {
    // Throws a NullPointerException if the module's provides method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimerService(adapter));
  }
}

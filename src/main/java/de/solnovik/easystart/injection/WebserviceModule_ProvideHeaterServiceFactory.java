/*
 * Turns the currently selected rest adapter into a HeaterService. get() fetches the adapter from
 * its provider, the module creates the interface proxy on it, and a null result is rejected.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.heater.HeaterService;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideHeaterServiceFactory implements Factory<HeaterService> {
  private final WebserviceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public WebserviceModule_ProvideHeaterServiceFactory(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public HeaterService get() {
    // The adapter provider is consulted on each call, so whether the service is demo or live
    // depends on demo mode at that moment.
    return provideHeaterService(module, restAdapterProvider.get());
  }

  public static WebserviceModule_ProvideHeaterServiceFactory create(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WebserviceModule_ProvideHeaterServiceFactory(module, restAdapterProvider);
  }

  public static HeaterService provideHeaterService(WebserviceModule instance, RestAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaterService(adapter));
  }
}

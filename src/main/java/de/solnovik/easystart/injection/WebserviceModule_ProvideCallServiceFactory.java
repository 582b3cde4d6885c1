/*
 * Supplies CallService by fetching the current rest adapter from its provider and passing it to
 * the module method each time get() runs. Nothing is cached here.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.call.CallService;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideCallServiceFactory implements Factory<CallService> {
  private final WebserviceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public WebserviceModule_ProvideCallServiceFactory(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public CallService get() {
    return provideCallService(module, restAdapterProvider.get());
  }

  public static WebserviceModule_ProvideCallServiceFactory create(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WebserviceModule_ProvideCallServiceFactory(module, restAdapterProvider);
  }

  /**
   * The null check wraps the module result, so a null service fails fast with a
   * NullPointerException instead of being injected.
   */
  public static CallService provideCallService(WebserviceModule instance, RestAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallService(adapter));
  }
}

/*
 * Factory that takes a rest adapter from its provider on every get() call and turns it into an
 * AuthenticateService through the module's provider method. It caches nothing itself.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.authenticate.AuthenticateService;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideAuthenticateServiceFactory implements Factory<AuthenticateService> {
  private final WebserviceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public WebserviceModule_ProvideAuthenticateServiceFactory(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AuthenticateService get() {
    return provideAuthenticateService(module, restAdapterProvider.get());
  }

  public static WebserviceModule_ProvideAuthenticateServiceFactory create(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WebserviceModule_ProvideAuthenticateServiceFactory(module, restAdapterProvider);
  }

  /**
   * A null return from the module method is rejected with a NullPointerException, so a provider
   * method cannot silently inject null.
   */
  public static AuthenticateService provideAuthenticateService(WebserviceModule instance, RestAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticateService(adapter));
  }
}

/*
 * Builds ResetPasswordService on whatever rest adapter its provider returns at get() time,
 * delegating interface creation to the module and null-checking the result. The factory caches
 * nothing.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.user.ResetPasswordService;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideResetPasswordServiceFactory implements Factory<ResetPasswordService> {
  private final WebserviceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public WebserviceModule_ProvideResetPasswordServiceFactory(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ResetPasswordService get() {
    return provideResetPasswordService(module, restAdapterProvider.get());
  }

  public static WebserviceModule_ProvideResetPasswordServiceFactory create(WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WebserviceModule_ProvideResetPasswordServiceFactory(module, restAdapterProvider);
  }

  /**
   * Static path for an adapter that is already resolved. A null service surfaces as a
   * NullPointerException rather than being injected.
   */
  public static ResetPasswordService provideResetPasswordService(WebserviceModule instance, RestAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordService(adapter));
  }
}

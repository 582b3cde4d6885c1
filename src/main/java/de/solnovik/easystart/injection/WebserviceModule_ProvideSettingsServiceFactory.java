/*
 * Supplies a SettingsService to the dependency graph. get() takes a fresh RestAdapter from the
 * stored provider and passes it, with the stored module, to the static provideSettingsService.
 * That method delegates to WebserviceModule.provideSettingsService. Nothing is cached, so every
 * get() call asks the module again.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.settings.SettingsService;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideSettingsServiceFactory implements Factory<SettingsService> {
  private final WebserviceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public WebserviceModule_ProvideSettingsServiceFactory(
      WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public SettingsService get() {
    return provideSettingsService(module, restAdapterProvider.get());
  }

  public static WebserviceModule_ProvideSettingsServiceFactory create(
      WebserviceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WebserviceModule_ProvideSettingsServiceFactory(module, restAdapterProvider);
  }

  public static SettingsService provideSettingsService(
      WebserviceModule instance, RestAdapter adapter) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsService(adapter));
  }
}

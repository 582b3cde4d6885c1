/*
 * Needs nothing but the module: each get() asks it for a Gson converter with the LocalDateTime
 * deserializer registered.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.converter.GsonConverter;

public final class WebserviceModule_ProvideGsonConverterFactory implements Factory<GsonConverter> {
  private final WebserviceModule module;

  public WebserviceModule_ProvideGsonConverterFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public GsonConverter get() {
    return provideGsonConverter(module);
  }

  public static WebserviceModule_ProvideGsonConverterFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvideGsonConverterFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null.
   */
  public static GsonConverter provideGsonConverter(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverter());
  }
}

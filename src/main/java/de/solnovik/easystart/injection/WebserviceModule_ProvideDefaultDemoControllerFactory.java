/*
 * Builds the default demo controller from a context and shared preferences, each fetched fresh
 * from its provider on every get(), by delegating to the module method.
 */
package de.solnovik.easystart.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.DefaultDemoController;

import javax.inject.Provider;

public final class WebserviceModule_ProvideDefaultDemoControllerFactory implements Factory<DefaultDemoController> {
  private final WebserviceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores providers rather than values, so dependencies are resolved only when get() is called.
   */
  public WebserviceModule_ProvideDefaultDemoControllerFactory(WebserviceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultDemoController get() {
    // Dependencies are resolved in argument order, context before preferences.
    return provideDefaultDemoController(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static WebserviceModule_ProvideDefaultDemoControllerFactory create(WebserviceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WebserviceModule_ProvideDefaultDemoControllerFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point usable without a factory instance. A null from the module method becomes a
   * NullPointerException here.
   */
  public static DefaultDemoController provideDefaultDemoController(WebserviceModule instance, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDemoController(context, sharedPreferences));
  }
}

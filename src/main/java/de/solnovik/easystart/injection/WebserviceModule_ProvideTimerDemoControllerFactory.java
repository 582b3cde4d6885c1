/*
 * Supplies a TimerDemoController by resolving both a Context and a SharedPreferences and handing
 * them, with the stored module, to WebserviceModule.provideTimerDemoController. create() and the
 * constructor only store the three collaborators. No work happens until get() is called.
 */
package de.solnovik.easystart.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.TimerDemoController;

import javax.inject.Provider;

public final class WebserviceModule_ProvideTimerDemoControllerFactory implements Factory<TimerDemoController> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WebserviceModule_ProvideTimerDemoControllerFactory(
      WebserviceModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TimerDemoController get() {
    // Both providers are resolved on every call and nothing is cached here. Whether repeated calls
    // share one controller depends only on the module and the providers passed in.
    return provideTimerDemoController(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static WebserviceModule_ProvideTimerDemoControllerFactory create(
      WebserviceModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WebserviceModule_ProvideTimerDemoControllerFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static TimerDemoController provideTimerDemoController(
      WebserviceModule instance,
      Context context,
      SharedPreferences sharedPreferences) {
    // A null result from the module is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTimerDemoController(context, sharedPreferences));
  }
}

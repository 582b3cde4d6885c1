/*
 * Creates a TemperatureAndTimePresenter from a Context for Dagger: get() asks the Context provider
 * and passes the value to HomeActivityModule.provideTemperatureAndTimePresenter, which builds a
 * new presenter each time.
 */
package de.solnovik.easystart.home.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.instant.TemperatureAndTimePresenter;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideTemperatureAndTimePresenterFactory implements Factory<TemperatureAndTimePresenter> {
  private final HomeActivityModule module;

  /**
   * HomeActivityModule has no Context binding of its own, so this provider is filled from
   * elsewhere in the object graph rather than from the module's HomeActivity.
   */
  private final Provider<Context> contextProvider;

  public HomeActivityModule_ProvideTemperatureAndTimePresenterFactory(
      HomeActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TemperatureAndTimePresenter get() {
    return provideTemperatureAndTimePresenter(module, contextProvider.get());
  }

  public static HomeActivityModule_ProvideTemperatureAndTimePresenterFactory create(
      HomeActivityModule module, Provider<Context> contextProvider) {
    return new HomeActivityModule_ProvideTemperatureAndTimePresenterFactory(module, contextProvider);
  }

  /**
   * Proxies {@link HomeActivityModule#provideTemperatureAndTimePresenter(Context)}.
   */
  public static TemperatureAndTimePresenter provideTemperatureAndTimePresenter(
      HomeActivityModule instance, Context context) {
    // A null from the module becomes a NullPointerException instead of a returned value.
    return Preconditions.checkNotNullFromProvides(instance.provideTemperatureAndTimePresenter(context));
  }
}

/*
 * Creates an EmptyViewPresenter for Dagger by taking the HomeActivity from its Provider and
 * passing it to HomeActivityModule.provideEmptyViewPresenter, which wraps it in a new presenter.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.home.EmptyViewPresenter;
import de.solnovik.easystart.home.HomeActivity;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideEmptyViewPresenterFactory implements Factory<EmptyViewPresenter> {
  private final HomeActivityModule module;

  private final Provider<HomeActivity> homeActivityProvider;

  public HomeActivityModule_ProvideEmptyViewPresenterFactory(
      HomeActivityModule module, Provider<HomeActivity> homeActivityProvider) {
    this.module = module;
    this.homeActivityProvider = homeActivityProvider;
  }

  @Override
  public EmptyViewPresenter get() {
    // The activity provider is queried on every call and no result is kept, so each get() returns
    // a separate EmptyViewPresenter.
    return provideEmptyViewPresenter(module, homeActivityProvider.get());
  }

  public static HomeActivityModule_ProvideEmptyViewPresenterFactory create(
      HomeActivityModule module, Provider<HomeActivity> homeActivityProvider) {
    return new HomeActivityModule_ProvideEmptyViewPresenterFactory(module, homeActivityProvider);
  }

  /**
   * Proxies {@link HomeActivityModule#provideEmptyViewPresenter(HomeActivity)}.
   */
  public static EmptyViewPresenter provideEmptyViewPresenter(
      HomeActivityModule instance, HomeActivity activity) {
    // A null return from the module is rejected with a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyViewPresenter(activity));
  }
}

/*
 * Builds a CallDropdownPresenter on request by pulling the HomeActivity and CallRepository from
 * their Providers and handing them to HomeActivityModule.provideCallSpinnerPresenter. The
 * constructor and create only store the three references, and no work happens until get(). The
 * static proxy lets the same module call, with its null check, be made without a factory instance.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.call.CallDropdownPresenter;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideCallSpinnerPresenterFactory implements Factory<CallDropdownPresenter> {
  private final HomeActivityModule module;

  private final Provider<HomeActivity> activityProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  public HomeActivityModule_ProvideCallSpinnerPresenterFactory(
      HomeActivityModule module,
      Provider<HomeActivity> activityProvider,
      Provider<CallRepository> callRepositoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.callRepositoryProvider = callRepositoryProvider;
  }

  @Override
  public CallDropdownPresenter get() {
    // Both providers are queried again on every call and nothing is kept, so each get() yields a
    // new presenter, matching the prototype scope the module describes.
    return provideCallSpinnerPresenter(module, activityProvider.get(), callRepositoryProvider.get());
  }

  public static HomeActivityModule_ProvideCallSpinnerPresenterFactory create(
      HomeActivityModule module,
      Provider<HomeActivity> activityProvider,
      Provider<CallRepository> callRepositoryProvider) {
    return new HomeActivityModule_ProvideCallSpinnerPresenterFactory(
        module, activityProvider, callRepositoryProvider);
  }

  /**
   * Proxies {@link HomeActivityModule#provideCallSpinnerPresenter(HomeActivity, CallRepository)}.
   */
  public static CallDropdownPresenter provideCallSpinnerPresenter(
      HomeActivityModule instance,
      HomeActivity activity,
      CallRepository callRepository) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCallSpinnerPresenter(activity, callRepository));
  }
}

/*
 * Supplies HomeDataLoadingController for Dagger by resolving the HomeActivity, CallBO, TimerBO,
 * SessionController and DemoController providers and passing them to
 * HomeActivityModule.provideHomeDataLoadingController. The constructor and create only store the
 * module and the five providers. Work starts in get(), which routes through the static proxy, so
 * the null check applies whether the factory or the proxy is used.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.HomeDataLoadingController;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.timer.TimerBO;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomeDataLoadingControllerFactory implements Factory<HomeDataLoadingController> {
  private final HomeActivityModule module;

  private final Provider<HomeActivity> homeActivityProvider;

  private final Provider<CallBO> callBOProvider;

  private final Provider<TimerBO> timerBOProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<DemoController> demoControllerProvider;

  public HomeActivityModule_ProvideHomeDataLoadingControllerFactory(
      HomeActivityModule module,
      Provider<HomeActivity> homeActivityProvider,
      Provider<CallBO> callBOProvider,
      Provider<TimerBO> timerBOProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<DemoController> demoControllerProvider) {
    this.module = module;
    this.homeActivityProvider = homeActivityProvider;
    this.callBOProvider = callBOProvider;
    this.timerBOProvider = timerBOProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.demoControllerProvider = demoControllerProvider;
  }

  @Override
  public HomeDataLoadingController get() {
    // All five providers are resolved on each call, in the module method's parameter order, before
    // the module is invoked. If any of them throws, no controller is built.
    return provideHomeDataLoadingController(
        module,
        homeActivityProvider.get(),
        callBOProvider.get(),
        timerBOProvider.get(),
        sessionControllerProvider.get(),
        demoControllerProvider.get());
  }

  public static HomeActivityModule_ProvideHomeDataLoadingControllerFactory create(
      HomeActivityModule module,
      Provider<HomeActivity> homeActivityProvider,
      Provider<CallBO> callBOProvider,
      Provider<TimerBO> timerBOProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<DemoController> demoControllerProvider) {
    return new HomeActivityModule_ProvideHomeDataLoadingControllerFactory(
        module,
        homeActivityProvider,
        callBOProvider,
        timerBOProvider,
        sessionControllerProvider,
        demoControllerProvider);
  }

  /**
   * Proxies {@link HomeActivityModule#provideHomeDataLoadingController(HomeActivity, CallBO, TimerBO, SessionController, DemoController)}.
   */
  public static HomeDataLoadingController provideHomeDataLoadingController(
      HomeActivityModule instance,
      HomeActivity activity,
      CallBO callBO,
      TimerBO timerBO,
      SessionController sessionController,
      DemoController demoController) {
    // The module passes these arguments straight to the HomeDataLoadingController constructor in
    // the same order. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomeDataLoadingController(
            activity, callBO, timerBO, sessionController, demoController));
  }
}

/*
 * Produces ContentControllerFactory instances for Dagger by collecting six dependencies from
 * Providers and passing them to HomeActivityModule.provideContentControllerFactory. The
 * constructor and create only store the module and the providers. get() resolves all of them and
 * calls the static proxy, which calls the module and checks the result for null. Because nothing
 * is cached, each get() resolves every provider again and yields a new ContentControllerFactory.
 */
package de.solnovik.easystart.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.home.ContentControllerFactory;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.instant.HeaterTabsPresenter;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.instant.TemperatureAndTimePresenter;
import de.solnovik.easystart.timer.TimerBO;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideContentControllerFactoryFactory implements Factory<ContentControllerFactory> {
  private final HomeActivityModule module;

  private final Provider<HomeActivity> homeActivityProvider;

  private final Provider<OperationModeDropdownPresenter> modeDropdownPresenterProvider;

  private final Provider<TemperatureAndTimePresenter> temperatureAndTimePresenterProvider;

  private final Provider<CallBO> callBOProvider;

  private final Provider<TimerBO> timerBoProvider;

  private final Provider<HeaterTabsPresenter> heaterTabsPresenterProvider;

  /**
   * Each provider has a distinct type, so mixing up the order of these arguments shows up as a
   * compile error rather than as wrong wiring.
   */
  public HomeActivityModule_ProvideContentControllerFactoryFactory(
      HomeActivityModule module,
      Provider<HomeActivity> homeActivityProvider,
      Provider<OperationModeDropdownPresenter> modeDropdownPresenterProvider,
      Provider<TemperatureAndTimePresenter> temperatureAndTimePresenterProvider,
      Provider<CallBO> callBOProvider,
      Provider<TimerBO> timerBoProvider,
      Provider<HeaterTabsPresenter> heaterTabsPresenterProvider) {
    this.module = module;
    this.homeActivityProvider = homeActivityProvider;
    this.modeDropdownPresenterProvider = modeDropdownPresenterProvider;
    this.temperatureAndTimePresenterProvider = temperatureAndTimePresenterProvider;
    this.callBOProvider = callBOProvider;
    this.timerBoProvider = timerBoProvider;
    this.heaterTabsPresenterProvider = heaterTabsPresenterProvider;
  }

  @Override
  public ContentControllerFactory get() {
    // Providers are resolved left to right in the module method's parameter order: activity, mode
    // dropdown presenter, temperature and time presenter, CallBO, TimerBO, heater tabs presenter.
    // The module methods for the temperature and time presenter and for the heater tabs presenter
    // construct a new object per call, so each result here gets its own copies of those two.
    return provideContentControllerFactory(module, homeActivityProvider.get(), modeDropdownPresenterProvider.get(), temperatureAndTimePresenterProvider.get(), callBOProvider.get(), timerBoProvider.get(), heaterTabsPresenterProvider.get());
  }

  public static HomeActivityModule_ProvideContentControllerFactoryFactory create(
      HomeActivityModule module,
      Provider<HomeActivity> homeActivityProvider,
      Provider<OperationModeDropdownPresenter> modeDropdownPresenterProvider,
      Provider<TemperatureAndTimePresenter> temperatureAndTimePresenterProvider,
      Provider<CallBO> callBOProvider,
      Provider<TimerBO> timerBoProvider,
      Provider<HeaterTabsPresenter> heaterTabsPresenterProvider) {
    return new HomeActivityModule_ProvideContentControllerFactoryFactory(
        module,
        homeActivityProvider,
        modeDropdownPresenterProvider,
        temperatureAndTimePresenterProvider,
        callBOProvider,
        timerBoProvider,
        heaterTabsPresenterProvider);
  }

  /**
   * Proxies {@link HomeActivityModule#provideContentControllerFactory(HomeActivity, OperationModeDropdownPresenter, TemperatureAndTimePresenter, CallBO, TimerBO, HeaterTabsPresenter)}.
   */
  public static ContentControllerFactory provideContentControllerFactory(
      HomeActivityModule instance,
      HomeActivity activity,
      OperationModeDropdownPresenter modeDropdownPresenter,
      TemperatureAndTimePresenter temperatureAndTimePresenter,
      CallBO callBO,
      TimerBO timerBO,
      HeaterTabsPresenter heaterTabsPresenter) {
    // The arguments arrive in the module method's order, but the module passes them to the
    // ContentControllerFactory constructor as callBO, timerBO, activity, mode dropdown,
    // temperature and time, heater tabs. That reordering lives only in the module, so changing
    // either signature means checking both. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContentControllerFactory(
            activity,
            modeDropdownPresenter,
            temperatureAndTimePresenter,
            callBO,
            timerBO,
            heaterTabsPresenter));
  }
}

/*
 * Injects three dependencies into HomeActivity fields, taking each from its own Provider every
 * time injectMembers runs. Each static inject method sets one field directly, so those fields must
 * be reachable from this package.
 */
package de.solnovik.easystart.home;

import dagger.MembersInjector;

import de.solnovik.easystart.timer.TimerBO;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeDataLoadingController> homeDataLoadingControllerProvider;

  private final Provider<TimerBO> timerBOProvider;

  private final Provider<ViewPagerPresenter> viewPagerPresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeDataLoadingController> homeDataLoadingControllerProvider,
      Provider<TimerBO> timerBOProvider,
      Provider<ViewPagerPresenter> viewPagerPresenterProvider) {
    this.homeDataLoadingControllerProvider = homeDataLoadingControllerProvider;
    this.timerBOProvider = timerBOProvider;
    this.viewPagerPresenterProvider = viewPagerPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<HomeDataLoadingController> homeDataLoadingControllerProvider,
      Provider<TimerBO> timerBOProvider,
      Provider<ViewPagerPresenter> viewPagerPresenterProvider) {
    return new HomeActivity_MembersInjector(homeDataLoadingControllerProvider, timerBOProvider, viewPagerPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Provider.get runs on each injection, so whether the activity gets a shared or a new instance
    // depends on how each provider is scoped.
    injectHomeDataLoadingController(instance, homeDataLoadingControllerProvider.get());
    injectTimerBO(instance, timerBOProvider.get());
    injectViewPagerPresenter(instance, viewPagerPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; the value is stored exactly as given.
   */
  public static void injectHomeDataLoadingController(HomeActivity instance,
      HomeDataLoadingController homeDataLoadingController) {
    instance.homeDataLoadingController = homeDataLoadingController;
  }

  public static void injectTimerBO(HomeActivity instance, TimerBO timerBO) {
    instance.timerBO = timerBO;
  }

  public static void injectViewPagerPresenter(HomeActivity instance,
      ViewPagerPresenter viewPagerPresenter) {
    instance.viewPagerPresenter = viewPagerPresenter;
  }
}

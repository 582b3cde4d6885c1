/*
 * Fills a HomeFragment's five dependencies from Dagger providers. injectMembers asks each provider
 * for an instance and writes it straight into the fragment field of the same role, through one
 * static helper per field. The helpers can also be called one at a time. Because fields are
 * assigned directly, they must be reachable from this package.
 */
package de.solnovik.easystart.home;

import dagger.MembersInjector;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.home.call.CallDropdownPresenter;
import de.solnovik.easystart.timer.TimerBO;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<CallBO> callBOProvider;

  private final Provider<CallDropdownPresenter> callDropdownPresenterProvider;

  private final Provider<ContentControllerFactory> contentControllerFactoryProvider;

  private final Provider<EmptyViewPresenter> emptyViewPresenterProvider;

  private final Provider<TimerBO> timerBOProvider;

  public HomeFragment_MembersInjector(Provider<CallBO> callBOProvider, Provider<CallDropdownPresenter> callDropdownPresenterProvider, Provider<ContentControllerFactory> contentControllerFactoryProvider, Provider<EmptyViewPresenter> emptyViewPresenterProvider, Provider<TimerBO> timerBOProvider) {
    this.callBOProvider = callBOProvider;
    this.callDropdownPresenterProvider = callDropdownPresenterProvider;
    this.contentControllerFactoryProvider = contentControllerFactoryProvider;
    this.emptyViewPresenterProvider = emptyViewPresenterProvider;
    this.timerBOProvider = timerBOProvider;
  }

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public static MembersInjector<HomeFragment> create(Provider<CallBO> callBOProvider, Provider<CallDropdownPresenter> callDropdownPresenterProvider, Provider<ContentControllerFactory> contentControllerFactoryProvider, Provider<EmptyViewPresenter> emptyViewPresenterProvider, Provider<TimerBO> timerBOProvider) {  
      return new HomeFragment_MembersInjector(callBOProvider, callDropdownPresenterProvider, contentControllerFactoryProvider, emptyViewPresenterProvider, timerBOProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each get() runs on every injection, so the provider's scope decides whether fragments share
    // an instance; fields are set in this fixed order.
    injectCallBO(instance, callBOProvider.get());
    injectCallDropdownPresenter(instance, callDropdownPresenterProvider.get());
    injectContentControllerFactory(instance, contentControllerFactoryProvider.get());
    injectEmptyViewPresenter(instance, emptyViewPresenterProvider.get());
    injectTimerBO(instance, timerBOProvider.get());
  }

  /**
   * Overwrites any value the fragment already holds; a null argument is stored as is.
   */
  public static void injectCallBO(HomeFragment instance, CallBO callBO) {
    instance.callBO = callBO;
  }

  public static void injectCallDropdownPresenter(HomeFragment instance, CallDropdownPresenter callDropdownPresenter) {
    instance.callDropdownPresenter = callDropdownPresenter;
  }

  public static void injectContentControllerFactory(HomeFragment instance, ContentControllerFactory contentControllerFactory) {
    instance.contentControllerFactory = contentControllerFactory;
  }

  public static void injectEmptyViewPresenter(HomeFragment instance, EmptyViewPresenter emptyViewPresenter) {
    instance.emptyViewPresenter = emptyViewPresenter;
  }

  public static void injectTimerBO(HomeFragment instance, TimerBO timerBO) {
    instance.timerBO = timerBO;
  }
}

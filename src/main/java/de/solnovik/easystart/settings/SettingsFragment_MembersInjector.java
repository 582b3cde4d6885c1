/*
 * Fills the dependency fields of a SettingsFragment from nine javax.inject providers, as a dagger
 * MembersInjector. The providers are captured once, through the constructor or the static create
 * factory, and kept for the injector's lifetime. Each injectMembers call asks every provider for
 * one value and writes it into the given fragment. Five values go through
 * HomeFragment_MembersInjector's static helpers, and the other four go through this class's own
 * static setters, which other code can also call to set a single field directly.
 */
package de.solnovik.easystart.settings;

import dagger.MembersInjector;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.home.ContentControllerFactory;
import de.solnovik.easystart.home.EmptyViewPresenter;
import de.solnovik.easystart.home.HomeFragment_MembersInjector;
import de.solnovik.easystart.home.call.CallDropdownPresenter;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.utils.DownloadController;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * One provider per dependency. None is asked for a value until injectMembers runs, and each run
   * asks again, so the provider decides whether fragments share an instance or get their own.
   */
  private final Provider<CallBO> callBOProvider;

  private final Provider<CallDropdownPresenter> callDropdownPresenterProvider;

  private final Provider<ContentControllerFactory> contentControllerFactoryProvider;

  private final Provider<EmptyViewPresenter> emptyViewPresenterProvider;

  private final Provider<TimerBO> timerBOProvider;

  private final Provider<DemoController> demoControllerProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<SettingsBO> settingsBOProvider;

  /**
   * Stores the providers without calling or null-checking them; a null provider only fails later,
   * when injectMembers calls get on it.
   */
  public SettingsFragment_MembersInjector(
      Provider<CallBO> callBOProvider,
      Provider<CallDropdownPresenter> callDropdownPresenterProvider,
      Provider<ContentControllerFactory> contentControllerFactoryProvider,
      Provider<EmptyViewPresenter> emptyViewPresenterProvider,
      Provider<TimerBO> timerBOProvider,
      Provider<DemoController> demoControllerProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<SettingsBO> settingsBOProvider) {
    this.callBOProvider = callBOProvider;
    this.callDropdownPresenterProvider = callDropdownPresenterProvider;
    this.contentControllerFactoryProvider = contentControllerFactoryProvider;
    this.emptyViewPresenterProvider = emptyViewPresenterProvider;
    this.timerBOProvider = timerBOProvider;
    this.demoControllerProvider = demoControllerProvider;
    this.downloadControllerProvider = downloadControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.settingsBOProvider = settingsBOProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; its return type is the
   * interface, so callers depend only on MembersInjector.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<CallBO> callBOProvider,
      Provider<CallDropdownPresenter> callDropdownPresenterProvider,
      Provider<ContentControllerFactory> contentControllerFactoryProvider,
      Provider<EmptyViewPresenter> emptyViewPresenterProvider,
      Provider<TimerBO> timerBOProvider,
      Provider<DemoController> demoControllerProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<SettingsBO> settingsBOProvider) {
    return new SettingsFragment_MembersInjector(
        callBOProvider,
        callDropdownPresenterProvider,
        contentControllerFactoryProvider,
        emptyViewPresenterProvider,
        timerBOProvider,
        demoControllerProvider,
        downloadControllerProvider,
        sessionControllerProvider,
        settingsBOProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The five delegated injections run first, then the four fields declared for SettingsFragment.
    // Each get happens just before its own assignment, so a provider that throws leaves the
    // earlier fields already set and the later ones untouched.
    HomeFragment_MembersInjector.injectCallBO(instance, callBOProvider.get());
    HomeFragment_MembersInjector.injectCallDropdownPresenter(
        instance, callDropdownPresenterProvider.get());
    HomeFragment_MembersInjector.injectContentControllerFactory(
        instance, contentControllerFactoryProvider.get());
    HomeFragment_MembersInjector.injectEmptyViewPresenter(
        instance, emptyViewPresenterProvider.get());
    HomeFragment_MembersInjector.injectTimerBO(instance, timerBOProvider.get());
    injectDemoController(instance, demoControllerProvider.get());
    injectDownloadController(instance, downloadControllerProvider.get());
    injectSessionController(instance, sessionControllerProvider.get());
    injectSettingsBO(instance, settingsBOProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because SettingsFragment is in the same package and
   * the field is not private. There is no null check, so passing null clears the field.
   */
  public static void injectDemoController(
      SettingsFragment instance, DemoController demoController) {
    instance.demoController = demoController;
  }

  public static void injectDownloadController(
      SettingsFragment instance, DownloadController downloadController) {
    instance.downloadController = downloadController;
  }

  public static void injectSessionController(
      SettingsFragment instance, SessionController sessionController) {
    instance.sessionController = sessionController;
  }

  /**
   * Like the other static setters, this can be called on its own to set one field on an existing
   * fragment without going through the providers.
   */
  public static void injectSettingsBO(SettingsFragment instance, SettingsBO settingsBO) {
    instance.settingsBO = settingsBO;
  }
}

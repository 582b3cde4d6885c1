/*
 * Makes ApplicationModule.provideSettingsBO available as a Provider of SettingsBO. get() resolves
 * a SettingsService and a CallService and passes them to the module. The CallService comes from
 * the same binding that CallBO receives, so when that binding is cached both business objects
 * share one client.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.settings.SettingsBO;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.settings.SettingsService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSettingsBOFactory implements Factory<SettingsBO> {
  private final ApplicationModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CallService> callServiceProvider;

  public ApplicationModule_ProvideSettingsBOFactory(
      ApplicationModule module,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CallService> callServiceProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
    this.callServiceProvider = callServiceProvider;
  }

  @Override
  public SettingsBO get() {
    // The settings service is resolved first and the call service second, matching the module
    // method's parameter order.
    return provideSettingsBO(
        module, settingsServiceProvider.get(), callServiceProvider.get());
  }

  public static ApplicationModule_ProvideSettingsBOFactory create(
      ApplicationModule module,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CallService> callServiceProvider) {
    return new ApplicationModule_ProvideSettingsBOFactory(
        module, settingsServiceProvider, callServiceProvider);
  }

  public static SettingsBO provideSettingsBO(
      ApplicationModule instance,
      SettingsService settingsService,
      CallService callService) {
    // Enforces the module binding's non-null contract by throwing on a null result.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsBO(settingsService, callService));
  }
}

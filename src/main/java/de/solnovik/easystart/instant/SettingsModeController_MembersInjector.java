/*
 * Dagger members injector for SettingsModeController: injectMembers asks the provider for a
 * DataRepository on each call and passes it to injectDataRepository.
 */
package de.solnovik.easystart.instant;

import dagger.MembersInjector;

import de.solnovik.easystart.repository.DataRepository;

import javax.inject.Provider;

public final class SettingsModeController_MembersInjector implements MembersInjector<SettingsModeController> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SettingsModeController_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<SettingsModeController> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new SettingsModeController_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsModeController instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(
      SettingsModeController instance, DataRepository dataRepository) {
    // Writes the field directly, which is why dataRepository in SettingsModeController is
    // package-visible rather than private.
    instance.dataRepository = dataRepository;
  }
}

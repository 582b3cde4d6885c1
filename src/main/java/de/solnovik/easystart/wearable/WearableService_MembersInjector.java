/*
 * Dagger members injector for WearableService. It holds one provider for CallBO and one for
 * CallRepository, and injectMembers takes a value from each and assigns it to the service's
 * package-visible @Inject fields.
 */
package de.solnovik.easystart.wearable;

import dagger.MembersInjector;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.data.repository.CallRepository;

import javax.inject.Provider;

public final class WearableService_MembersInjector implements MembersInjector<WearableService> {
  private final Provider<CallBO> mCallBOProvider;
  private final Provider<CallRepository> mCallRepositoryProvider;

  public WearableService_MembersInjector(Provider<CallBO> mCallBOProvider, Provider<CallRepository> mCallRepositoryProvider) {  
    this.mCallBOProvider = mCallBOProvider;
    this.mCallRepositoryProvider = mCallRepositoryProvider;
  }

  public static MembersInjector<WearableService> create(Provider<CallBO> mCallBOProvider, Provider<CallRepository> mCallRepositoryProvider) {  
      return new WearableService_MembersInjector(mCallBOProvider, mCallRepositoryProvider);
  }

  @Override
  public void injectMembers(WearableService instance) {  
    // CallBO is injected first, then CallRepository. Each get() may create a new instance or
    // return a shared one, depending on how the provider is scoped. The static inject methods let
    // a caller set a single field directly.
    injectMCallBO(instance, mCallBOProvider.get());
    injectMCallRepository(instance, mCallRepositoryProvider.get());
  }  

  public static void injectMCallBO(WearableService instance, CallBO mCallBO) {
    instance.mCallBO = mCallBO;
  }

  public static void injectMCallRepository(WearableService instance, CallRepository mCallRepository) {
    instance.mCallRepository = mCallRepository;
  }
}

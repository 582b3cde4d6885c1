/*
 * Adapts ApplicationModule.provideCallBO to a Provider of CallBO. On every call, get() pulls a
 * Context, a CallService and a HeaterService from their providers and passes them to the module
 * through the static helper, which rejects a null result. The factory caches nothing itself, so a
 * single shared CallBO depends on how the component wraps it.
 */
package de.solnovik.easystart.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.heater.HeaterService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCallBOFactory implements Factory<CallBO> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CallService> callServiceProvider;

  private final Provider<HeaterService> heaterServiceProvider;

  public ApplicationModule_ProvideCallBOFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CallService> callServiceProvider,
      Provider<HeaterService> heaterServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callServiceProvider = callServiceProvider;
    this.heaterServiceProvider = heaterServiceProvider;
  }

  @Override
  public CallBO get() {
    // The arguments follow the module method's order: context, call service, heater service. If an
    // earlier provider throws, the later ones are never asked.
    return provideCallBO(
        module, contextProvider.get(), callServiceProvider.get(), heaterServiceProvider.get());
  }

  public static ApplicationModule_ProvideCallBOFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CallService> callServiceProvider,
      Provider<HeaterService> heaterServiceProvider) {
    return new ApplicationModule_ProvideCallBOFactory(
        module, contextProvider, callServiceProvider, heaterServiceProvider);
  }

  public static CallBO provideCallBO(
      ApplicationModule instance,
      Context context,
      CallService callService,
      HeaterService heaterService) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returned null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCallBO(context, callService, heaterService));
  }
}

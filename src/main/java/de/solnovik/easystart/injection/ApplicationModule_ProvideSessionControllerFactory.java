/*
 * Adapts ApplicationModule.provideSessionController, the module binding with the most
 * dependencies, to a Provider. The constructor stores the module and five upstream providers.
 * get() resolves those providers in parameter order and forwards the instances to the module
 * method through the static helper, which rejects null. Resolving the CallRepository may in turn
 * build CallBO and its web services, so one get() can create a large part of the graph when
 * nothing is cached yet.
 */
package de.solnovik.easystart.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.webservice.authenticate.AuthenticateService;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionControllerFactory
    implements Factory<SessionController> {
  private final ApplicationModule module;

  /**
   * Providers are held rather than instances, so no dependency is resolved until get() is first
   * called.
   */
  private final Provider<AuthenticateService> authServiceProvider;

  private final Provider<DefaultRequestInterceptor> requestInterceptorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DemoController> demoControllerProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  public ApplicationModule_ProvideSessionControllerFactory(
      ApplicationModule module,
      Provider<AuthenticateService> authServiceProvider,
      Provider<DefaultRequestInterceptor> requestInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DemoController> demoControllerProvider,
      Provider<CallRepository> callRepositoryProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.demoControllerProvider = demoControllerProvider;
    this.callRepositoryProvider = callRepositoryProvider;
  }

  @Override
  public SessionController get() {
    // Dependencies are obtained in this order: authentication service, request interceptor,
    // preferences, demo controller, call repository. An exception from any one of them stops the
    // later ones from being requested.
    return provideSessionController(
        module,
        authServiceProvider.get(),
        requestInterceptorProvider.get(),
        sharedPreferencesProvider.get(),
        demoControllerProvider.get(),
        callRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it gives callers a static way to build the factory from the
   * same five providers.
   */
  public static ApplicationModule_ProvideSessionControllerFactory create(
      ApplicationModule module,
      Provider<AuthenticateService> authServiceProvider,
      Provider<DefaultRequestInterceptor> requestInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DemoController> demoControllerProvider,
      Provider<CallRepository> callRepositoryProvider) {
    return new ApplicationModule_ProvideSessionControllerFactory(
        module,
        authServiceProvider,
        requestInterceptorProvider,
        sharedPreferencesProvider,
        demoControllerProvider,
        callRepositoryProvider);
  }

  public static SessionController provideSessionController(
      ApplicationModule instance,
      AuthenticateService authenticateService,
      DefaultRequestInterceptor defaultRequestInterceptor,
      SharedPreferences sharedPreference,
      DemoController demoController,
      CallRepository callRepository) {
    // Throws NullPointerException if the module returns null, so callers of get() never receive a
    // null SessionController.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSessionController(
            authenticateService,
            defaultRequestInterceptor,
            sharedPreference,
            demoController,
            callRepository));
  }
}

/*
 * Resolves the unnamed rest adapter by fetching the live adapter, the demo adapter and the demo
 * controller, then letting the module return one of the two adapters depending on demo mode. Both
 * adapter providers are called before the choice is made, so each get() builds or fetches both
 * adapters even though only one is returned.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.DemoController;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WebserviceModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final WebserviceModule module;
  private final Provider<RestAdapter> defaultRestAdapterProvider;
  private final Provider<RestAdapter> demoRestAdapterProvider;
  private final Provider<DemoController> demoControllerProvider;

  public WebserviceModule_ProvideRestAdapterFactory(WebserviceModule module, Provider<RestAdapter> defaultRestAdapterProvider, Provider<RestAdapter> demoRestAdapterProvider, Provider<DemoController> demoControllerProvider) {
    this.module = module;
    this.defaultRestAdapterProvider = defaultRestAdapterProvider;
    this.demoRestAdapterProvider = demoRestAdapterProvider;
    this.demoControllerProvider = demoControllerProvider;
  }

  @Override
  public RestAdapter get() {
    // Example: with demo mode off, the demo adapter is still obtained here, which pulls in the
    // demo client and its controllers, and then the live adapter is returned.
    return provideRestAdapter(module, defaultRestAdapterProvider.get(), demoRestAdapterProvider.get(), demoControllerProvider.get());
  }

  public static WebserviceModule_ProvideRestAdapterFactory create(WebserviceModule module, Provider<RestAdapter> defaultRestAdapterProvider, Provider<RestAdapter> demoRestAdapterProvider, Provider<DemoController> demoControllerProvider) {
    return new WebserviceModule_ProvideRestAdapterFactory(module, defaultRestAdapterProvider, demoRestAdapterProvider, demoControllerProvider);
  }

  public static RestAdapter provideRestAdapter(WebserviceModule instance, RestAdapter defaultRestAdapter, RestAdapter demoRestAdapter, DemoController demoController) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapter(defaultRestAdapter, demoRestAdapter, demoController));
  }
}

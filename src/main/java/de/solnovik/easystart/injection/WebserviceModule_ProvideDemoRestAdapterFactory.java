/*
 * Produces the demo rest adapter, whose client is the demo client rather than a network client. On
 * get() it resolves context, interceptor, converter and demo client from their providers. It then
 * passes them to the module, which builds the adapter on the shared endpoint from resources.
 * Resolving the demo client requires the demo controllers, so creating this adapter builds them
 * too.
 */
package de.solnovik.easystart.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.demo.DemoClient;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public final class WebserviceModule_ProvideDemoRestAdapterFactory implements Factory<RestAdapter> {
  private final WebserviceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DefaultRequestInterceptor> requestInterceptorProvider;
  private final Provider<GsonConverter> gsonConverterProvider;
  private final Provider<DemoClient> demoClientProvider;

  public WebserviceModule_ProvideDemoRestAdapterFactory(WebserviceModule module, Provider<Context> contextProvider, Provider<DefaultRequestInterceptor> requestInterceptorProvider, Provider<GsonConverter> gsonConverterProvider, Provider<DemoClient> demoClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.demoClientProvider = demoClientProvider;
  }

  @Override
  public RestAdapter get() {
    // The demo client is resolved last, and each provider is called once per get().
    return provideDemoRestAdapter(module, contextProvider.get(), requestInterceptorProvider.get(), gsonConverterProvider.get(), demoClientProvider.get());
  }

  public static WebserviceModule_ProvideDemoRestAdapterFactory create(WebserviceModule module, Provider<Context> contextProvider, Provider<DefaultRequestInterceptor> requestInterceptorProvider, Provider<GsonConverter> gsonConverterProvider, Provider<DemoClient> demoClientProvider) {
    return new WebserviceModule_ProvideDemoRestAdapterFactory(module, contextProvider, requestInterceptorProvider, gsonConverterProvider, demoClientProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException before the adapter is
   * handed out.
   */
  public static RestAdapter provideDemoRestAdapter(WebserviceModule instance, Context context, DefaultRequestInterceptor requestInterceptor, GsonConverter gsonConverter, DemoClient demoClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDemoRestAdapter(context, requestInterceptor, gsonConverter, demoClient));
  }
}

/*
 * Produces the live rest adapter. get() pulls the context, request interceptor and Gson converter
 * from their providers and hands them to the module, which builds an adapter around an OkHttp
 * client. The factory keeps no instance, so each get() call builds a new adapter through the
 * module.
 */
package de.solnovik.easystart.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The module qualifies this binding by name, so it does not collide with the demo adapter or the
 * unnamed selector binding.
 */
public final class WebserviceModule_ProvideDefaultRestAdapterFactory implements Factory<RestAdapter> {
  private final WebserviceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DefaultRequestInterceptor> requestInterceptorProvider;
  private final Provider<GsonConverter> gsonConverterProvider;

  public WebserviceModule_ProvideDefaultRestAdapterFactory(WebserviceModule module, Provider<Context> contextProvider, Provider<DefaultRequestInterceptor> requestInterceptorProvider, Provider<GsonConverter> gsonConverterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override
  public RestAdapter get() {
    return provideDefaultRestAdapter(module, contextProvider.get(), requestInterceptorProvider.get(), gsonConverterProvider.get());
  }

  public static WebserviceModule_ProvideDefaultRestAdapterFactory create(WebserviceModule module, Provider<Context> contextProvider, Provider<DefaultRequestInterceptor> requestInterceptorProvider, Provider<GsonConverter> gsonConverterProvider) {
    return new WebserviceModule_ProvideDefaultRestAdapterFactory(module, contextProvider, requestInterceptorProvider, gsonConverterProvider);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException on a null adapter.
   */
  public static RestAdapter provideDefaultRestAdapter(WebserviceModule instance, Context context, DefaultRequestInterceptor requestInterceptor, GsonConverter gsonConverter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultRestAdapter(context, requestInterceptor, gsonConverter));
  }
}

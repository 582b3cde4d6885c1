/*
 * Supplies the shared request interceptor by asking the module, which obtains it from the HTTP
 * client helper. No dependency beyond the module is needed.
 */
package de.solnovik.easystart.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

public final class WebserviceModule_ProvideInterceptorFactory implements Factory<DefaultRequestInterceptor> {
  private final WebserviceModule module;

  public WebserviceModule_ProvideInterceptorFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public DefaultRequestInterceptor get() {
    return provideInterceptor(module);
  }

  public static WebserviceModule_ProvideInterceptorFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvideInterceptorFactory(module);
  }

  /**
   * Throws a NullPointerException if the helper yields null.
   */
  public static DefaultRequestInterceptor provideInterceptor(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor());
  }
}

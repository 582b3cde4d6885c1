/*
 * Fills DaggerSupport's two injected fields from providers. injectMembers fetches a GsonConverter
 * and a DefaultRequestInterceptor and assigns them through the static setters, which write the
 * package-private fields directly. create builds the injector from both providers.
 */
package de.solnovik.easystart.session.rx;

import dagger.MembersInjector;

import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import javax.inject.Provider;

import retrofit.converter.GsonConverter;

public final class DaggerSupport_MembersInjector implements MembersInjector<DaggerSupport> {
    private final Provider<GsonConverter> gsonConverterProvider;
    private final Provider<DefaultRequestInterceptor> requestInterceptorProvider;

    public DaggerSupport_MembersInjector(Provider<GsonConverter> gsonConverterProvider, Provider<DefaultRequestInterceptor> requestInterceptorProvider) {
        this.gsonConverterProvider = gsonConverterProvider;
        this.requestInterceptorProvider = requestInterceptorProvider;
    }

    @Override
    public void injectMembers(DaggerSupport instance) {
        // Each injection calls get() on the providers again, so whether instances are shared
        // depends on how those providers are scoped.
        injectGsonConverter(instance, gsonConverterProvider.get());
        injectRequestInterceptor(instance, requestInterceptorProvider.get());
    }

    public static MembersInjector<DaggerSupport> create(Provider<GsonConverter> gsonConverterProvider, Provider<DefaultRequestInterceptor> requestInterceptorProvider) {
        return new DaggerSupport_MembersInjector(gsonConverterProvider, requestInterceptorProvider);
    }

    /**
     * Static, so the field can be set without an injector instance. It assigns the value with no
     * null check.
     */
    public static void injectGsonConverter(DaggerSupport instance, GsonConverter gsonConverter) {
        instance.gsonConverter = gsonConverter;
    }

    public static void injectRequestInterceptor(DaggerSupport instance, DefaultRequestInterceptor requestInterceptor) {
        instance.requestInterceptor = requestInterceptor;
    }
}

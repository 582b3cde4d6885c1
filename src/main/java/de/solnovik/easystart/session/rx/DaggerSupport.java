/*
 * Base class that takes a Gson converter and the shared request interceptor from the application
 * component at construction. Subclasses use them to parse responses and update session headers.
 */
package de.solnovik.easystart.session.rx;

import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import javax.inject.Inject;

import retrofit.converter.GsonConverter;

public class DaggerSupport {
    @Inject
    GsonConverter gsonConverter;

    @Inject
    DefaultRequestInterceptor requestInterceptor;

    DaggerSupport() {
        Injector.getApplicationComponent().inject(this);
    }
}

/*
 * Wires the app's REST layer for dependency injection by building two Retrofit adapters that share
 * one endpoint, request interceptor and Gson converter. One adapter sends requests over OkHttp.
 * The other routes them to an in-app demo client backed by demo controllers and shared
 * preferences. An unscoped adapter binding asks the demo controller whether demo mode is on each
 * time it is resolved, and returns one of the two adapters. Each service interface is created on
 * whichever adapter that binding returns, and because the services are singletons, each keeps the
 * adapter chosen when it was first built.
 */
package de.solnovik.easystart.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Module;
import dagger.Provides;

import de.solnovik.easystart.R;
import de.solnovik.easystart.demo.DefaultDemoController;
import de.solnovik.easystart.demo.DemoClient;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.demo.HeaterDemoController;
import de.solnovik.easystart.demo.TimerDemoController;
import de.solnovik.easystart.timer.DateDeserializer;
import de.solnovik.easystart.webservice.authenticate.AuthenticateService;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.heater.HeaterService;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;
import de.solnovik.easystart.webservice.http.HttpClientHelper;
import de.solnovik.easystart.webservice.settings.SettingsService;
import de.solnovik.easystart.webservice.timer.TimerService;
import de.solnovik.easystart.webservice.user.ResetPasswordService;

import javax.inject.Named;
import javax.inject.Singleton;

import org.threeten.bp.LocalDateTime;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Provides webservice-related objects.
 */
@Module
public class WebserviceModule {

    // Provide services based on a rest adapter by instantiating its interfaces on it.

    @Provides
    @Singleton
    AuthenticateService provideAuthenticateService(RestAdapter adapter) {
        // Retrofit builds a proxy that implements the interface's annotated methods. The adapter
        // comes from the unnamed selector binding, so demo or live is settled here, once, for this
        // singleton.
        return adapter.create(AuthenticateService.class);
    }

    @Provides
    @Singleton
    CallService provideCallService(RestAdapter adapter) {
        return adapter.create(CallService.class);
    }

    /**
     * Singleton, so the demo client and any other injection point share one controller over the
     * same preferences.
     */
    @Provides
    @Singleton
    DefaultDemoController provideDefaultDemoController(Context context, SharedPreferences sharedPreferences) {
        return new DefaultDemoController(context, sharedPreferences);
    }

    @Provides
    @Named("DefaultRestAdapter")
    @Singleton
    RestAdapter provideDefaultRestAdapter(Context context, DefaultRequestInterceptor requestInterceptor,
                                          GsonConverter gsonConverter) {
        // Live adapter: requests go out through an OkHttp 3 client from the helper, wrapped to fit
        // Retrofit 1's client interface.
        return createRestAdapter(context, requestInterceptor, gsonConverter,
                new Ok3Client(HttpClientHelper.getHttpClient(context)));
    }

    /**
     * Receives the same singleton timer controller that the heater controller holds, so both work
     * with one instance.
     */
    @Provides
    @Singleton
    DemoClient provideDemoClient(DefaultDemoController defaultDemoController,
                                 TimerDemoController timerDemoController,
                                 HeaterDemoController heaterDemoController,
                                 SharedPreferences sharedPreferences) {
        return new DemoClient(defaultDemoController, timerDemoController, heaterDemoController, sharedPreferences);
    }

    @Provides
    @Named("DemoRestAdapter")
    @Singleton
    RestAdapter provideDemoRestAdapter(Context context, DefaultRequestInterceptor requestInterceptor,
                                       GsonConverter gsonConverter, DemoClient demoClient) {
        // Shares the endpoint, interceptor and converter with the live adapter. Only the client
        // differs, so requests are answered by the demo client instead of the network.
        return createRestAdapter(context, requestInterceptor, gsonConverter, demoClient);
    }

    @Provides
    @Singleton
    GsonConverter provideGsonConverter() {
        GsonBuilder builder = new GsonBuilder();
        // JSON fields typed as threeten LocalDateTime are parsed by this deserializer, and all
        // other types use Gson's defaults.
        builder.registerTypeAdapter(LocalDateTime.class, new DateDeserializer());
        return new GsonConverter(builder.create());
    }

    @Provides
    @Singleton
    HeaterDemoController provideHeaterDemoController(Context context, SharedPreferences sharedPreferences,
                                                     TimerDemoController timerDemoController) {
        return new HeaterDemoController(context, sharedPreferences, timerDemoController);
    }

    @Provides
    @Singleton
    HeaterService provideHeaterService(RestAdapter adapter) {
        return adapter.create(HeaterService.class);
    }

    @Provides
    @Singleton
    DefaultRequestInterceptor provideInterceptor() {
        // Both adapters receive this single interceptor instance.
        return HttpClientHelper.getRequestInterceptor();
    }

    @Provides
    @Singleton
    ResetPasswordService provideResetPasswordService(RestAdapter adapter) {
        return adapter.create(ResetPasswordService.class);
    }

    /**
     * Left unscoped so demo mode is checked on each resolution, but singleton services that are
     * already built are not switched by a later change. Example: if demo mode is off when
     * TimerService is first built, it stays on the live adapter even after demo mode is turned on.
     */
    @Provides
    RestAdapter provideRestAdapter(@Named("DefaultRestAdapter") RestAdapter defaultRestAdapter,
                                   @Named("DemoRestAdapter") RestAdapter demoRestAdapter,
                                   DemoController demoController) {
        if (demoController.isDemoMode()) {
            return demoRestAdapter;
        }
        return defaultRestAdapter;
    }

    @Provides
    @Singleton
    TimerDemoController provideTimerDemoController(Context context, SharedPreferences sharedPreferences) {
        return new TimerDemoController(context, sharedPreferences);
    }

    @Provides
    @Singleton
    TimerService provideTimerService(RestAdapter adapter) {
        return adapter.create(TimerService.class);
    }

    @Provides
    @Singleton
    SettingsService provideSettingsService(RestAdapter adapter) {
        return adapter.create(SettingsService.class);
    }

    // Helper methods.

    private RestAdapter createRestAdapter(Context context, DefaultRequestInterceptor requestInterceptor,
                                          GsonConverter gsonConverter, Client client) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        // The endpoint is read from a string resource, so both adapters target the same base URL.
        builder.setEndpoint(context.getString(R.string.base_url));
        builder.setClient(client);
        builder.setRequestInterceptor(requestInterceptor);
        builder.setConverter(gsonConverter);
        // Request logging is disabled for both adapters.
        builder.setLogLevel(RestAdapter.LogLevel.NONE);

        return builder.build();
    }
}

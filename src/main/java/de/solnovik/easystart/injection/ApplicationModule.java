/*
 * Binds the app's long-lived collaborators into the Dagger graph, building each from the objects
 * it depends on. The application Context comes from the BaseApplication passed to the constructor.
 * SharedPreferences is the default preferences file for that context, and both feed most of the
 * other providers. Web service types such as CallService and AuthenticateService appear only as
 * parameters here, so another binding in the component must supply them. Every provider except the
 * dropdown presenter is @Singleton, so each of those objects is built once per component.
 */
package de.solnovik.easystart.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.core.BaseApplication;
import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.demo.DemoClient;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.repository.DataRepository;
import de.solnovik.easystart.repository.DataRepositoryImpl;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.settings.SettingsBO;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.utils.DownloadController;
import de.solnovik.easystart.webservice.authenticate.AuthenticateService;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.heater.HeaterService;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;
import de.solnovik.easystart.webservice.settings.SettingsService;
import de.solnovik.easystart.webservice.timer.TimerService;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * Held only to reach its application context, so the module must be constructed with it before
     * the component is built.
     */
    private final BaseApplication application;

    public ApplicationModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // The application context lives as long as the process, which suits the singletons that
        // keep a reference to it.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    CallBO provideCallBO(final Context context, final CallService callService, final HeaterService heaterService) {
        return new CallBO(context, callService, heaterService);
    }

    @Provides
    @Singleton
    DemoController provideDemoController(SharedPreferences sharedPreferences, DemoClient demoClient) {
        return new DemoController(sharedPreferences, demoClient);
    }

    @Provides
    @Singleton
    DownloadController provideDownloadController(Context context) {
        return new DownloadController(context);
    }

    /**
     * Unscoped, so every request gets a new presenter built around the shared application context.
     */
    @Provides
    OperationModeDropdownPresenter provideOperationDropdownPresenter(final Context context) {
        return new OperationModeDropdownPresenter(context);
    }

    /**
     * Needs DemoController and CallRepository, and CallRepository in turn needs CallBO. The first
     * request for the session controller therefore builds that whole chain.
     */
    @Provides
    @Singleton
    SessionController provideSessionController(final AuthenticateService authenticateService, final DefaultRequestInterceptor defaultRequestInterceptor,
                                               final SharedPreferences sharedPreference, final DemoController demoController,
                                               final CallRepository callRepository) {
        return new SessionController(authenticateService, defaultRequestInterceptor, sharedPreference, demoController, callRepository);
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(final Context context) {
        // The same preferences instance is shared by DemoController, SessionController,
        // CallRepository and DataRepository.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    TimerBO provideTimerBO(final TimerService timerService) {
        return new TimerBO(timerService);
    }

    @Provides
    @Singleton
    CallRepository provideCallRepository(final CallBO callBO, final SharedPreferences sharedPreferences) {
        return new CallRepository(callBO, sharedPreferences);
    }

    @Provides
    @Singleton
    SettingsBO provideSettingsBO(final SettingsService settingsService, final CallService callService) {
        return new SettingsBO(settingsService, callService);
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository(final SharedPreferences sharedPreferences) {
        // Returned as the DataRepository interface, so injection points ask for the interface and
        // receive this implementation.
        return new DataRepositoryImpl(sharedPreferences);
    }
}

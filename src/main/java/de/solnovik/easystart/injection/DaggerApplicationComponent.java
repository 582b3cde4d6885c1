/*
 * Builds the app's object graph with Dagger. A builder collects the two modules, and an
 * application-wide component wires its provider chains once at construction. A child home-activity
 * component reuses the parent's providers. Most bindings are wrapped in DoubleCheck, so the first
 * get() creates the object and later get() calls on that component return the same one, while a
 * few helper methods call module methods afresh on each request. Objects reach callers either
 * through getters or through inject methods that push provider results into an instance's fields
 * via the matching MembersInjector.
 */
package de.solnovik.easystart.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.call.ImageUrlController;
import de.solnovik.easystart.call.ImageUrlController_MembersInjector;
import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.demo.DefaultDemoController;
import de.solnovik.easystart.demo.DemoClient;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.demo.HeaterDemoController;
import de.solnovik.easystart.demo.TimerDemoController;
import de.solnovik.easystart.home.ContentControllerFactory;
import de.solnovik.easystart.home.EmptyViewPresenter;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.HomeActivity_MembersInjector;
import de.solnovik.easystart.home.HomeDataLoadingController;
import de.solnovik.easystart.home.HomeFragment;
import de.solnovik.easystart.home.HomeFragment_MembersInjector;
import de.solnovik.easystart.home.ViewPagerPresenter;
import de.solnovik.easystart.home.call.CallDropdownPresenter;
import de.solnovik.easystart.home.injection.HomeActivityComponent;
import de.solnovik.easystart.home.injection.HomeActivityModule;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideActivityFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideCallSpinnerPresenterFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideContentControllerFactoryFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideEmptyViewPresenterFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideHeaterTabsPresenterFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideHomeDataLoadingControllerFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideTemperatureAndTimePresenterFactory;
import de.solnovik.easystart.home.injection.HomeActivityModule_ProvideViewPagerPresenterFactory;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.instant.SettingsModeController;
import de.solnovik.easystart.instant.SettingsModeController_MembersInjector;
import de.solnovik.easystart.instant.TemperatureAndTimePresenter;
import de.solnovik.easystart.login.LoginActivity;
import de.solnovik.easystart.login.LoginActivity_MembersInjector;
import de.solnovik.easystart.login.ResetPasswordActivity;
import de.solnovik.easystart.login.ResetPasswordActivity_MembersInjector;
import de.solnovik.easystart.repository.DataRepository;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.session.rx.DaggerSupport;
import de.solnovik.easystart.session.rx.DaggerSupport_MembersInjector;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction_MembersInjector;
import de.solnovik.easystart.settings.SettingsBO;
import de.solnovik.easystart.settings.SettingsFragment;
import de.solnovik.easystart.settings.SettingsFragment_MembersInjector;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.timer.editing.TimerEditActivity;
import de.solnovik.easystart.timer.editing.TimerEditActivity_MembersInjector;
import de.solnovik.easystart.utils.DownloadController;
import de.solnovik.easystart.wearable.WearableService;
import de.solnovik.easystart.wearable.WearableService_MembersInjector;
import de.solnovik.easystart.webservice.authenticate.AuthenticateService;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.heater.HeaterService;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;
import de.solnovik.easystart.webservice.settings.SettingsService;
import de.solnovik.easystart.webservice.timer.TimerService;
import de.solnovik.easystart.webservice.user.ResetPasswordService;
import de.solnovik.easystart.welcome.WelcomeActivity;
import de.solnovik.easystart.welcome.WelcomeActivity_MembersInjector;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Holds no state of its own; callers go through builder() to obtain an ApplicationComponent.
 */
public final class DaggerApplicationComponent {

    private DaggerApplicationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before the component is created; both setters reject null through
     * checkNotNull, so a null module fails at the setter with NullPointerException rather than
     * surfacing later.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private WebserviceModule webserviceModule;

        private Builder() {
        }

        /**
         * Required: build() throws if this was never called.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional: build() supplies a default when this was never called.
         */
        public Builder webserviceModule(WebserviceModule webserviceModule) {
            this.webserviceModule = Preconditions.checkNotNull(webserviceModule);
            return this;
        }

        /**
         * ApplicationModule is only ever constructed outside (Injector passes the application into
         * it), so its absence throws IllegalStateException naming the class; WebserviceModule
         * falls back to its no-argument constructor.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (webserviceModule == null) {
                this.webserviceModule = new WebserviceModule();
            }
            return new ApplicationComponentImpl(applicationModule, webserviceModule);
        }
    }

    /**
     * Application-wide component: each Provider field is assigned once in initialize() and then
     * read by the getters, the inject helpers and, directly, by HomeActivityComponentImpl.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        private Provider<SharedPreferences> provideSharedPreferencesProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<DefaultRequestInterceptor> provideInterceptorProvider;
        private Provider<GsonConverter> provideGsonConverterProvider;
        /**
         * Three RestAdapter bindings exist: default, demo, and a combining one that takes both
         * plus the demo controller; the web services are wired only to the combining one.
         */
        private Provider<RestAdapter> provideDefaultRestAdapterProvider;
        private Provider<DefaultDemoController> provideDefaultDemoControllerProvider;
        private Provider<TimerDemoController> provideTimerDemoControllerProvider;
        private Provider<HeaterDemoController> provideHeaterDemoControllerProvider;
        private Provider<DemoClient> provideDemoClientProvider;
        private Provider<RestAdapter> provideDemoRestAdapterProvider;
        private Provider<DemoController> provideDemoControllerProvider;
        private Provider<CallService> provideCallServiceProvider;
        private Provider<HeaterService> provideHeaterServiceProvider;
        private Provider<CallBO> provideCallBOProvider;
        private Provider<CallRepository> provideCallRepositoryProvider;
        private Provider<AuthenticateService> provideAuthenticateServiceProvider;
        private Provider<SessionController> provideSessionControllerProvider;
        private Provider<TimerService> provideTimerServiceProvider;
        private Provider<TimerBO> provideTimerBOProvider;
        private Provider<ResetPasswordService> provideResetPasswordServiceProvider;
        private Provider<DataRepository> provideDataRepositoryProvider;
        private Provider<DownloadController> provideDownloadControllerProvider;
        private Provider<SettingsService> provideSettingsServiceProvider;
        private Provider<SettingsBO> provideSettingsBOProvider;
        private Provider<RestAdapter> provideRestAdapterProvider;
        /**
         * Handed to each child component so it can read this instance's provider fields.
         */
        private final ApplicationComponentImpl applicationComponentImpl = this;
        /**
         * Kept after construction because operationModeDropdownPresenter() calls the module on
         * every request instead of going through a stored provider.
         */
        private final ApplicationModule applicationModule;
        /**
         * initialize() runs inside the constructor, so every provider field is set before the
         * builder returns the instance to any caller.
         */
        private ApplicationComponentImpl(ApplicationModule applicationModuleParam, WebserviceModule webserviceModuleParam) {
            this.applicationModule = applicationModuleParam;
            initialize(applicationModuleParam, webserviceModuleParam);
        }

        /**
         * Not cached: each call runs the module method again with the memoized application
         * context, so every TimerEditActivity injection and every contentControllerFactory() call
         * makes its own request for a presenter.
         */
        private OperationModeDropdownPresenter operationModeDropdownPresenter() {
            return ApplicationModule_ProvideOperationDropdownPresenterFactory.provideOperationDropdownPresenter(applicationModule, provideApplicationContextProvider.get());
        }

        /**
         * Order matters: each factory receives the Provider object currently stored in a field, so
         * a provider must be assigned before any line passes it on; moving the context assignment
         * below the SharedPreferences one, for example, would hand a null provider to that
         * factory. Nothing is built here, only wired; DoubleCheck.provider makes the first get()
         * create the instance and later calls return it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationModule applicationModuleParam, final WebserviceModule webserviceModuleParam) {
            this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
            this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.provideInterceptorProvider = DoubleCheck.provider(WebserviceModule_ProvideInterceptorFactory.create(webserviceModuleParam));
            this.provideGsonConverterProvider = DoubleCheck.provider(WebserviceModule_ProvideGsonConverterFactory.create(webserviceModuleParam));
            this.provideDefaultRestAdapterProvider = DoubleCheck.provider(WebserviceModule_ProvideDefaultRestAdapterFactory.create(webserviceModuleParam, provideApplicationContextProvider, provideInterceptorProvider, provideGsonConverterProvider));
            this.provideDefaultDemoControllerProvider = DoubleCheck.provider(WebserviceModule_ProvideDefaultDemoControllerFactory.create(webserviceModuleParam, provideApplicationContextProvider, provideSharedPreferencesProvider));
            this.provideTimerDemoControllerProvider = DoubleCheck.provider(WebserviceModule_ProvideTimerDemoControllerFactory.create(webserviceModuleParam, provideApplicationContextProvider, provideSharedPreferencesProvider));
            // The heater demo controller takes the timer demo controller provider, so the timer
            // one must already be assigned above.
            this.provideHeaterDemoControllerProvider = DoubleCheck.provider(WebserviceModule_ProvideHeaterDemoControllerFactory.create(webserviceModuleParam, provideApplicationContextProvider, provideSharedPreferencesProvider, provideTimerDemoControllerProvider));
            // The demo client combines the three demo controllers with shared preferences; all
            // four are singletons, so the demo client and any other consumer see the same
            // controller objects.
            this.provideDemoClientProvider = DoubleCheck.provider(WebserviceModule_ProvideDemoClientFactory.create(webserviceModuleParam, provideDefaultDemoControllerProvider, provideTimerDemoControllerProvider, provideHeaterDemoControllerProvider, provideSharedPreferencesProvider));
            // The demo adapter shares the interceptor and Gson converter singletons with the
            // default adapter and additionally takes the demo client.
            this.provideDemoRestAdapterProvider = DoubleCheck.provider(WebserviceModule_ProvideDemoRestAdapterFactory.create(webserviceModuleParam, provideApplicationContextProvider, provideInterceptorProvider, provideGsonConverterProvider, provideDemoClientProvider));
            this.provideDemoControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideDemoControllerFactory.create(applicationModuleParam, provideSharedPreferencesProvider, provideDemoClientProvider));
            // The only unwrapped binding: every get() asks the module again, passing the default
            // adapter, demo adapter and demo controller providers, so its result is worked out
            // anew per request. The services below are memoized, though, so each keeps whatever
            // adapter it received on its own first get().
            this.provideRestAdapterProvider = WebserviceModule_ProvideRestAdapterFactory.create(webserviceModuleParam, provideDefaultRestAdapterProvider, provideDemoRestAdapterProvider, provideDemoControllerProvider);
            this.provideCallServiceProvider = DoubleCheck.provider(WebserviceModule_ProvideCallServiceFactory.create(webserviceModuleParam, provideRestAdapterProvider));
            this.provideHeaterServiceProvider = DoubleCheck.provider(WebserviceModule_ProvideHeaterServiceFactory.create(webserviceModuleParam, provideRestAdapterProvider));
            this.provideCallBOProvider = DoubleCheck.provider(ApplicationModule_ProvideCallBOFactory.create(applicationModuleParam, provideApplicationContextProvider, provideCallServiceProvider, provideHeaterServiceProvider));
            this.provideCallRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCallRepositoryFactory.create(applicationModuleParam, provideCallBOProvider, provideSharedPreferencesProvider));
            this.provideAuthenticateServiceProvider = DoubleCheck.provider(WebserviceModule_ProvideAuthenticateServiceFactory.create(webserviceModuleParam, provideRestAdapterProvider));
            // The session controller pulls in the call repository, so its first get() also creates
            // the call BO, the call and heater services and the REST adapter chain if they do not
            // exist yet.
            this.provideSessionControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionControllerFactory.create(applicationModuleParam, provideAuthenticateServiceProvider, provideInterceptorProvider, provideSharedPreferencesProvider, provideDemoControllerProvider, provideCallRepositoryProvider));
            this.provideTimerServiceProvider = DoubleCheck.provider(WebserviceModule_ProvideTimerServiceFactory.create(webserviceModuleParam, provideRestAdapterProvider));
            this.provideTimerBOProvider = DoubleCheck.provider(ApplicationModule_ProvideTimerBOFactory.create(applicationModuleParam, provideTimerServiceProvider));
            this.provideResetPasswordServiceProvider = DoubleCheck.provider(WebserviceModule_ProvideResetPasswordServiceFactory.create(webserviceModuleParam, provideRestAdapterProvider));
            this.provideDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDataRepositoryFactory.create(applicationModuleParam, provideSharedPreferencesProvider));
            this.provideDownloadControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloadControllerFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.provideSettingsServiceProvider = DoubleCheck.provider(WebserviceModule_ProvideSettingsServiceFactory.create(webserviceModuleParam, provideRestAdapterProvider));
            // The settings BO receives the same memoized call service instance that the call BO
            // uses.
            this.provideSettingsBOProvider = DoubleCheck.provider(ApplicationModule_ProvideSettingsBOFactory.create(applicationModuleParam, provideSettingsServiceProvider, provideCallServiceProvider));
        }

        /**
         * The first call creates the application context and then the preferences; later calls
         * return the same instance.
         */
        @Override
        public SharedPreferences getSharedPreferences() {
            return provideSharedPreferencesProvider.get();
        }

        /**
         * The first call may create a large part of the graph, as traced in initialize(); later
         * calls return the cached controller.
         */
        @Override
        public SessionController getSessionController() {
            return provideSessionControllerProvider.get();
        }

        /**
         * Each inject overload forwards to a private helper that sets fields through the type's
         * MembersInjector; the helper's return value is not used.
         */
        @Override
        public void inject(WearableService wearableService) {
            injectWearableService(wearableService);
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void inject(TimerEditActivity timerEditActivity) {
            injectTimerEditActivity(timerEditActivity);
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }

        @Override
        public void inject(ResetPasswordActivity resetPasswordActivity) {
            injectResetPasswordActivity(resetPasswordActivity);
        }

        @Override
        public void inject(DaggerSupport daggerSupport) {
            injectDaggerSupport(daggerSupport);
        }

        @Override
        public void inject(DefaultOnErrorAction defaultOnErrorAction) {
            injectDefaultOnErrorAction(defaultOnErrorAction);
        }

        @Override
        public void inject(ImageUrlController imageUrlController) {
            injectImageUrlController(imageUrlController);
        }

        @Override
        public void inject(SettingsModeController settingsModeController) {
            injectSettingsModeController(settingsModeController);
        }

        /**
         * Makes a new child component on every call, so its memoized activity-level providers
         * start empty each time while the application singletons stay shared; a null module throws
         * NullPointerException from checkNotNull.
         */
        @Override
        public HomeActivityComponent getHomeActivityComponent(HomeActivityModule homeActivityModule) {
            return new HomeActivityComponentImpl(applicationComponentImpl, Preconditions.checkNotNull(homeActivityModule));
        }

        /**
         * Both values come from memoized providers, so the wearable service shares its call BO and
         * repository with every other consumer of this component.
         */
        private WearableService injectWearableService(WearableService instance) {
            WearableService_MembersInjector.injectMCallBO(instance, provideCallBOProvider.get());
            WearableService_MembersInjector.injectMCallRepository(instance, provideCallRepositoryProvider.get());
            return instance;
        }

        /**
         * Login and welcome activities receive the same singleton demo controller and session
         * controller.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectDemoController(instance, provideDemoControllerProvider.get());
            LoginActivity_MembersInjector.injectSessionController(instance, provideSessionControllerProvider.get());
            return instance;
        }

        /**
         * The dropdown presenter is requested afresh for each injection, unlike the call and timer
         * BOs, which are singletons.
         */
        private TimerEditActivity injectTimerEditActivity(TimerEditActivity instance) {
            TimerEditActivity_MembersInjector.injectCallBO(instance, provideCallBOProvider.get());
            TimerEditActivity_MembersInjector.injectOperationModeDropdownPresenter(instance, operationModeDropdownPresenter());
            TimerEditActivity_MembersInjector.injectTimerBO(instance, provideTimerBOProvider.get());
            return instance;
        }

        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            WelcomeActivity_MembersInjector.injectDemoController(instance, provideDemoControllerProvider.get());
            WelcomeActivity_MembersInjector.injectSessionController(instance, provideSessionControllerProvider.get());
            return instance;
        }

        /**
         * Its first get() may build the shared REST adapter chain that the service is created
         * from.
         */
        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            ResetPasswordActivity_MembersInjector.injectResetPasswordService(instance, provideResetPasswordServiceProvider.get());
            return instance;
        }

        /**
         * Receives the same interceptor and converter singletons that both REST adapters were
         * built with.
         */
        private DaggerSupport injectDaggerSupport(DaggerSupport instance) {
            DaggerSupport_MembersInjector.injectGsonConverter(instance, provideGsonConverterProvider.get());
            DaggerSupport_MembersInjector.injectRequestInterceptor(instance, provideInterceptorProvider.get());
            return instance;
        }

        /**
         * The session controller's first get() creates its dependency chain if nothing has
         * requested it yet.
         */
        private DefaultOnErrorAction injectDefaultOnErrorAction(DefaultOnErrorAction instance) {
            DefaultOnErrorAction_MembersInjector.injectSessionController(instance, provideSessionControllerProvider.get());
            return instance;
        }

        private ImageUrlController injectImageUrlController(ImageUrlController instance) {
            ImageUrlController_MembersInjector.injectDemoController(instance, provideDemoControllerProvider.get());
            return instance;
        }

        /**
         * The data repository is built only from shared preferences, so injecting here does not
         * touch the web service chain.
         */
        private SettingsModeController injectSettingsModeController(SettingsModeController instance) {
            SettingsModeController_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Child component for the home activity: its three provider fields are memoized only within
     * this instance, and every application-level dependency is read straight from the parent's
     * fields.
     */
    private static final class HomeActivityComponentImpl implements HomeActivityComponent {
        private Provider<HomeDataLoadingController> provideHomeDataLoadingControllerProvider;
        private Provider<ViewPagerPresenter> provideViewPagerPresenterProvider;
        private Provider<HomeActivity> provideActivityProvider;
        private final HomeActivityModule homeActivityModule;
        private final HomeActivityComponentImpl homeActivityComponentImpl = this;
        private final ApplicationComponentImpl applicationComponentImpl;
        /**
         * The parent must be assigned before initialize() because the data-loading controller
         * factory reads the parent's provider fields.
         */
        private HomeActivityComponentImpl(ApplicationComponentImpl applicationComponentImplParam, HomeActivityModule homeActivityModuleParam) {
            this.applicationComponentImpl = applicationComponentImplParam;
            this.homeActivityModule = homeActivityModuleParam;
            initialize(homeActivityModuleParam);
        }

        /**
         * Unmemoized: every call asks the module for a presenter, passing the memoized activity
         * and the parent's call repository.
         */
        private CallDropdownPresenter callDropdownPresenter() {
            return HomeActivityModule_ProvideCallSpinnerPresenterFactory.provideCallSpinnerPresenter(homeActivityModule, provideActivityProvider.get(), applicationComponentImpl.provideCallRepositoryProvider.get());
        }

        /**
         * Unmemoized, and depends only on the parent's application context, not on the activity.
         */
        private TemperatureAndTimePresenter temperatureAndTimePresenter() {
            return HomeActivityModule_ProvideTemperatureAndTimePresenterFactory.provideTemperatureAndTimePresenter(homeActivityModule, applicationComponentImpl.provideApplicationContextProvider.get());
        }

        /**
         * Each call assembles the factory from the activity, an operation-mode presenter requested
         * afresh, a new temperature/time request, the shared call and timer BOs, and a heater tabs
         * presenter taken from the module directly with no provider; each fragment injection calls
         * this again.
         */
        private ContentControllerFactory contentControllerFactory() {
            return HomeActivityModule_ProvideContentControllerFactoryFactory.provideContentControllerFactory(homeActivityModule, provideActivityProvider.get(), applicationComponentImpl.operationModeDropdownPresenter(), temperatureAndTimePresenter(), applicationComponentImpl.provideCallBOProvider.get(), applicationComponentImpl.provideTimerBOProvider.get(), HomeActivityModule_ProvideHeaterTabsPresenterFactory.provideHeaterTabsPresenter(homeActivityModule));
        }

        private EmptyViewPresenter emptyViewPresenter() {
            return HomeActivityModule_ProvideEmptyViewPresenterFactory.provideEmptyViewPresenter(homeActivityModule, provideActivityProvider.get());
        }

        /**
         * The activity provider is assigned first because the other two factories receive it; the
         * data-loading controller also receives the parent's call BO, timer BO, session and demo
         * controller providers.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final HomeActivityModule homeActivityModuleParam) {
            this.provideActivityProvider = DoubleCheck.provider(HomeActivityModule_ProvideActivityFactory.create(homeActivityModuleParam));
            this.provideHomeDataLoadingControllerProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomeDataLoadingControllerFactory.create(homeActivityModuleParam, provideActivityProvider, applicationComponentImpl.provideCallBOProvider, applicationComponentImpl.provideTimerBOProvider, applicationComponentImpl.provideSessionControllerProvider, applicationComponentImpl.provideDemoControllerProvider));
            this.provideViewPagerPresenterProvider = DoubleCheck.provider(HomeActivityModule_ProvideViewPagerPresenterFactory.create(homeActivityModuleParam, provideActivityProvider));
        }

        /**
         * Memoized per child component, so repeated calls on one component return the same
         * activity object.
         */
        @Override
        public HomeActivity activity() {
            return provideActivityProvider.get();
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        /**
         * The BOs come from parent singletons, while the dropdown, content factory and empty view
         * values are requested anew on every injection.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragment_MembersInjector.injectCallBO(instance, applicationComponentImpl.provideCallBOProvider.get());
            HomeFragment_MembersInjector.injectCallDropdownPresenter(instance, callDropdownPresenter());
            HomeFragment_MembersInjector.injectContentControllerFactory(instance, contentControllerFactory());
            HomeFragment_MembersInjector.injectEmptyViewPresenter(instance, emptyViewPresenter());
            HomeFragment_MembersInjector.injectTimerBO(instance, applicationComponentImpl.provideTimerBOProvider.get());
            return instance;
        }

        /**
         * The data-loading controller and view pager presenter are memoized here, so a second
         * injection through the same component receives the same objects.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.injectHomeDataLoadingController(instance, provideHomeDataLoadingControllerProvider.get());
            HomeActivity_MembersInjector.injectTimerBO(instance, applicationComponentImpl.provideTimerBOProvider.get());
            HomeActivity_MembersInjector.injectViewPagerPresenter(instance, provideViewPagerPresenterProvider.get());
            return instance;
        }

        /**
         * The fragment first gets the same five fields through the HomeFragment injectors, with
         * presenters requested afresh, then four settings fields, all of which are parent
         * singletons.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            HomeFragment_MembersInjector.injectCallBO(instance, applicationComponentImpl.provideCallBOProvider.get());
            HomeFragment_MembersInjector.injectCallDropdownPresenter(instance, callDropdownPresenter());
            HomeFragment_MembersInjector.injectContentControllerFactory(instance, contentControllerFactory());
            HomeFragment_MembersInjector.injectEmptyViewPresenter(instance, emptyViewPresenter());
            HomeFragment_MembersInjector.injectTimerBO(instance, applicationComponentImpl.provideTimerBOProvider.get());
            SettingsFragment_MembersInjector.injectDemoController(instance, applicationComponentImpl.provideDemoControllerProvider.get());
            SettingsFragment_MembersInjector.injectDownloadController(instance, applicationComponentImpl.provideDownloadControllerProvider.get());
            SettingsFragment_MembersInjector.injectSessionController(instance, applicationComponentImpl.provideSessionControllerProvider.get());
            SettingsFragment_MembersInjector.injectSettingsBO(instance, applicationComponentImpl.provideSettingsBOProvider.get());
            return instance;
        }
    }
}

/*
 * Declares the application-wide Dagger object graph, built from ApplicationModule and
 * WebserviceModule. Callers can pull shared objects out directly. They can also open a
 * HomeActivityComponent subgraph by passing a HomeActivityModule. Or they can hand an existing
 * object to one of the inject overloads, which fills its injectable members from this graph.
 */
package de.solnovik.easystart.injection;

import android.content.SharedPreferences;

import dagger.Component;

import de.solnovik.easystart.call.ImageUrlController;
import de.solnovik.easystart.home.injection.HomeActivityComponent;
import de.solnovik.easystart.home.injection.HomeActivityModule;
import de.solnovik.easystart.instant.SettingsModeController;
import de.solnovik.easystart.login.LoginActivity;
import de.solnovik.easystart.login.ResetPasswordActivity;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.session.rx.DaggerSupport;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction;
import de.solnovik.easystart.timer.editing.TimerEditActivity;
import de.solnovik.easystart.wearable.WearableService;
import de.solnovik.easystart.welcome.WelcomeActivity;

import javax.inject.Singleton;

@Singleton
@Component (modules = {ApplicationModule.class, WebserviceModule.class})
public interface ApplicationComponent {

    // The returned subcomponent shares this graph's singletons and adds the bindings from the
    // given module on top of them.
    HomeActivityComponent getHomeActivityComponent(HomeActivityModule module);

    SharedPreferences getSharedPreferences();

    SessionController getSessionController();

    // Each inject overload fills the members of an instance created elsewhere, so it has to run
    // before those members are read.
    void inject(ImageUrlController imageUrlController);

    void inject(SettingsModeController settingsModeController);

    void inject(LoginActivity loginActivity);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(DaggerSupport daggerSupport);

    void inject(DefaultOnErrorAction defaultOnErrorAction);

    void inject(TimerEditActivity timerEditActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(WearableService wearableService);
}

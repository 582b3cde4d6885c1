/*
 * Keeps the application component and at most one home-activity component in static fields so any
 * code can reach them. init() must run first: until then getApplicationComponent() returns null
 * and creating a home component throws NullPointerException. The home component is created on
 * first request and stays cached until releaseHomeActivityComponent() clears it.
 */
package de.solnovik.easystart.injection;

import de.solnovik.easystart.core.BaseApplication;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.injection.HomeActivityComponent;
import de.solnovik.easystart.home.injection.HomeActivityModule;

public class Injector {

    private static ApplicationComponent component;
    private static HomeActivityComponent homeActivityComponent;

    public static void createHomeActivityComponent(HomeActivity activity) {
        HomeActivityModule module = new HomeActivityModule(activity);
        homeActivityComponent = component.getHomeActivityComponent(module);
    }

    public static ApplicationComponent getApplicationComponent()
    {
        return component;
    }

    /**
     * With a component cached, the activity argument is ignored; it is used only on the first call
     * or after a release.
     */
    public static HomeActivityComponent getHomeActivityComponent(HomeActivity activity) {
        if (homeActivityComponent == null)
            createHomeActivityComponent(activity);

        return homeActivityComponent;
    }

    public static void init(BaseApplication application)
    {
        component = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(application))
                .build();
    }

    public static void releaseHomeActivityComponent() {
        homeActivityComponent = null;
    }
}

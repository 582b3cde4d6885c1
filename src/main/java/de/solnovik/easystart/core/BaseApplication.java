package de.solnovik.easystart.core;

import android.app.Application;

import de.solnovik.easystart.injection.Injector;

/**
 * Builds the application's object graph at start.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.init(this);
    }
}

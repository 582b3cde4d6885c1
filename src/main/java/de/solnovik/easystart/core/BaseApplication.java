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
        // Creating the session controller puts a stored token on every request, also on those
        // made before any screen opens, such as a watch request.
        Injector.getApplicationComponent().getSessionController();
    }
}

/*
 * Stand-in for the host car app's application base class (the host app is not to be had here).
 * The host's Application extends it; getApp() returns the running application.
 */
package com.pridator.commons;

import android.app.Application;

public abstract class AbsMogoApplication extends Application {
    private static AbsMogoApplication app;

    public static AbsMogoApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}

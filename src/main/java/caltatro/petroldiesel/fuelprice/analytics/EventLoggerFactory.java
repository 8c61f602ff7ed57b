/*
 * Dagger factory that builds FirebaseEventLogger instances from an injected Application provider.
 * Each get() call resolves the Application again and returns a new logger, and nothing is cached
 * here.
 */
package caltatro.petroldiesel.fuelprice.analytics;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLoggerFactory implements Factory<FirebaseEventLogger> {
    private final Provider<Application> application;

    public EventLoggerFactory(Provider<Application> application) {
        this.application = application;
    }

    public static EventLoggerFactory create(Provider<Application> application) {
        return new EventLoggerFactory(application);
    }

    @Override
    public FirebaseEventLogger get() {
        return new FirebaseEventLogger(application.get());
    }
}

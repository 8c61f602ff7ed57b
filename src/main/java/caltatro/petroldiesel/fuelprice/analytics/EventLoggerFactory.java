package caltatro.petroldiesel.fuelprice.analytics;

import android.app.Application;

/**
 * Same package as FirebaseEventLogger, which lets it call the package-private constructor.
 */
public final class EventLoggerFactory implements h.b.c_2<FirebaseEventLogger> {
    private final j.a.a<Application> application;

    public EventLoggerFactory(j.a.a<Application> application) {
        this.application = application;
    }

    public static EventLoggerFactory create(j.a.a<Application> application) {
        return new EventLoggerFactory(application);
    }

    @Override
    public FirebaseEventLogger get() {
        return new FirebaseEventLogger(application.get());
    }
}

/*
 * Application class that loads the native library in its constructor, installs MultiDex when the
 * base context is attached, and supplies the Dagger injector. onCreate then sets up crash
 * reporting, Fresco and Mobile Ads, and wraps the default uncaught-exception handler last. Before
 * delegating to the previous handler, that wrapper drops one Play services error. The static
 * settingRepository is shared by the whole process and is reached either directly or through
 * Companion, whose getter throws if nothing has been assigned yet.
 */
package caltatro.petroldiesel.fuelprice;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import io.fabric.sdk.android.Fabric;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.injection.AppComponentImpl;

public final class App extends DaggerApplication {

    /**
     * Single holder instance, built with the marker constructor because the no-arg constructor is
     * private.
     */
    public static final Companion Companion = new Companion(null);

    public static final FuelTypePreferences getSettingRepository() {
        return settingRepository;
    }

    public static final void setSettingRepository(FuelTypePreferences repository) {
        settingRepository = repository;
    }

    /**
     * Static bridge that lets the anonymous handler in installUncaughtExceptionHandler reach the
     * private check.
     */
    public static final boolean access$isGmsResultsException(App app, Thread thread, Throwable throwable) {
        return app.isGmsResultsException(thread, throwable);
    }


    /**
     * The static getter above returns this field even when it is null.
     * Companion.getSettingRepository throws in that case instead.
     */
    public static FuelTypePreferences settingRepository;

    public App() {
        // Runs before any lifecycle callback, so the library's native methods can be linked from
        // then on. A load failure throws UnsatisfiedLinkError and the app is not created.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, since MultiDex needs the attached context to load
        // the extra dex files before other classes are used.
        MultiDex.install(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponentImpl.builder().create(this);
    }


    public void onCreate() {
        super.onCreate();
        // isBetaBuild compares two different constant strings, so it returns false and Crashlytics
        // is set up on every run.
        if (!AppConfig.INSTANCE.isBetaBuild())
            Fabric.with(this, new Crashlytics());

        Fresco.initialize(this.getApplicationContext());
        // Any failure from the ads SDK is logged and swallowed, so a bad ad setup does not stop
        // app startup.
        try {
            MobileAds.initialize(this, getString(R.string.ADMOB_BANNER));
        } catch (Throwable e) {
            Log.e("App", "MobileAds.initialize error", e);
        }


        // Installed after Crashlytics has been set up, so previousHandler captures whatever
        // default handler exists at this point.
        this.installUncaughtExceptionHandler();
    }

    // True for the Play services "Results have already been set" error raised off the main thread.
    private final boolean isGmsResultsException(Thread thread, Throwable throwable) {
        boolean result = false;
        // Trace: on a thread with id 5, a throwable whose message contains "Results have already
        // been set" and whose top frame is in com.google.android.gms gives true. A null message
        // becomes "", which never matches, so the result is false.
        if (throwable != null && thread.getId() != 1) {
            String message = throwable.getMessage();
            if (message == null) message = "";

            if (throwable.getStackTrace() != null) {
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                Intrinsics.checkExpressionValueIsNotNull(stackTrace, "throwable.stackTrace");
                // The non-empty check keeps the [0] access below in bounds.
                if (stackTrace.length != 0)
                    if (StringsKt.contains(throwable.getStackTrace()[0].toString(), "com.google.android.gms", false))
                        if (StringsKt.contains(message, "Results have already been set", false)) {
                            result = true;
                        }
            }
        }
        return result;
    }

    private final void installUncaughtExceptionHandler() {
        // Read before the handler is replaced, so the wrapper can still delegate to it.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public final void uncaughtException(Thread thread, Throwable throwable) {
                // A matching exception is neither forwarded nor rethrown, so the thread ends
                // without the previous handler ever seeing it. When no previous handler existed,
                // nothing further happens for any exception.
                if (!App.access$isGmsResultsException(App.this, thread, throwable)) {
                    if (previousHandler != null)
                        previousHandler.uncaughtException(thread, throwable);

                }
            }
        });
    }

    public static final class Companion {
        public final FuelTypePreferences getSettingRepository() {
            FuelTypePreferences repository = App.settingRepository;
            // throwUninitializedPropertyAccessException always throws, so the return below is
            // reached only with a non-null value.
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
            }

            return repository;
        }

        public final void setSettingRepository(FuelTypePreferences repository) {
            // A null argument throws here, before the shared field changes.
            Intrinsics.checkParameterIsNotNull(repository, "<set-?>");
            App.settingRepository = repository;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; it only gives the outer class an accessible way to reach
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }
}

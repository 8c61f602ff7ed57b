/*
 * Holds the static provision methods that the Dagger factories in this package call. Some bind a
 * concrete implementation to its interface by returning it unchanged. The rest build framework
 * objects such as the Room database, Gson, shared preferences and the string decryptor. None of
 * these methods caches anything, so each call to a building method makes a new object.
 */
package caltatro.petroldiesel.fuelprice.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import caltatro.petroldiesel.fuelprice.App;
import caltatro.petroldiesel.fuelprice.NativeData;
import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.analytics.FirebaseEventLogger;
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder;
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;
import caltatro.petroldiesel.fuelprice.di.crypto.AesStringDecryptor;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.gson.AnnotationExclusionStrategy;
import caltatro.petroldiesel.fuelprice.di.gson.NullSafeTypeAdapterFactory;
import caltatro.petroldiesel.fuelprice.di.json.GsonJsonParser;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore;
import caltatro.petroldiesel.fuelprice.resources.ColorResolver;
import caltatro.petroldiesel.fuelprice.resources.ContextColorResolver;
import core.lce.AppSchedulerProvider;
import core.lce.SchedulerProvider;

public final class AppModule {

    public static Application provideApplication(App app) {
        return app;
    }

    public static SettingsStore provideSettingsStore(SharedPreferencesStore store) {
        return store;
    }

    public static JsonParser provideJsonParser(GsonJsonParser parser) {
        return parser;
    }

    public static AppDatabase provideDatabase(Application application) {
        // Builds a new Room database stored under the name fuel-database on each call, with
        // nothing added to the builder beyond the defaults.
        return Room.databaseBuilder(application, AppDatabase.class, "fuel-database")
            .build();
    }

    public static StringDecryptor provideCipher() {
        // Reads the key and IV from NativeData anew each time and passes both to the AES
        // decryptor.
        return new AesStringDecryptor(NativeData.secretKey(), NativeData.ivKey());
    }

    public static Context provideContext(Application application) {
        // Unwraps to the application context, which stays valid for the whole process.
        return application.getApplicationContext();
    }

    public static DeviceIdHolder provideDeviceIdHolder(Application application) {
        return new DeviceIdHolder(application);
    }

    public static Gson provideGson() {
        // Keeps Java field names as JSON keys, writes null fields instead of dropping them,
        // accepts non-strict JSON on read and leaves characters such as < and > unescaped. The
        // exclusion strategy and null-safe adapter factory are consulted for every field and type.
        return new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setExclusionStrategies(new AnnotationExclusionStrategy())
            .registerTypeAdapterFactory(new NullSafeTypeAdapterFactory())
            .serializeNulls()
            .setLenient()
            .disableHtmlEscaping()
            .create();
    }

    public static SharedPreferences provideSharedPreferences(Application application) {
        // Uses the default preferences file of the application context, so every caller shares the
        // same stored settings.
        return PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
    }

    public static ColorResolver provideColorResolver(Application application) {
        return new ContextColorResolver(application.getApplicationContext());
    }

    public static SchedulerProvider provideSchedulerProvider() {
        // Returns the shared AppSchedulerProvider instance rather than creating one.
        return AppSchedulerProvider.INSTANCE;
    }

    public static EventLogger provideAnalytics(FirebaseEventLogger analyticsManager) {
        return analyticsManager;
    }
}

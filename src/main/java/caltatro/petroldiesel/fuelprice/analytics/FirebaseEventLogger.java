/*
 * Sends analytics events to Firebase. Each logEvent call packs the name and value into a Bundle
 * and logs that Bundle under the name itself.
 */
package caltatro.petroldiesel.fuelprice.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Klasa umożliwiająca wysyłanie zdarzeń do Firebase Analytics.
 */
public class FirebaseEventLogger implements EventLogger {

    private final FirebaseAnalytics analytics;

    /**
     * The constructor is package-private, so instances come from EventLoggerFactory in the same
     * package. The Application supplies the context used to obtain the FirebaseAnalytics instance.
     */
    FirebaseEventLogger(Application application) {
        this.analytics = FirebaseAnalytics.getInstance(application);
    }

    @Override
    public void logEvent(String name, String value) {
        Bundle bundle = new Bundle();
        // The name is sent twice, as the event name and as the ITEM_ID parameter, while the value
        // goes into ITEM_NAME. For example, logEvent("share", "petrol") logs event "share" with
        // ITEM_ID "share" and ITEM_NAME "petrol".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
        analytics.logEvent(name, bundle);
    }

}

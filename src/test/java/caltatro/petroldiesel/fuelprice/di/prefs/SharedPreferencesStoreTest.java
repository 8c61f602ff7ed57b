/*
 * Checks that SharedPreferencesStore writes a string, a boolean and an int into the app's default
 * shared preferences, and that a second store over the same preferences reads them back. It also
 * checks that an absent key gives the caller's default, or null for a string set.
 */
package caltatro.petroldiesel.fuelprice.di.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesStoreTest {
    @Test
    public void roundTripsThroughSharedPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore store = new SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(context));

        store.putString("city1_id", "58");
        store.putBoolean("PETROL_ENABLE", false);
        store.putInt("K_APP_THEME", 1);

        // A separate store instance is used here, so the values must come from the preferences and
        // not from the first store's object.
        SettingsStore reopened = new SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(context));
        assertEquals("58", reopened.getString("city1_id", ""));
        assertFalse(reopened.getBoolean("PETROL_ENABLE", true));
        assertEquals(1, reopened.getInt("K_APP_THEME", 0));
        assertEquals("none", reopened.getString("absent", "none"));
        assertNull(reopened.getStringSet("K_SELECTED_CITIES"));
    }
}

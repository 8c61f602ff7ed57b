/*
 * Builds one price row with FuelListBinder.populateFuelRows and checks what it shows. The row is
 * built from a single company's FuelData and the fuel settings installed on App. The first test
 * checks the prices, the change values, the arrow visibility and the up and down colours under
 * both the light and the black theme. The second turns petrol off in the settings and expects the
 * petrol block to be hidden while diesel stays visible.
 */
package caltatro.petroldiesel.fuelprice.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import caltatro.petroldiesel.fuelprice.App;
import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.di.prefs.SharedPreferencesStore;
import caltatro.petroldiesel.fuelprice.model.FuelData;

@RunWith(RobolectricTestRunner.class)
public class FuelListBinderTest {
    private FuelTypePreferences settings;
    private FuelData indianOil;

    @Before
    public void setUp() {
        // The row holds Fresco drawee views for the company logo, and those need Fresco
        // initialized before they are inflated.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        settings = new FuelTypePreferences(new SharedPreferencesStore(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
        // The binder reads which fuels are enabled through App's settings repository, so the test
        // installs one backed by the default shared preferences, which the second test then
        // changes.
        App.setSettingRepository(settings);
        indianOil = new FuelData();
        indianOil.setCompany("Indian Oil");
        indianOil.setCompanyCode("IOCL");
        indianOil.setPetrol("101.84");
        // A positive petrol change and a negative diesel change let one row exercise both the up
        // case and the down case.
        indianOil.setPetrolPriceDiff("0.25");
        indianOil.setDiesel("89.87");
        indianOil.setDieselPriceDiff("-0.10");
    }

    private View priceRow(int theme) {
        // Wrapping the context in the theme lets the colour attributes in the row resolve
        // differently for each theme.
        LinearLayout rows = new LinearLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme));
        FuelListBinder.populateFuelRows(rows, Collections.singletonList(indianOil));
        // One FuelData in the list must give exactly one row.
        assertEquals(1, rows.getChildCount());
        return rows.getChildAt(0);
    }

    @Test
    public void aPriceRowShowsTheCompanysPetrolAndDieselPrices() {
        // Each entry holds a theme, the colour expected for a rise and the colour expected for a
        // fall.
        Object[][] themes = {
                {R.style.AppTheme, R.color.priceUpColorLight, R.color.priceDownColorLight},
                {R.style.AppThemeBlack, R.color.priceUpColorDark, R.color.priceDownColorDark},
        };
        for (Object[] theme : themes) {
            View row = priceRow((Integer) theme[0]);
            Context context = row.getContext();
            LinearLayout petrol = row.findViewById(R.id.layout_petrol);
            LinearLayout diesel = row.findViewById(R.id.layout_diesel);
            assertEquals("101.84", ((TextView) petrol.getChildAt(0)).getText().toString());
            assertEquals("89.87", ((TextView) diesel.getChildAt(0)).getText().toString());

            // Child 1 of each fuel block is the change view, which holds the change text and the
            // up and down arrows.
            TextView petrolChange = petrol.getChildAt(1).findViewById(R.id.priceTextView);
            assertEquals("0.25", petrolChange.getText().toString());
            assertEquals(ContextCompat.getColor(context, (Integer) theme[1]), petrolChange.getCurrentTextColor());
            assertEquals(View.VISIBLE, petrol.getChildAt(1).findViewById(R.id.priceUpImageView).getVisibility());
            assertEquals(View.GONE, petrol.getChildAt(1).findViewById(R.id.priceDownImageView).getVisibility());

            TextView dieselChange = diesel.getChildAt(1).findViewById(R.id.priceTextView);
            // From "-0.10" the row shows "0.1": the sign is dropped, and the down arrow and the
            // fall colour carry the direction instead.
            assertEquals("0.1", dieselChange.getText().toString());
            assertEquals(ContextCompat.getColor(context, (Integer) theme[2]), dieselChange.getCurrentTextColor());
            assertEquals(View.GONE, diesel.getChildAt(1).findViewById(R.id.priceUpImageView).getVisibility());
            assertEquals(View.VISIBLE, diesel.getChildAt(1).findViewById(R.id.priceDownImageView).getVisibility());
        }
    }

    @Test
    public void aFuelTurnedOffInTheSettingsIsLeftOutOfThePriceRow() {
        // Settings are changed before the row is built, because the binder reads them while it
        // populates the row.
        settings.setPetrolEnabled(false);
        View row = priceRow(R.style.AppTheme);
        assertEquals(View.GONE, row.findViewById(R.id.layout_petrol).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_diesel).getVisibility());
    }
}

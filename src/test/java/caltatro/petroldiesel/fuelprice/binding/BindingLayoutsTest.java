package caltatro.petroldiesel.fuelprice.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataWrapper;
import caltatro.petroldiesel.fuelprice.dashboard.items.ObservableText;
import caltatro.petroldiesel.fuelprice.model.FuelData;

/**
 * The layouts carry what their binding classes look up. Until the whole mapper compiles (it needs
 * App and screens.filter.FilterItem), the staged binding classes are built here on their layouts
 * as the mapper builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Before
    public void setUp() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    private static View inflate(int theme, int layout) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void theBoundLayoutsGiveTheirBindingsAllTheirViews() throws Exception {
        Object[][] layouts = {
                {R.layout.activity_drawer_menu, ActivityMainBindingImpl.class},
                {R.layout.activity_trends, FragmentFuelHistoryBindingImpl.class},
                {R.layout.compare_cities_fragment, FragmentCityFuelBindingImpl.class},
                {R.layout.dialog_more_options_dashboard, ContentRatesBindingImpl.class},
                {R.layout.fragment_carousal_item, FuelPricesBindingImpl.class},
                {R.layout.fragment_dashboard, FuelListBindingImpl.class},
                {R.layout.fragment_fuel_history_item, FuelHistoryItemBindingImpl.class},
                {R.layout.item_app_rate, RateAppBindingImpl.class},
                {R.layout.item_fuel_data, FuelPriceBinding.class},
        };
        for (Object[] layout : layouts) {
            View root = inflate(R.style.AppTheme, (Integer) layout[0]);
            ViewDataBinding binding = ((Class<?>) layout[1]).asSubclass(ViewDataBinding.class)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            assertSame(root, binding.getRoot());
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) continue;
                    field.setAccessible(true);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void aPriceRowShowsTheCompanysPetrolAndDieselPrices() {
        FuelData indianOil = new FuelData();
        indianOil.setCompanyCode("IOCL");
        indianOil.setPetrol("101.84");
        indianOil.setPetrolPriceDiff("0.25");
        indianOil.setDiesel("89.87");
        indianOil.setDieselPriceDiff("-0.10");
        Object[][] themes = {
                {R.style.AppTheme, R.color.priceUpColorLight, R.color.priceDownColorLight},
                {R.style.AppThemeBlack, R.color.priceUpColorDark, R.color.priceDownColorDark},
        };
        for (Object[] theme : themes) {
            View row = inflate((Integer) theme[0], R.layout.item_fuel_data);
            FuelPriceBinding binding = new FuelPriceBinding(null, row);
            binding.setViewModel(new FuelDataWrapper(indianOil));
            binding.executePendingBindings();

            Context context = row.getContext();
            LinearLayout petrol = row.findViewById(R.id.layout_petrol);
            LinearLayout diesel = row.findViewById(R.id.layout_diesel);
            assertEquals("101.84", ((TextView) petrol.getChildAt(0)).getText().toString());
            assertEquals("89.87", ((TextView) diesel.getChildAt(0)).getText().toString());

            TextView petrolChange = petrol.getChildAt(1).findViewById(R.id.priceTextView);
            assertEquals("0.25", petrolChange.getText().toString());
            assertEquals(ContextCompat.getColor(context, (Integer) theme[1]), petrolChange.getCurrentTextColor());
            assertEquals(View.VISIBLE, petrol.getChildAt(1).findViewById(R.id.priceUpImageView).getVisibility());
            assertEquals(View.GONE, petrol.getChildAt(1).findViewById(R.id.priceDownImageView).getVisibility());

            TextView dieselChange = diesel.getChildAt(1).findViewById(R.id.priceTextView);
            assertEquals("0.1", dieselChange.getText().toString());
            assertEquals(ContextCompat.getColor(context, (Integer) theme[2]), dieselChange.getCurrentTextColor());
            assertEquals(View.GONE, diesel.getChildAt(1).findViewById(R.id.priceUpImageView).getVisibility());
            assertEquals(View.VISIBLE, diesel.getChildAt(1).findViewById(R.id.priceDownImageView).getVisibility());
        }
    }

    @Test
    public void aChartPageTitleFollowsItsText() {
        FuelHistoryItemBinding binding = new FuelHistoryItemBindingImpl(null,
                inflate(R.style.AppTheme, R.layout.fragment_fuel_history_item));
        ObservableText title = new ObservableText();
        binding.setViewModel(title);
        binding.executePendingBindings();
        assertEquals("", binding.titleTextView.getText().toString());

        title.getText().set("Petrol price");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Petrol price", binding.titleTextView.getText().toString());

        binding.setViewModel(null);
        shadowOf(Looper.getMainLooper()).idle();
        title.getText().set("Diesel price");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.titleTextView.getText().toString());
    }
}

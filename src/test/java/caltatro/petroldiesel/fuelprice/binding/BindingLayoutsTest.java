/*
 * Checks under Robolectric that each layout in a fixed table inflates into its exact generated
 * binding class, and that every view field of that binding is set to a view inside the binding's
 * own tree. The drawer activity's layout is checked the same way, through an activity's content
 * view. A second test binds an ObservableText to the chart page layout and drives the main looper
 * by hand. This shows that a text change reaches the view only once the looper runs, and that it
 * stops reaching the view once the view model is cleared.
 */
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
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.ObservableText;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private Context context;

    @Before
    public void setUp() {
        // Initialised before any inflation, so that layouts holding Fresco drawee views can be
        // built.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // Inflating through the app theme lets styled views resolve the theme's attributes, which
        // the bare application context would not supply.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllItsViews() throws Exception {
        // Each row pairs a layout resource with the binding class expected for it. The check
        // compares classes exactly, so a subclass or superclass of the expected class fails the
        // row.
        Object[][] layouts = {
                {R.layout.activity_trends, FragmentFuelHistoryBindingImpl.class},
                {R.layout.compare_cities_fragment, FragmentCityFuelBindingImpl.class},
                {R.layout.dialog_more_options_dashboard, ContentRatesBindingImpl.class},
                {R.layout.fragment_carousal_item, FuelPricesBindingImpl.class},
                {R.layout.fragment_dashboard, FuelListBindingImpl.class},
                {R.layout.fragment_fuel_history_item, FuelHistoryItemBindingImpl.class},
                {R.layout.in_house_ad, ItemCardBindingImpl.class},
                {R.layout.item_app_rate, RateAppBindingImpl.class},
                {R.layout.item_city_with_fuel_data, FuelItemBindingImpl.class},
                {R.layout.item_filter, FilterBindingImpl.class},
                {R.layout.item_fuel_data, FuelPriceBinding.class},
                {R.layout.item_fuel_data_by_date, StationBinding.class},
        };
        // With attachToRoot false, the parent only supplies layout params and receives no
        // children, so one parent can serve every row.
        FrameLayout parent = new FrameLayout(context);
        for (Object[] layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), (Integer) layout[0], parent, false);
            assertSame(layout[1], binding.getClass());
            assertAllViewsBound(binding);
        }

        // This layout is set as an activity's content, so its root sits under android.R.id.content
        // rather than having no parent.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        ActivityMainBinding main = DataBindingUtil.setContentView(activity, R.layout.activity_drawer_menu);
        assertSame(ActivityMainBindingImpl.class, main.getClass());
        assertAllViewsBound(main);
        // The iv_drawer id, looked up inside the toolbar, must resolve to the very object the
        // binding holds.
        assertSame(main.ivDrawer, main.toolbar.findViewById(R.id.iv_drawer));
    }

    /** Every view field of the binding, down to ViewDataBinding, holds a view of the layout. */
    private static void assertAllViewsBound(ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the concrete class up to, but not including, ViewDataBinding. Fields declared
        // in the Impl class and in its abstract parent are both checked.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static tables and non-View fields, such as bound variables, are skipped.
                if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                // A field that holds a view from some other inflation fails here, because its top
                // ancestor differs from the binding's root.
                assertSame(binding.getRoot(), rootOf(view));
            }
        }
    }

    /**
     * Climbs parents until there is no View parent or the window root is reached, and stops below
     * android.R.id.content. A detached layout root returns itself, and a content child returns the
     * layout root, not the decor view.
     */
    private static View rootOf(View view) {
        while (view.getParent() instanceof View && view != view.getRootView()) {
            View parent = (View) view.getParent();
            if (parent.getId() == android.R.id.content) break;
            view = parent;
        }
        return view;
    }

    @Test
    public void aChartPageTitleFollowsItsText() {
        View page = LayoutInflater.from(context).inflate(R.layout.fragment_fuel_history_item, null);
        FuelHistoryItemBinding binding = FuelHistoryItemBinding.bind(page);
        ObservableText title = new ObservableText();
        binding.setViewModel(title);
        // Applies the initial bind; the fresh ObservableText shows as an empty string.
        binding.executePendingBindings();
        assertEquals("", binding.titleTextView.getText().toString());

        title.getText().set("Petrol price");
        // The change is posted, not applied at once, so the old text stays until the looper runs.
        assertEquals("", binding.titleTextView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Petrol price", binding.titleTextView.getText().toString());

        // Once the view model is cleared, later changes to the old object no longer reach the
        // view, and the title stays empty.
        binding.setViewModel(null);
        shadowOf(Looper.getMainLooper()).idle();
        title.getText().set("Diesel price");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.titleTextView.getText().toString());
    }
}

/*
 * Data-binding mapper that turns an inflated layout's resource id into the matching generated
 * binding object. INTERNAL_LAYOUT_ID_LOOKUP maps each of the thirteen R.layout ids to a local
 * constant from 1 to 13. getDataBinder switches on that constant, checks that the root view's tag
 * is the exact expected string, and then builds the binding class for that layout. getLayoutId
 * does the reverse lookup from tag string to resource id through a lazily built map. Layouts not
 * listed here return null or 0, and collectDependencies adds the base-adapters mapper as a further
 * mapper.
 */
package caltatro.petroldiesel.fuelprice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import caltatro.petroldiesel.fuelprice.binding.ActivityMainBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.ContentRatesBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FilterBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FragmentCityFuelBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FragmentFuelHistoryBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FuelHistoryItemBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FuelItemBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FuelListBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.FuelPriceBinding;
import caltatro.petroldiesel.fuelprice.binding.FuelPricesBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.ItemCardBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.RateAppBindingImpl;
import caltatro.petroldiesel.fuelprice.binding.StationBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * that this mapper does not handle the layout.
     */
    private static final int LAYOUT_ACTIVITYDRAWERMENU = 1;

    private static final int LAYOUT_ACTIVITYTRENDS = 2;

    private static final int LAYOUT_COMPARECITIESFRAGMENT = 3;

    private static final int LAYOUT_DIALOGMOREOPTIONSDASHBOARD = 4;

    private static final int LAYOUT_FRAGMENTCAROUSALITEM = 5;

    private static final int LAYOUT_FRAGMENTDASHBOARD = 6;

    private static final int LAYOUT_FRAGMENTFUELHISTORYITEM = 7;

    private static final int LAYOUT_INHOUSEAD = 8;

    private static final int LAYOUT_ITEMAPPRATE = 9;

    private static final int LAYOUT_ITEMCITYWITHFUELDATA = 10;

    private static final int LAYOUT_ITEMFILTER = 11;

    private static final int LAYOUT_ITEMFUELDATA = 12;

    private static final int LAYOUT_ITEMFUELDATABYDATE = 13;

    /**
     * Sized for the thirteen layouts; entries must stay in step with the switch in getDataBinder() and with
     * TAG_TO_ID.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static  {
        // Each value must equal the matching LAYOUT_* constant, because the switch in getDataBinder()
        // dispatches on it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer_menu, LAYOUT_ACTIVITYDRAWERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trends, LAYOUT_ACTIVITYTRENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compare_cities_fragment, LAYOUT_COMPARECITIESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_options_dashboard, LAYOUT_DIALOGMOREOPTIONSDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousal_item, LAYOUT_FRAGMENTCAROUSALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_history_item, LAYOUT_FRAGMENTFUELHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_house_ad, LAYOUT_INHOUSEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_rate, LAYOUT_ITEMAPPRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_with_fuel_data, LAYOUT_ITEMCITYWITHFUELDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_data, LAYOUT_ITEMFUELDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_data_by_date, LAYOUT_ITEMFUELDATABYDATE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one dependency, the base-adapters mapper from the data-binding
        // library, so its capacity is 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Trace: R.layout.item_filter maps to 11 and reaches the LAYOUT_ITEMFILTER case. An id
        // that is not in the table gives 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag identifies which layout file and variant the root came from. A root with no
            // tag cannot be matched, so this fails at once rather than returning a binding.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDRAWERMENU: {
                    // The tag must match this exact string. Any other tag, such as one from a
                    // different layout variant, throws IllegalArgumentException and includes the
                    // tag that was received.
                    if("layout/activity_drawer_menu_0".equals(tag)) {
                        // Binding class names do not follow the layout names. This switch is the
                        // only place that ties them together, for example activity_drawer_menu to
                        // ActivityMainBindingImpl.
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drawer_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRENDS: {
                    if("layout/activity_trends_0".equals(tag)) {
                        // Here activity_trends is bound by FragmentFuelHistoryBindingImpl. When a
                        // binding class or layout is renamed, this pairing must be updated by
                        // hand.
                        return new FragmentFuelHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trends is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPARECITIESFRAGMENT: {
                    if("layout/compare_cities_fragment_0".equals(tag)) {
                        return new FragmentCityFuelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for compare_cities_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMOREOPTIONSDASHBOARD: {
                    if("layout/dialog_more_options_dashboard_0".equals(tag)) {
                        return new ContentRatesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_more_options_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAROUSALITEM: {
                    if("layout/fragment_carousal_item_0".equals(tag)) {
                        return new FuelPricesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carousal_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDASHBOARD: {
                    if("layout/fragment_dashboard_0".equals(tag)) {
                        return new FuelListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFUELHISTORYITEM: {
                    if("layout/fragment_fuel_history_item_0".equals(tag)) {
                        return new FuelHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fuel_history_item is invalid. Received: " + tag);
                }
                case  LAYOUT_INHOUSEAD: {
                    if("layout/in_house_ad_0".equals(tag)) {
                        return new ItemCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for in_house_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPRATE: {
                    if("layout/item_app_rate_0".equals(tag)) {
                        return new RateAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCITYWITHFUELDATA: {
                    if("layout/item_city_with_fuel_data_0".equals(tag)) {
                        return new FuelItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_city_with_fuel_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTER: {
                    if("layout/item_filter_0".equals(tag)) {
                        return new FilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFUELDATA: {
                    if("layout/item_fuel_data_0".equals(tag)) {
                        // item_fuel_data and item_fuel_data_by_date are bound by FuelPriceBinding
                        // and StationBinding, which are constructed the same way as the Impl
                        // classes.
                        return new FuelPriceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fuel_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFUELDATABYDATE: {
                    if("layout/item_fuel_data_by_date_0".equals(tag)) {
                        return new StationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fuel_data_by_date is invalid. Received: " + tag);
                }
            }
        }
        // Null means that this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Overload for layouts inflated with several root views. A null or empty array returns
        // null before any lookup.
        if(view==null || view.length==0) {
            // there is not processing
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked.
            Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so even a known layout with a tagged first view ends in
            // null after the tag check.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value used for an unknown tag.
        if (tag == null) return 0;
        Integer tmpVal = LayoutTagLookup.TAG_TO_ID.get(tag);
        // Trace: "layout/item_filter_0" gives R.layout.item_filter, while an unlisted tag gives a
        // null lookup and so returns 0. The null check comes before unboxing because unboxing null
        // would throw.
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * Holder class: TAG_TO_ID is built on the first call to getLayoutId(), not when the mapper class loads.
     */
    private static class LayoutTagLookup {
        /**
         * The capacity of 13 matches the thirteen entries added below.
         */
        static final HashMap<String, Integer> TAG_TO_ID = new HashMap<String, Integer>(13);
        static {
            // Keys must match the tag strings checked in getDataBinder(); values are the real resource ids,
            // the reverse of that lookup.
            TAG_TO_ID.put("layout/activity_drawer_menu_0", R.layout.activity_drawer_menu);
            TAG_TO_ID.put("layout/activity_trends_0", R.layout.activity_trends);
            TAG_TO_ID.put("layout/compare_cities_fragment_0", R.layout.compare_cities_fragment);
            TAG_TO_ID.put("layout/dialog_more_options_dashboard_0", R.layout.dialog_more_options_dashboard);
            TAG_TO_ID.put("layout/fragment_carousal_item_0", R.layout.fragment_carousal_item);
            TAG_TO_ID.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
            TAG_TO_ID.put("layout/fragment_fuel_history_item_0", R.layout.fragment_fuel_history_item);
            TAG_TO_ID.put("layout/in_house_ad_0", R.layout.in_house_ad);
            TAG_TO_ID.put("layout/item_app_rate_0", R.layout.item_app_rate);
            TAG_TO_ID.put("layout/item_city_with_fuel_data_0", R.layout.item_city_with_fuel_data);
            TAG_TO_ID.put("layout/item_filter_0", R.layout.item_filter);
            TAG_TO_ID.put("layout/item_fuel_data_0", R.layout.item_fuel_data);
            TAG_TO_ID.put("layout/item_fuel_data_by_date_0", R.layout.item_fuel_data_by_date);
        }
    }
}

package caltatro.petroldiesel.fuelprice.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.util.PriceColors;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelData;
import caltatro.petroldiesel.fuelprice.syncAdapter.AppLogger;

/**
 * Supplies one flipper page per bookmarked city. The city list is filled only by the observer, so
 * it stays empty until the first list arrives.
 */
public final class WidgetViewFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private final BookmarksRepository bookmarksRepository;
    private final List<City> cities = new ArrayList();
    private final LiveData<List<City>> citiesLiveData;
    private final Observer<List<City>> citiesObserver = new Observer<List<City>>() {
        @Override
        public void onChanged(List<City> obj) {
            // Under the factory's lock: the host reads the list on a binder thread.
            synchronized (WidgetViewFactory.this) { updateCities(obj); }
        }

        public final void updateCities(List<City> list) {
            Log.d("WidgetViewFactory", "mBookmarksObserver: count=" + (list != null ? Integer.valueOf(list.size()) : null));
            // A null list is treated as empty, so the widget shows its empty message.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // Cleared and refilled in place, because getCount and getViewAt read this same list.
            WidgetViewFactory.this.cities.clear();
            AppLogger.logWriter.writeLog(WidgetViewFactory.this.context, "WidgetViewProvider Cities Clear");
            WidgetViewFactory.this.cities.addAll(list);
            AppLogger.logWriter.writeLog(WidgetViewFactory.this.context, "WidgetViewProvider Cities Added, Count ( " + list.size() + " )");
            // Every delivered list triggers a full widget refresh, which makes the host query
            // getCount and getViewAt again.
            WidgetService.refresher.refreshWidgets(WidgetViewFactory.this.context);
        }
    };

    public WidgetViewFactory(Context context2, BookmarksRepository bookmarksRepository2) {
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(bookmarksRepository2, "bookmarksRepository");
        this.context = context2;
        this.bookmarksRepository = bookmarksRepository2;
        // Only the LiveData is captured here. Observing starts in onCreate.
        this.citiesLiveData = bookmarksRepository2.getBookmarks();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public synchronized int getCount() {
        Log.d("WidgetViewFactory", "getCount: count=" + this.cities.size());
        return this.cities.size();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public long getItemId(int i2) {
        // Ids are just positions. With hasStableIds false the host does not rely on them across
        // changes.
        return (long) i2;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public RemoteViews getLoadingView() {
        Log.d("WidgetViewFactory", "getLoadingView");
        return new RemoteViews(this.context.getPackageName(), R.layout.widget_loading);
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public RemoteViews getViewAt(int i2) {
        Log.d("WidgetViewFactory", "getViewAt: position=" + i2);
        // A copy taken under the lock; the logos load outside it, so the observer never waits on them.
        List<City> cities;
        synchronized (this) { cities = new ArrayList<>(this.cities); }
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_state_data);
        // Positions outside 0..size-1, including any request while the list is empty, fall through
        // to the empty-message view.
        if (!cities.isEmpty()) {
            int size = cities.size();
            if (i2 >= 0 && size > i2) {
                remoteViews.setViewVisibility(R.id.dataView, 0);
                remoteViews.setViewVisibility(R.id.listEmptyMessage, 8);
                remoteViews.setTextViewText(R.id.city, cities.get(i2).getCityName());
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                Iterable<FuelData> fuelDataItems = cities.get(i2).getFuelData();
                // For company codes X, Y, X the page gets two rows: the first X entry and Y.
                HashSet<Object> companyCodes = new HashSet<>();
                ArrayList<FuelData> distinctFuelData = new ArrayList<>();
                // Keep only the first entry for each company
                for (FuelData item : fuelDataItems) {
                    if (companyCodes.add(item.getCompanyCode())) {
                        distinctFuelData.add(item);
                    }
                }
                for (FuelData fuelData : distinctFuelData) {
                    objectRef.element = new RemoteViews(this.context.getPackageName(), R.layout.widget_fuel_data);
                    // The logo URL is the configured base followed by the company code and .png.
                    String logoUrl = AppConfig.INSTANCE.getLogoBaseUrl() + fuelData.getCompanyCode() + ".png";
                    try {
                        // Loads the image synchronously. On failure the error is logged and the
                        // row is still added without a logo.
                        Bitmap bitmap = Picasso.with(this.context).load(logoUrl).get();
                        ((RemoteViews) objectRef.element).setImageViewBitmap(R.id.logo, bitmap);
                    } catch (Throwable th) {
                        Log.e("WidgetViewFactory", "could not image", th);
                    }
                    ((RemoteViews) objectRef.element).setTextViewText(R.id.petrol, fuelData.getPetrol());
                    ((RemoteViews) objectRef.element).setTextViewText(R.id.diesel, fuelData.getDiesel());
                    // A diff that yields no number counts as 0, which is handled as not rising.
                    Float floatOrNull = StringsKt.toFloatOrNull(fuelData.getPetrolPriceDiff());
                    float f2 = 0.0f;
                    float floatValue = floatOrNull != null ? floatOrNull.floatValue() : 0.0f;
                    // Only a strictly positive diff gets the up arrow and the red background. Zero
                    // and negative diffs get the down arrow.
                    boolean z = floatValue > 0.0f;
                    int i3 = z ? 0 : 8;
                    int i4 = !z ? 0 : 8;
                    // The colour comes from the signed diff while the text shows its magnitude, so
                    // -1.5 displays as 1.5 next to the down arrow.
                    int priceColor = PriceColors.INSTANCE.getPriceColor(this.context, floatValue);
                    // An empty price hides its layout and shows a hyphen instead. The diff is
                    // still written into the hidden layout.
                    if (fuelData.getPetrol().length() == 0) {
                        ((RemoteViews) objectRef.element).setViewVisibility(R.id.petrolPriceLayout, 8);
                        ((RemoteViews) objectRef.element).setViewVisibility(R.id.tvHyphen1, 0);
                    }
                    if (fuelData.getDiesel().length() == 0) {
                        ((RemoteViews) objectRef.element).setViewVisibility(R.id.dieselPriceLayout, 8);
                        ((RemoteViews) objectRef.element).setViewVisibility(R.id.tvHyphen2, 0);
                    }
                    if (z) {
                        ((RemoteViews) objectRef.element).setInt(R.id.petrolPriceLayout, "setBackgroundResource", R.drawable.data_text_round_red);
                    } else {
                        ((RemoteViews) objectRef.element).setInt(R.id.petrolPriceLayout, "setBackgroundResource", R.drawable.data_text_round_border);
                    }
                    ((RemoteViews) objectRef.element).setViewVisibility(R.id.petrolPriceUpImageView, i3);
                    ((RemoteViews) objectRef.element).setViewVisibility(R.id.petrolPriceDownImageView, i4);
                    ((RemoteViews) objectRef.element).setTextColor(R.id.petrolPriceTextView, priceColor);
                    ((RemoteViews) objectRef.element).setTextViewText(R.id.petrolPriceTextView, String.valueOf(Math.abs(floatValue)));
                    // Diesel repeats the petrol steps. f2 starts at 0, which covers a diff that
                    // yields null.
                    Float floatOrNull2 = StringsKt.toFloatOrNull(fuelData.getDieselPriceDiff());
                    if (floatOrNull2 != null) {
                        f2 = floatOrNull2.floatValue();
                    }
                    boolean z2 = f2 > 0.0f;
                    int i5 = z2 ? 0 : 8;
                    int i6 = !z2 ? 0 : 8;
                    int priceColor2 = PriceColors.INSTANCE.getPriceColor(this.context, f2);
                    if (z2) {
                        ((RemoteViews) objectRef.element).setInt(R.id.dieselPriceLayout, "setBackgroundResource", R.drawable.data_text_round_red);
                    } else {
                        ((RemoteViews) objectRef.element).setInt(R.id.dieselPriceLayout, "setBackgroundResource", R.drawable.data_text_round_border);
                    }
                    ((RemoteViews) objectRef.element).setViewVisibility(R.id.dieselPriceUpImageView, i5);
                    ((RemoteViews) objectRef.element).setViewVisibility(R.id.dieselPriceDownImageView, i6);
                    ((RemoteViews) objectRef.element).setTextColor(R.id.dieselPriceTextView, priceColor2);
                    ((RemoteViews) objectRef.element).setTextViewText(R.id.dieselPriceTextView, String.valueOf(Math.abs(f2)));
                    // Rows are appended to linear_layout of a page view built fresh on each call,
                    // so nothing carries over between calls.
                    remoteViews.addView(R.id.linear_layout, (RemoteViews) objectRef.element);
                }
                return remoteViews;
            }
        }
        // The data view and the empty message always take opposite visibilities.
        remoteViews.setViewVisibility(R.id.dataView, 8);
        remoteViews.setViewVisibility(R.id.listEmptyMessage, 0);
        return remoteViews;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public int getViewTypeCount() {
        // Every page uses widget_state_data, so there is one view type.
        return 1;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onCreate() {
        Log.d("WidgetViewFactory", "onCreate");
        // Starts delivery of city lists. Until the first delivery, getCount returns 0.
        this.citiesLiveData.observeForever(this.citiesObserver);
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onDataSetChanged() {
        // Data arrives through the observer, so nothing is reloaded here.
        Log.d("WidgetViewFactory", "onDataSetChanged");
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onDestroy() {
        Log.d("WidgetViewFactory", "onDestroy");
        // The host calls this on a binder thread; LiveData takes the removal on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                citiesLiveData.removeObserver(citiesObserver);
            }
        });
    }
}

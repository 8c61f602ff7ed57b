/*
 * Builds the pages of the widget's page_flipper from bookmarked cities, one page per city. From
 * onCreate until onDestroy it observes the repository's bookmarks LiveData. Each emission replaces
 * the cached city list under the factory's lock and then asks WidgetService's refresher for an
 * update broadcast, which leads the host to read the count and the pages again. getViewAt works on
 * a copy of that list. It fills the city page with one row per fuel company, showing the prices, a
 * logo fetched with Picasso, and up or down marks for each price change. An empty list or a
 * position out of range gives the empty-message page.
 */
package caltatro.petroldiesel.fuelprice.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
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

import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.util.PriceColors;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelData;
import caltatro.petroldiesel.fuelprice.syncAdapter.AppLogger;

public final class WidgetViewFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private final BookmarksRepository bookmarksRepository;
    /**
     * Guarded by the factory's monitor. The observer writes it, and getCount and getViewAt read
     * it.
     */
    private final List<City> cities = new ArrayList();
    /**
     * Obtained once in the constructor. The same instance is observed in onCreate and released in
     * onDestroy.
     */
    private final LiveData<List<City>> citiesLiveData;
    private final Observer<List<City>> citiesObserver = new Observer<List<City>>() {
        @Override
        public void onChanged(List<City> list) {
            // Under the factory's lock: the host reads the list on a binder thread.
            synchronized (WidgetViewFactory.this) { updateCities(list); }
        }

        public final void updateCities(List<City> list) {
            Log.d("WidgetViewFactory", "mBookmarksObserver: count=" + (list != null ? Integer.valueOf(list.size()) : null));
            // A null emission counts as no bookmarks, so the widget shows its empty message.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // Clearing and refilling both happen inside the caller's lock, so getCount and
            // getViewAt never see a half-filled list.
            WidgetViewFactory.this.cities.clear();
            AppLogger.logWriter.writeLog(WidgetViewFactory.this.context, "WidgetViewProvider Cities Clear");
            WidgetViewFactory.this.cities.addAll(list);
            AppLogger.logWriter.writeLog(WidgetViewFactory.this.context, "WidgetViewProvider Cities Added, Count ( " + list.size() + " )");
            // Runs after every emission, even when the cities are unchanged. It broadcasts
            // APPWIDGET_UPDATE, and WidgetProvider then has the host reload the pages from this
            // list.
            WidgetService.refresher.refreshWidgets(WidgetViewFactory.this.context);
        }
    };

    public WidgetViewFactory(Context context, BookmarksRepository bookmarksRepository) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bookmarksRepository, "bookmarksRepository");
        this.context = context;
        this.bookmarksRepository = bookmarksRepository;
        this.citiesLiveData = bookmarksRepository.getBookmarks();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public synchronized int getCount() {
        Log.d("WidgetViewFactory", "getCount: count=" + this.cities.size());
        return this.cities.size();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public long getItemId(int position) {
        // Ids are only positions, and hasStableIds returns false, so the host does not reuse pages
        // by id.
        return position;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public RemoteViews getLoadingView() {
        Log.d("WidgetViewFactory", "getLoadingView");
        // Shown while getViewAt builds a page.
        return new RemoteViews(this.context.getPackageName(), R.layout.widget_loading);
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public RemoteViews getViewAt(int position) {
        Log.d("WidgetViewFactory", "getViewAt: position=" + position);
        // A copy taken under the lock; the logos load outside it, so the observer never waits on them.
        List<City> cities;
        synchronized (this) { cities = new ArrayList<>(this.cities); }
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_state_data);
        // With 3 cities, position 3 fails size > position and falls through to the empty page
        // below, and so does any negative position.
        if (!cities.isEmpty()) {
            int size = cities.size();
            if (position >= 0 && size > position) {
                remoteViews.setViewVisibility(R.id.dataView, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.listEmptyMessage, View.GONE);
                remoteViews.setTextViewText(R.id.city, cities.get(position).getCityName());
                Iterable<FuelData> fuelDataItems = cities.get(position).getFuelData();
                HashSet<Object> companyCodes = new HashSet<>();
                ArrayList<FuelData> distinctFuelData = new ArrayList<>();
                // Keep only the first entry for each company
                for (FuelData item : fuelDataItems) {
                    // add returns false for a code already seen, so the first entry for each code
                    // wins and the list's order is kept. Codes A, B, A give the rows A and B.
                    if (companyCodes.add(item.getCompanyCode())) {
                        distinctFuelData.add(item);
                    }
                }
                for (FuelData fuelData : distinctFuelData) {
                    RemoteViews row = new RemoteViews(this.context.getPackageName(), R.layout.widget_fuel_data);
                    // The logo address is the configured base URL, then the company code, then
                    // ".png".
                    String logoUrl = AppConfig.INSTANCE.getLogoBaseUrl() + fuelData.getCompanyCode() + ".png";
                    try {
                        // Picasso's get() loads synchronously and blocks the calling thread until
                        // the bitmap arrives or fails.
                        Bitmap bitmap = Picasso.with(this.context).load(logoUrl).get();
                        row.setImageViewBitmap(R.id.logo, bitmap);
                    } catch (Throwable th) {
                        // On any failure the logo stays at the layout default and the row is still
                        // added.
                        Log.e("WidgetViewFactory", "could not image", th);
                    }
                    row.setTextViewText(R.id.petrol, fuelData.getPetrol());
                    row.setTextViewText(R.id.diesel, fuelData.getDiesel());
                    // toFloatOrNull returns null for text that does not parse, such as an empty
                    // string, and the diff then falls back to 0.
                    Float petrolDiffOrNull = StringsKt.toFloatOrNull(fuelData.getPetrolPriceDiff());
                    float dieselDiff = 0.0f;
                    float petrolDiff = petrolDiffOrNull != null ? petrolDiffOrNull.floatValue() : 0.0f;
                    // A diff of 0 counts as not up, so an unchanged price shows the down mark. A
                    // diff of 1.5 shows the up mark and the red background. A diff of -0.3 shows
                    // the down mark with the text 0.3.
                    boolean petrolUp = petrolDiff > 0.0f;
                    int petrolUpVisibility = petrolUp ? View.VISIBLE : View.GONE;
                    int petrolDownVisibility = !petrolUp ? View.VISIBLE : View.GONE;
                    int petrolColor = PriceColors.INSTANCE.getPriceColor(this.context, petrolDiff);
                    // With an empty price, the change layout is hidden and a hyphen shows in its
                    // place. The styling below still runs but stays invisible.
                    if (fuelData.getPetrol().length() == 0) {
                        row.setViewVisibility(R.id.petrolPriceLayout, View.GONE);
                        row.setViewVisibility(R.id.tvHyphen1, View.VISIBLE);
                    }
                    if (fuelData.getDiesel().length() == 0) {
                        row.setViewVisibility(R.id.dieselPriceLayout, View.GONE);
                        row.setViewVisibility(R.id.tvHyphen2, View.VISIBLE);
                    }
                    if (petrolUp) {
                        row.setInt(R.id.petrolPriceLayout, "setBackgroundResource", R.drawable.data_text_round_red);
                    } else {
                        row.setInt(R.id.petrolPriceLayout, "setBackgroundResource", R.drawable.data_text_round_border);
                    }
                    row.setViewVisibility(R.id.petrolPriceUpImageView, petrolUpVisibility);
                    row.setViewVisibility(R.id.petrolPriceDownImageView, petrolDownVisibility);
                    row.setTextColor(R.id.petrolPriceTextView, petrolColor);
                    // Only the size of the change is shown, because the marks carry the direction.
                    // String.valueOf turns 2f into "2.0".
                    row.setTextViewText(R.id.petrolPriceTextView, String.valueOf(Math.abs(petrolDiff)));
                    // Diesel repeats the petrol steps. dieselDiff starts at 0, which covers a diff that
                    // yields null.
                    Float dieselDiffOrNull = StringsKt.toFloatOrNull(fuelData.getDieselPriceDiff());
                    if (dieselDiffOrNull != null) {
                        dieselDiff = dieselDiffOrNull.floatValue();
                    }
                    boolean dieselUp = dieselDiff > 0.0f;
                    int dieselUpVisibility = dieselUp ? View.VISIBLE : View.GONE;
                    int dieselDownVisibility = !dieselUp ? View.VISIBLE : View.GONE;
                    int dieselColor = PriceColors.INSTANCE.getPriceColor(this.context, dieselDiff);
                    if (dieselUp) {
                        row.setInt(R.id.dieselPriceLayout, "setBackgroundResource", R.drawable.data_text_round_red);
                    } else {
                        row.setInt(R.id.dieselPriceLayout, "setBackgroundResource", R.drawable.data_text_round_border);
                    }
                    row.setViewVisibility(R.id.dieselPriceUpImageView, dieselUpVisibility);
                    row.setViewVisibility(R.id.dieselPriceDownImageView, dieselDownVisibility);
                    row.setTextColor(R.id.dieselPriceTextView, dieselColor);
                    row.setTextViewText(R.id.dieselPriceTextView, String.valueOf(Math.abs(dieselDiff)));
                    // Rows stack in linear_layout in the order of distinctFuelData.
                    remoteViews.addView(R.id.linear_layout, row);
                }
                return remoteViews;
            }
        }
        // Both an empty list and a position out of range land here.
        remoteViews.setViewVisibility(R.id.dataView, View.GONE);
        remoteViews.setViewVisibility(R.id.listEmptyMessage, View.VISIBLE);
        return remoteViews;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public int getViewTypeCount() {
        // Every page uses the widget_state_data layout, so one view type covers all of them.
        return 1;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onCreate() {
        Log.d("WidgetViewFactory", "onCreate");
        // observeForever keeps the observer active regardless of any lifecycle, so onDestroy has
        // to remove it. If the LiveData already holds a value, the observer receives it at once
        // and fills cities.
        this.citiesLiveData.observeForever(this.citiesObserver);
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onDataSetChanged() {
        // Loads nothing here. The observer keeps cities current, so a reload reads whatever the
        // list holds at that moment.
        Log.d("WidgetViewFactory", "onDataSetChanged");
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onDestroy() {
        Log.d("WidgetViewFactory", "onDestroy");
        // The host calls this on a binder thread; LiveData takes the removal on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread. After it, the repository's later emissions no longer
                // touch this factory or trigger refreshes.
                citiesLiveData.removeObserver(citiesObserver);
            }
        });
    }
}

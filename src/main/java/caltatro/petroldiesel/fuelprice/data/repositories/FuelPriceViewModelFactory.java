package caltatro.petroldiesel.fuelprice.data.repositories;

import core.lce.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.api.AdsApi;
import caltatro.petroldiesel.fuelprice.api.CityApi;

public final class FuelPriceViewModelFactory implements Factory<FuelPriceRepository> {

    private final Provider<CityApi> cityApi;
    private final Provider<AdsApi> adsApi;
    private final Provider<SchedulerProvider> retrofitSource;
    private final Provider<JsonParser> priceDao;
    private final Provider<StringDecryptor> settingsDao;
    private final Provider<SettingsStore> prefsHelper;
    private final Provider<Context> context;

    public FuelPriceViewModelFactory(
            Provider<CityApi> cityApi,
            Provider<AdsApi> adsApi,
            Provider<SchedulerProvider> retrofitSource,
            Provider<JsonParser> priceDao,
            Provider<StringDecryptor> settingsDao,
            Provider<SettingsStore> prefsHelper,
            Provider<Context> context
    ) {
        this.cityApi = cityApi;
        this.adsApi = adsApi;
        this.retrofitSource = retrofitSource;
        this.priceDao = priceDao;
        this.settingsDao = settingsDao;
        this.prefsHelper = prefsHelper;
        this.context = context;
    }

    public static FuelPriceViewModelFactory create(
            Provider<CityApi> repository,
            Provider<AdsApi> adsApi,
            Provider<SchedulerProvider> cityDataSource,
            Provider<JsonParser> priceDao,
            Provider<StringDecryptor> settingsDao,
            Provider<SettingsStore> prefsHelper,
            Provider<Context> context
    ) {
        return new FuelPriceViewModelFactory(
                repository,
                adsApi,
                cityDataSource,
                priceDao,
                settingsDao,
                prefsHelper,
                context
        );
    }

    /**
     * Builds a new FuelPriceRepository on each call with all seven dependencies. Their order must
     * match its constructor exactly: city API, ads API, source, JsonParser, StringDecryptor,
     * settings store, Context. priceDao holds the JsonParser and settingsDao the StringDecryptor.
     */
    @Override
    public FuelPriceRepository get() {
        return new FuelPriceRepository(
                cityApi.get(),
                adsApi.get(),
                retrofitSource.get(),
                priceDao.get(),
                settingsDao.get(),
                prefsHelper.get(),
                context.get()
        );
    }
}

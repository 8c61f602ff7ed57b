package caltatro.petroldiesel.fuelprice.data.repositories;

import android.content.Context;

import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore;
import caltatro.petroldiesel.fuelprice.api.AdsApi;
import caltatro.petroldiesel.fuelprice.api.CityApi;

public final class FuelPriceViewModelFactory implements h.b.c_2<FuelRepository2> {

    private final j.a.a<CityApi> cityApi;
    private final j.a.a<AdsApi> adsApi;
    private final j.a.a<g.d.b> retrofitSource;
    private final j.a.a<JsonParser> priceDao;
    private final j.a.a<StringDecryptor> settingsDao;
    private final j.a.a<SettingsStore> prefsHelper;
    private final j.a.a<Context> context;

    public FuelPriceViewModelFactory(
            j.a.a<CityApi> cityApi,
            j.a.a<AdsApi> adsApi,
            j.a.a<g.d.b> retrofitSource,
            j.a.a<JsonParser> priceDao,
            j.a.a<StringDecryptor> settingsDao,
            j.a.a<SettingsStore> prefsHelper,
            j.a.a<Context> context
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
            j.a.a<CityApi> repository,
            j.a.a<AdsApi> adsApi,
            j.a.a<g.d.b> cityDataSource,
            j.a.a<JsonParser> priceDao,
            j.a.a<StringDecryptor> settingsDao,
            j.a.a<SettingsStore> prefsHelper,
            j.a.a<Context> context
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
     * Builds a new FuelRepository2 on each call with all seven dependencies. Their order must
     * match its constructor exactly: city API, ads API, source, JsonParser, StringDecryptor,
     * settings store, Context. priceDao holds the JsonParser and settingsDao the StringDecryptor.
     */
    @Override
    public FuelRepository2 get() {
        return new FuelRepository2(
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

/*
 * Supplies FuelPriceRepository objects to a Dagger graph. The constructor, or the static create()
 * that calls it, only stores seven providers, and none of them is called until get(). At that
 * point each provider is resolved and the results are handed to the repository's constructor.
 * Nothing is cached here, so whether two repositories share a CityApi, settings store or other
 * dependency depends on how each provider is scoped.
 */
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

public final class FuelPriceRepositoryFactory implements Factory<FuelPriceRepository> {

    private final Provider<CityApi> cityApi;
    private final Provider<AdsApi> adsApi;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<JsonParser> jsonParser;
    private final Provider<StringDecryptor> decryptor;
    private final Provider<SettingsStore> prefsHelper;
    private final Provider<Context> context;

    /**
     * Stores the providers as given without checking them. A null provider only fails, with
     * NullPointerException, when get() calls it.
     */
    public FuelPriceRepositoryFactory(
            Provider<CityApi> cityApi,
            Provider<AdsApi> adsApi,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<JsonParser> jsonParser,
            Provider<StringDecryptor> decryptor,
            Provider<SettingsStore> prefsHelper,
            Provider<Context> context
    ) {
        this.cityApi = cityApi;
        this.adsApi = adsApi;
        this.schedulerProvider = schedulerProvider;
        this.jsonParser = jsonParser;
        this.decryptor = decryptor;
        this.prefsHelper = prefsHelper;
        this.context = context;
    }

    /**
     * Gives the same factory as calling the constructor with the same providers in the same order.
     */
    public static FuelPriceRepositoryFactory create(
            Provider<CityApi> cityApi,
            Provider<AdsApi> adsApi,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<JsonParser> jsonParser,
            Provider<StringDecryptor> decryptor,
            Provider<SettingsStore> prefsHelper,
            Provider<Context> context
    ) {
        return new FuelPriceRepositoryFactory(
                cityApi,
                adsApi,
                schedulerProvider,
                jsonParser,
                decryptor,
                prefsHelper,
                context
        );
    }

    /**
     * Builds a new FuelPriceRepository on each call with all seven dependencies. Their order must
     * match its constructor exactly: city API, ads API, schedulers, JsonParser, StringDecryptor,
     * settings store, Context.
     */
    @Override
    public FuelPriceRepository get() {
        // Each provider's get() runs once per call here, in parameter order, so a provider that
        // builds on demand is asked again for every new repository.
        return new FuelPriceRepository(
                cityApi.get(),
                adsApi.get(),
                schedulerProvider.get(),
                jsonParser.get(),
                decryptor.get(),
                prefsHelper.get(),
                context.get()
        );
    }
}

package caltatro.petroldiesel.fuelprice.data.repositories;

import core.lce.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.api.CityApi;

public final class CityRepositoryFactory implements Factory<FuelRepository> {

    private final Provider<CityApi> cityApi;
    private final Provider<SchedulerProvider> retrofitSource;
    private final Provider<JsonParser> priceDao;
    private final Provider<StringDecryptor> settingsDao;

    public CityRepositoryFactory(Provider<CityApi> cityApi,
                                 Provider<SchedulerProvider> retrofitSource,
                                 Provider<JsonParser> priceDao,
                                 Provider<StringDecryptor> settingsDao) {
        this.cityApi = cityApi;
        this.retrofitSource = retrofitSource;
        this.priceDao = priceDao;
        this.settingsDao = settingsDao;
    }

    public static CityRepositoryFactory create(Provider<CityApi> cityRepository,
                                               Provider<SchedulerProvider> cityDataSource,
                                               Provider<JsonParser> priceDao,
                                               Provider<StringDecryptor> settingsDao) {
        return new CityRepositoryFactory(cityRepository,
                cityDataSource,
                priceDao,
                settingsDao);
    }

    /**
     * Builds a new FuelRepository on each call. Order here is city API, source, JsonParser, then
     * StringDecryptor, which puts parser and decryptor the other way round from
     * HistoryRepositoryFactory. Keep it aligned with FuelRepository's constructor.
     */
    @Override
    public FuelRepository get() {
        return new FuelRepository(cityApi.get(),
                retrofitSource.get(),
                priceDao.get(),
                settingsDao.get());
    }
}

package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.api.CityApi;

public final class CityRepositoryFactory implements h.b.c_2<FuelRepository> {

    private final j.a.a<CityApi> cityApi;
    private final j.a.a<g.d.b> retrofitSource;
    private final j.a.a<JsonParser> priceDao;
    private final j.a.a<StringDecryptor> settingsDao;

    public CityRepositoryFactory(j.a.a<CityApi> cityApi,
                                 j.a.a<g.d.b> retrofitSource,
                                 j.a.a<JsonParser> priceDao,
                                 j.a.a<StringDecryptor> settingsDao) {
        this.cityApi = cityApi;
        this.retrofitSource = retrofitSource;
        this.priceDao = priceDao;
        this.settingsDao = settingsDao;
    }

    public static CityRepositoryFactory create(j.a.a<CityApi> cityRepository,
                                               j.a.a<g.d.b> cityDataSource,
                                               j.a.a<JsonParser> priceDao,
                                               j.a.a<StringDecryptor> settingsDao) {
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

/*
 * Supplies FuelRepository objects to a Dagger graph from four providers: city API, schedulers,
 * JSON parser and string decryptor. Building the factory, directly or through create(), only
 * stores them. get() resolves all four at call time and caches nothing, so whether repositories
 * share a dependency depends on each provider's own scoping.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import core.lce.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.api.CityApi;

public final class FuelRepositoryFactory implements Factory<FuelRepository> {

    private final Provider<CityApi> cityApi;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<JsonParser> jsonParser;
    private final Provider<StringDecryptor> decryptor;

    /**
     * No provider is checked or called here. A null one only surfaces as NullPointerException when
     * get() runs.
     */
    public FuelRepositoryFactory(Provider<CityApi> cityApi,
                                 Provider<SchedulerProvider> schedulerProvider,
                                 Provider<JsonParser> jsonParser,
                                 Provider<StringDecryptor> decryptor) {
        this.cityApi = cityApi;
        this.schedulerProvider = schedulerProvider;
        this.jsonParser = jsonParser;
        this.decryptor = decryptor;
    }

    public static FuelRepositoryFactory create(Provider<CityApi> cityApi,
                                               Provider<SchedulerProvider> schedulerProvider,
                                               Provider<JsonParser> jsonParser,
                                               Provider<StringDecryptor> decryptor) {
        // Passes the providers through in the order the constructor takes them, so create() and
        // new set up the factory the same way.
        return new FuelRepositoryFactory(cityApi,
                schedulerProvider,
                jsonParser,
                decryptor);
    }

    /**
     * Builds a new FuelRepository on each call. Order here is city API, schedulers, JsonParser, then
     * StringDecryptor, which puts parser and decryptor the other way round from
     * BookmarksRepositoryFactory. Keep it aligned with FuelRepository's constructor.
     */
    @Override
    public FuelRepository get() {
        // Resolves the providers in argument order on every call.
        return new FuelRepository(cityApi.get(),
                schedulerProvider.get(),
                jsonParser.get(),
                decryptor.get());
    }
}

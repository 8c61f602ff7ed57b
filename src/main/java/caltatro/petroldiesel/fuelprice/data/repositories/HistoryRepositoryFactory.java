package caltatro.petroldiesel.fuelprice.data.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.api.HistoryApi;

public final class HistoryRepositoryFactory implements Factory<BookmarksRepository> {
    private final Provider<AppDatabase> database;
    private final Provider<StringDecryptor> priceDao;
    private final Provider<JsonParser> settingsDao;
    private final Provider<HistoryApi> historyApi;

    public HistoryRepositoryFactory(Provider<AppDatabase> database,
                                    Provider<StringDecryptor> priceDao,
                                    Provider<JsonParser> settingsDao,
                                    Provider<HistoryApi> historyApi) {
        this.database = database;
        this.priceDao = priceDao;
        this.settingsDao = settingsDao;
        this.historyApi = historyApi;
    }

    public static HistoryRepositoryFactory create(Provider<AppDatabase> historyRepository,
                                                  Provider<StringDecryptor> priceDao,
                                                  Provider<JsonParser> settingsDao,
                                                  Provider<HistoryApi> historyApi) {
        return new HistoryRepositoryFactory(historyRepository,
                priceDao,
                settingsDao,
                historyApi);
    }

    /**
     * Builds a new BookmarksRepository on each call. Arguments go in the order its constructor
     * expects: database, StringDecryptor, JsonParser, history API. The fields holding the
     * decryptor and parser are named priceDao and settingsDao, so follow the types, not the names,
     * when reordering.
     */
    @Override
    public BookmarksRepository get() {
        return new BookmarksRepository(database.get(),
                priceDao.get(),
                settingsDao.get(),
                historyApi.get());
    }
}

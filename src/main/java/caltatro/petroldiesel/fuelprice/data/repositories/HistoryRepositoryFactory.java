package caltatro.petroldiesel.fuelprice.data.repositories;

import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.api.HistoryApi;

public final class HistoryRepositoryFactory implements h.b.c_2<BookmarksRepository> {
    private final j.a.a<AppDatabase> database;
    private final j.a.a<StringDecryptor> priceDao;
    private final j.a.a<JsonParser> settingsDao;
    private final j.a.a<HistoryApi> historyApi;

    public HistoryRepositoryFactory(j.a.a<AppDatabase> database,
                                    j.a.a<StringDecryptor> priceDao,
                                    j.a.a<JsonParser> settingsDao,
                                    j.a.a<HistoryApi> historyApi) {
        this.database = database;
        this.priceDao = priceDao;
        this.settingsDao = settingsDao;
        this.historyApi = historyApi;
    }

    public static HistoryRepositoryFactory create(j.a.a<AppDatabase> historyRepository,
                                                  j.a.a<StringDecryptor> priceDao,
                                                  j.a.a<JsonParser> settingsDao,
                                                  j.a.a<HistoryApi> historyApi) {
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

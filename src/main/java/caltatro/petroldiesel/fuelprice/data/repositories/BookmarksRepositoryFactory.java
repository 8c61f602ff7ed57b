/*
 * Dagger factory for BookmarksRepository, holding providers for the database, string decryptor,
 * JSON parser and history API; none of them is called until get() runs.
 */
package caltatro.petroldiesel.fuelprice.data.repositories;

import dagger.internal.Factory;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase;
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor;
import caltatro.petroldiesel.fuelprice.di.json.JsonParser;
import caltatro.petroldiesel.fuelprice.api.HistoryApi;

/**
 * Implements Dagger's Factory, so code holding it as a Provider gets a BookmarksRepository through
 * get().
 */
public final class BookmarksRepositoryFactory implements Factory<BookmarksRepository> {
    private final Provider<AppDatabase> database;
    private final Provider<StringDecryptor> decryptor;
    private final Provider<JsonParser> jsonParser;
    private final Provider<HistoryApi> historyApi;

    /**
     * Only stores the providers and checks none for null, so a null provider fails with a
     * NullPointerException at the first get() rather than here.
     */
    public BookmarksRepositoryFactory(Provider<AppDatabase> database,
                                    Provider<StringDecryptor> decryptor,
                                    Provider<JsonParser> jsonParser,
                                    Provider<HistoryApi> historyApi) {
        this.database = database;
        this.decryptor = decryptor;
        this.jsonParser = jsonParser;
        this.historyApi = historyApi;
    }

    /**
     * A static shorthand for the constructor with the same parameter order; it keeps no factory
     * instance between calls.
     */
    public static BookmarksRepositoryFactory create(Provider<AppDatabase> database,
                                                  Provider<StringDecryptor> decryptor,
                                                  Provider<JsonParser> jsonParser,
                                                  Provider<HistoryApi> historyApi) {
        return new BookmarksRepositoryFactory(database,
                decryptor,
                jsonParser,
                historyApi);
    }

    /**
     * Builds a new BookmarksRepository on each call. Arguments go in the order its constructor
     * expects: database, StringDecryptor, JsonParser, history API.
     */
    @Override
    public BookmarksRepository get() {
        return new BookmarksRepository(database.get(),
                decryptor.get(),
                jsonParser.get(),
                historyApi.get());
    }
}

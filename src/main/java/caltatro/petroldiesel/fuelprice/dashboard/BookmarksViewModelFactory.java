package caltatro.petroldiesel.fuelprice.dashboard;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;

/**
 * Builds a fresh BookmarksViewModel on each get(), pulling a value from each of the three
 * providers at that moment.
 */
public final class BookmarksViewModelFactory implements h.b.c_2<BookmarksViewModel> {

    private final j.a.a<FuelRepository2> fuelRepositoryProvider;
    private final j.a.a<BookmarksRepository> bookmarksRepositoryProvider;
    private final j.a.a<FuelTypePreferences> settingRepositoryProvider;

    public BookmarksViewModelFactory(j.a.a<FuelRepository2> fuelRepositoryProvider, j.a.a<BookmarksRepository> bookmarksRepositoryProvider, j.a.a<FuelTypePreferences> settingRepositoryProvider) {
        super();
        this.fuelRepositoryProvider = fuelRepositoryProvider;
        this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static final BookmarksViewModelFactory create(j.a.a<FuelRepository2> fuelRepositoryProvider, j.a.a<BookmarksRepository> bookmarksRepositoryProvider, j.a.a<FuelTypePreferences> settingRepositoryProvider) {
        return new BookmarksViewModelFactory(fuelRepositoryProvider, bookmarksRepositoryProvider, settingRepositoryProvider);
    }

    @Override
    public BookmarksViewModel get() {
        // The argument order is fuel, bookmarks, settings. The three types differ, so a swap will
        // not compile.
        return new BookmarksViewModel(this.fuelRepositoryProvider.get(), this.bookmarksRepositoryProvider.get(), this.settingRepositoryProvider.get());
    }
}

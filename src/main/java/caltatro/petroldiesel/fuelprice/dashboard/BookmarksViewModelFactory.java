/*
 * Dagger factory that builds a new BookmarksViewModel on every get(), drawing one object from each
 * of its three providers and caching nothing. create is a static shortcut to the constructor.
 */
package caltatro.petroldiesel.fuelprice.dashboard;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookmarksViewModelFactory implements Factory<BookmarksViewModel> {

    /**
     * Providers, not their values, are kept, so each get() asks them again; whether that yields a
     * shared instance depends on the provider's binding.
     */
    private final Provider<FuelPriceRepository> fuelRepositoryProvider;
    private final Provider<BookmarksRepository> bookmarksRepositoryProvider;
    private final Provider<FuelTypePreferences> settingRepositoryProvider;

    public BookmarksViewModelFactory(Provider<FuelPriceRepository> fuelRepositoryProvider, Provider<BookmarksRepository> bookmarksRepositoryProvider, Provider<FuelTypePreferences> settingRepositoryProvider) {
        super();
        this.fuelRepositoryProvider = fuelRepositoryProvider;
        this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static final BookmarksViewModelFactory create(Provider<FuelPriceRepository> fuelRepositoryProvider, Provider<BookmarksRepository> bookmarksRepositoryProvider, Provider<FuelTypePreferences> settingRepositoryProvider) {
        return new BookmarksViewModelFactory(fuelRepositoryProvider, bookmarksRepositoryProvider, settingRepositoryProvider);
    }

    @Override
    public BookmarksViewModel get() {
        // Arguments are drawn in constructor order: fuel, bookmarks, then settings, the last of
        // which the view model only null-checks.
        return new BookmarksViewModel(this.fuelRepositoryProvider.get(), this.bookmarksRepositoryProvider.get(), this.settingRepositoryProvider.get());
    }
}

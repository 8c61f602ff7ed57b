package caltatro.petroldiesel.fuelprice.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w;

import java.util.List;
import java.util.Set;

import k.s.e0;
import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.model.Ad;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.ScreenConfig;

/**
 * Every LiveData is fetched once in the constructor. Each getter then returns that same instance
 * for the object's whole life.
 */
public final class BookmarksViewModel extends w {

    private final LiveData<ScreenConfig> stateLiveData;
    private final LiveData<List<Ad>> fuelPricesLiveData;
    private final LiveData<Boolean> isOfflineLiveData;
    private final BookmarksRepository bookmarksRepository;
    private final LiveData<List<City>> bookmarksLiveData;
    private final LiveData<Boolean> hasBookmarksLiveData;

    public final LiveData<List<City>> getBookmarks() {
        return this.bookmarksLiveData;
    }

    /**
     * Snapshot of the current bookmark list as a set. Falls back to e0.b() when
     * bookmarksLiveData.d() is null or the k.s.i_2.y conversion gives null.
     */
    public final Set<City> getBookmarkSet() {
        Set<City> bookmarkSet;
        Set<City> set;
        List<City> bookmarks = this.bookmarksLiveData.d();
        if (bookmarks != null && (bookmarkSet = k.s.i_2.y(bookmarks)) != null) {
            set = bookmarkSet;
        } else {
            set = e0.b();
        }
        return set;
    }

    public final LiveData<ScreenConfig> getState() {
        return this.stateLiveData;
    }

    public final LiveData<List<Ad>> getFuelPrices() {
        return this.fuelPricesLiveData;
    }

    public final LiveData<Boolean> getOffline() {
        return this.isOfflineLiveData;
    }

    public final LiveData<Boolean> getHasBookmarks() {
        return this.hasBookmarksLiveData;
    }

    /**
     * Nothing is removed here. Whatever clearing happens is up to refreshBookmarksData.
     */
    public final void clearBookmarks() {
        this.bookmarksRepository.refreshBookmarksData();
    }

    /**
     * Delegates to deleteBookmark whatever the current state of city.
     */
    public final void toggleBookmark(City city) {
        h_2.c(city, "city");
        this.bookmarksRepository.deleteBookmark(city);
    }

    /**
     * The repositories must be usable at construction time, because their LiveData are read only
     * here. settingRepository is not kept.
     */
    public BookmarksViewModel(FuelRepository2 fuelRepository, BookmarksRepository bookmarksRepository, FuelTypePreferences settingRepository) {
        super();
        h_2.c(fuelRepository, "fuelRepository");
        h_2.c(bookmarksRepository, "bookmarksRepository");
        h_2.c(settingRepository, "settingRepository");
        this.bookmarksRepository = bookmarksRepository;
        // getFuelPrices returns this sorted-cities data, and getState returns the full-screen ads
        // data.
        this.fuelPricesLiveData = fuelRepository.getSortedCities();
        this.stateLiveData = fuelRepository.getFullScreenAdsData();
        // bookmarksRepository must be assigned above before these two reads.
        this.bookmarksLiveData = this.bookmarksRepository.getBookmarks();
        this.hasBookmarksLiveData = this.bookmarksRepository.isBookmarkAdded();
        this.isOfflineLiveData = fuelRepository.getRewardedVideoState();
    }

}

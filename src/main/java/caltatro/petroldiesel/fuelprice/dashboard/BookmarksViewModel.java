package caltatro.petroldiesel.fuelprice.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.model.Ad;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.ScreenConfig;

/**
 * Every LiveData is fetched once in the constructor. Each getter then returns that same instance
 * for the object's whole life.
 */
public final class BookmarksViewModel extends ViewModel {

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
     * Snapshot of the current bookmark list as a set. Falls back to an empty set when
     * bookmarksLiveData has no value or the toSet conversion gives null.
     */
    public final Set<City> getBookmarkSet() {
        Set<City> bookmarkSet;
        Set<City> set;
        List<City> bookmarks = this.bookmarksLiveData.getValue();
        if (bookmarks != null && (bookmarkSet = CollectionsKt.toSet(bookmarks)) != null) {
            set = bookmarkSet;
        } else {
            set = SetsKt.emptySet();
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
        Intrinsics.checkParameterIsNotNull(city, "city");
        this.bookmarksRepository.deleteBookmark(city);
    }

    /**
     * The repositories must be usable at construction time, because their LiveData are read only
     * here. settingRepository is not kept.
     */
    public BookmarksViewModel(FuelPriceRepository fuelRepository, BookmarksRepository bookmarksRepository, FuelTypePreferences settingRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(fuelRepository, "fuelRepository");
        Intrinsics.checkParameterIsNotNull(bookmarksRepository, "bookmarksRepository");
        Intrinsics.checkParameterIsNotNull(settingRepository, "settingRepository");
        this.bookmarksRepository = bookmarksRepository;
        // getFuelPrices returns this sorted-cities data, and getState returns the full-screen ads
        // data.
        this.fuelPricesLiveData = fuelRepository.getInHouseAds();
        this.stateLiveData = fuelRepository.getFullScreenAdsData();
        // bookmarksRepository must be assigned above before these two reads.
        this.bookmarksLiveData = this.bookmarksRepository.getBookmarks();
        this.hasBookmarksLiveData = this.bookmarksRepository.isBookmarkAdded();
        this.isOfflineLiveData = fuelRepository.getRewardedVideoState();
    }

}

/*
 * Gives the dashboard its bookmark and ad streams: the constructor takes each LiveData once from
 * FuelPriceRepository or BookmarksRepository, and the getters hand back those same instances. The
 * view model never sets values itself, so everything observers see is pushed by the repositories.
 * refreshBookmarks and removeBookmark only forward to BookmarksRepository, whose updates come back
 * through the same LiveData; getBookmarkSet alone reads a current value instead of a stream.
 */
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

public final class BookmarksViewModel extends ViewModel {

    /**
     * All six fields are final and fixed in the constructor, so observers attached at any time
     * share one instance per stream for this view model.
     */
    private final LiveData<ScreenConfig> stateLiveData;
    private final LiveData<List<Ad>> inHouseAdsLiveData;
    private final LiveData<Boolean> rewardedVideoLoadedLiveData;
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
        // Example: a list [A, B, A] becomes {A, B}, duplicates merged by City equality and
        // first-seen order kept, as Kotlin's toSet keeps iteration order; an empty list gives an
        // empty set.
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

    public final LiveData<List<Ad>> getInHouseAds() {
        return this.inHouseAdsLiveData;
    }

    public final LiveData<Boolean> getRewardedVideoLoaded() {
        return this.rewardedVideoLoadedLiveData;
    }

    public final LiveData<Boolean> getHasBookmarks() {
        return this.hasBookmarksLiveData;
    }

    /**
     * Fetches the bookmarked cities' data again through refreshBookmarksData.
     */
    public final void refreshBookmarks() {
        this.bookmarksRepository.refreshBookmarksData();
    }

    /**
     * Delegates to deleteBookmark.
     */
    public final void removeBookmark(City city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        this.bookmarksRepository.deleteBookmark(city);
    }

    /**
     * settingRepository is checked for null but neither stored nor used.
     */
    public BookmarksViewModel(FuelPriceRepository fuelRepository, BookmarksRepository bookmarksRepository, FuelTypePreferences settingRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(fuelRepository, "fuelRepository");
        Intrinsics.checkParameterIsNotNull(bookmarksRepository, "bookmarksRepository");
        Intrinsics.checkParameterIsNotNull(settingRepository, "settingRepository");
        this.bookmarksRepository = bookmarksRepository;
        // getInHouseAds returns this sorted-cities data, and getState returns the full-screen ads
        // data.
        this.inHouseAdsLiveData = fuelRepository.getInHouseAds();
        this.stateLiveData = fuelRepository.getFullScreenAdsData();
        this.bookmarksLiveData = this.bookmarksRepository.getBookmarks();
        // isBookmarkAdded supplies the hasBookmarks stream; the names differ.
        this.hasBookmarksLiveData = this.bookmarksRepository.isBookmarkAdded();
        this.rewardedVideoLoadedLiveData = fuelRepository.getRewardedVideoState();
    }

}

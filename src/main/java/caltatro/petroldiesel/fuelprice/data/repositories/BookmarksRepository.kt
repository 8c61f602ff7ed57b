/*
 * Keeps bookmarked cities and their fuel prices in the local database and exposes them to
 * observers as LiveData. Building the repository starts a refresh: the stored city ids are read,
 * their history is fetched, decrypted and parsed into cities, and saveBookmarks replaces every
 * stored city and fuel row with the result. Readers wrap database LiveData in MediatorLiveData, so
 * each replacement reaches them. All writes run in GlobalScope coroutines that belong to no
 * lifecycle, so saves and refreshes can overlap.
 */
package caltatro.petroldiesel.fuelprice.data.repositories

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import caltatro.petroldiesel.fuelprice.api.HistoryApi
import caltatro.petroldiesel.fuelprice.data.db.AppDatabase
import caltatro.petroldiesel.fuelprice.data.db.CityEntity
import caltatro.petroldiesel.fuelprice.data.db.toCity
import caltatro.petroldiesel.fuelprice.data.db.toCityEntity
import caltatro.petroldiesel.fuelprice.data.db.toFuelData
import caltatro.petroldiesel.fuelprice.data.db.toFuelEntity
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.JsonParser
import caltatro.petroldiesel.fuelprice.model.City

class BookmarksRepository(
    private val appDatabase: AppDatabase,
    private val decryptor: StringDecryptor,
    private val converter: JsonParser,
    private val bookmarksApi: HistoryApi
) {
    /**
     * Running this at construction means creating the repository already reads the database and,
     * when bookmarks exist, issues a network request.
     */
    init {
        refreshBookmarksData()
    }

    fun isBookmarkAdded(): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()

        // A null count counts as 0, so a count of 3 posts true and 0 or null posts false;
        // postValue is needed because the value is set from a coroutine.
        result.addSource(appDatabase.cityDao.getCount()) {
            GlobalScope.launch {
                result.postValue((it ?: 0) > 0)
            }
        }

        return result
    }

    fun getBookmarkCount(): LiveData<Int> {
        val result = MediatorLiveData<Int>()

        result.addSource(appDatabase.cityDao.getCount()) {
            // Unlike isBookmarkAdded, a null count is passed through unchanged.
            result.postValue(it)
        }

        return result
    }

    fun getBookmarks(): LiveData<List<City>> {
        val result = MediatorLiveData<List<City>>()

        result.addSource(appDatabase.cityDao.getCitiesWithFuels()) {
            GlobalScope.launch {
                // Each joined row becomes a City whose fuelData is filled from its own fuel rows;
                // a null source list posts an empty list.
                val cities: List<City> = it?.map { cityWithFuels ->
                    val city = cityWithFuels.city.toCity()
                    city.fuelData = cityWithFuels.fuels.map { fuel -> fuel.toFuelData() }
                    city
                } ?: emptyList()

                result.postValue(
                    cities
                )
            }
        }

        return result
    }

    /**
     * Blocks the calling thread; getBookmarkIds calls it from inside the refresh coroutine.
     */
    fun getBookmarkEntities(): List<CityEntity> {
        return appDatabase.cityDao.getAllCities()
    }

    fun deleteBookmark(city: City) {
        GlobalScope.launch {
            // The city row and the fuel rows that share its cityId are removed in two separate DAO
            // calls.
            appDatabase.cityDao.deleteCity(city.cityId)
            appDatabase.cityDao.deleteFuelsByCityId(city.cityId)
        }
    }

    fun saveBookmarks(cities: List<City>) {
        GlobalScope.launch {
            val cityEntities = cities.map { city -> city.toCityEntity() }
            val fuelEntities = cities.flatMap { city -> city.fuelData }
                .map { fuel -> fuel.toFuelEntity() }.toMutableList()

            // History fuels get the owning city's id before conversion so their rows join back to
            // that city; the first map is run only for that assignment.
            for (city in cities) {
                /* Добавляем в fuelEntities историю цен на топливо для каждого города */
                val historyEntities = city.history.flatMap { card ->
                    /* Заполняем информацию о городе */
                    card.data.map { fuel -> fuel.cityId = city.cityId }

                    card.data.map { fuel -> fuel.toFuelEntity() }
                }
                fuelEntities.addAll(historyEntities)
            }

            // A full replace: cities absent from the list are dropped, and an empty list clears
            // every stored bookmark.
            appDatabase.cityDao.deleteAllCities()
            appDatabase.cityDao.deleteAllFuels()
            appDatabase.cityDao.insertCities(cityEntities)
            appDatabase.cityDao.insertFuels(fuelEntities)
        }
    }

    fun refreshBookmarksData() {
        Log.d("BookmarksRepository", "refreshBookmarksData")
        GlobalScope.launch {
            val cityIds = getBookmarkIds()
            updateBookmarksData(cityIds).await()
        }
    }

    /**
     * Network, decryption and parsing errors are held in the returned Result instead of thrown;
     * because saveBookmarks launches its own coroutine, the Result can be ready before the write
     * lands.
     */
    fun updateBookmarksData(cityIds: List<String>) = GlobalScope.async {
        kotlin.runCatching {
            // An empty id list skips the request, and the empty result then clears stored
            // bookmarks.
            val loadedCities = if (cityIds.isEmpty()) {
                listOf()
            } else {
                // When the decrypted text has no ']', lastIndexOf gives -1 and substring(0, 0)
                // yields an empty string, the same as a null decryption.
                val historyResponse = bookmarksApi.getHistory(cityIds, 1).await()
                /* Decrypt encodedJson to json, cut after the last closing bracket */
                val json = decryptor.decrypt(historyResponse)?.let { decrypted ->
                    decrypted.substring(
                        0,
                        decrypted.lastIndexOf("]") + 1
                    )
                } ?: ""
                /* Get cities with parsed history data */
                converter.fromJsonList(json, Array<City>::class.java)
            }

            saveBookmarks(loadedCities)

            loadedCities // return result
        }
    }

    /**
     * On failure it waits one second and tries again with no retry limit; each retry runs in a new
     * coroutine, so the stack does not grow.
     */
    fun updateBookmarksDataSilently(cityIds: List<String>) {
        GlobalScope.launch {
            updateBookmarksData(cityIds).await().let {
                /* Fails handler */
                if (it.isFailure) {
                    delay(1000)
                    updateBookmarksDataSilently(cityIds)
                }
            }
        }
    }

    fun getBookmarkIds() = getBookmarkEntities().map { city -> city.id }

}

package caltatro.petroldiesel.fuelprice.data.repositories

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import core.lce.Response
import core.lce.SchedulerProvider
import caltatro.petroldiesel.fuelprice.api.CityApi
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.JsonParser
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.CityInfo

@SuppressLint("CheckResult")
class FuelRepository(
    private val fuelAPI: CityApi,
    private val schedulerProvider: SchedulerProvider,
    private val dataConverter: JsonParser,
    private val decryptor: StringDecryptor
) {

    fun fetchCities(): Flowable<Response<List<CityInfo>>> {

        // The relay starts in the loading state, so each subscriber first sees loading and then
        // the newest result, since only the latest value is replayed.
        val allCities: BehaviorRelay<Response<List<CityInfo>>> = BehaviorRelay.createDefault(Response.loading())

        fuelAPI.getCities()
            .subscribeOn(schedulerProvider.io())
            .map {
            // Keep the decrypted text only up to the closing bracket of the JSON array
            dataConverter.fromJsonList(decryptor.decrypt(it)?.let {
                // If the text has no ']', indexOf gives -1 and this yields an empty string. A null
                // decrypt result also falls back to an empty string.
                it.substring(0, it.indexOf("]") + 1)
            } ?: "", Array<CityInfo>::class.java)
        }.subscribe({
            allCities.accept(Response.success(it))
        }, {
            // Report the error only when no data has been delivered yet
            if (allCities.value?.data?.isEmpty() != false) {
                allCities.accept(Response.error(it))
            }
        })

        // LATEST keeps only the newest state for a slow subscriber and drops older ones.
        return allCities.toFlowable(BackpressureStrategy.LATEST)
    }

    fun fetchPrices(cityIds: List<String>): Flowable<Response<List<City>>> {

        val allCities: BehaviorRelay<Response<List<City>>> = BehaviorRelay.createDefault(Response.loading())

        fuelAPI.getHistory(cityIds, 1)
            .subscribeOn(schedulerProvider.io())
        .map {
            // Keep the decrypted text only up to the closing bracket of the JSON array
            dataConverter.fromJsonList(decryptor.decrypt(it)?.let {
                // Cut after the last ']', as the cities carry nested arrays: no ']' or a null
                // decrypt result gives an empty string.
                it.substring(0, it.lastIndexOf("]") + 1)
            } ?: "", Array<City>::class.java)
        }.subscribe({
            allCities.accept(Response.success(it))
        }, {
            // Report the error only when no data has been delivered yet
            if (allCities.value?.data?.isEmpty() != false) {
                allCities.accept(Response.error(it))
            }
        })

        return allCities.toFlowable(BackpressureStrategy.LATEST)
    }
}

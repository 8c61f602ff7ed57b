package caltatro.petroldiesel.fuelprice.data.repositories

import io.reactivex.functions.Function
import caltatro.petroldiesel.fuelprice.model.City

/**
 * Maps a city to its cityId. A single shared instance is kept.
 */
class CityIdMapper : Function<City, String> {
    override fun apply(t: City): String =t.cityId

    companion object {
        val instance = CityIdMapper()
    }

}

package caltatro.petroldiesel.fuelprice.data.repositories

import io.reactivex.functions.Function
import caltatro.petroldiesel.fuelprice.model.City

/**
 * Returns cityId, not a name. A single shared instance is kept.
 */
class CityNameMapper : Function<City, String> {
    override fun apply(t: City): String =t.cityId

    companion object {
        val instance = CityNameMapper()
    }

}

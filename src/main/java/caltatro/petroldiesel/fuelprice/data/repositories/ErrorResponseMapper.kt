/*
 * Wraps a throwable in an error Response of City, letting an Rx chain emit failures as values
 * through onErrorReturn.
 */
package caltatro.petroldiesel.fuelprice.data.repositories

import core.lce.Response
import io.reactivex.functions.Function
import caltatro.petroldiesel.fuelprice.model.City

class ErrorResponseMapper : Function<Throwable, Response<City>> {
    override fun apply(t: Throwable): Response<City> {
        return Response.error(t)
    }

    companion object {
        val instance = ErrorResponseMapper()
    }
}

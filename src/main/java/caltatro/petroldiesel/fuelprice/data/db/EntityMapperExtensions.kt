@file:JvmName("EntityMapperExtensions")

package caltatro.petroldiesel.fuelprice.data.db

import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.FuelData

// Kotlin callers use the mappers of EntityMappers as extension functions.

fun CityEntity.toCity(): City = EntityMappers.toCity(this)

fun City.toCityEntity(): CityEntity = EntityMappers.toCityEntity(this)

fun FuelEntity.toFuelData(): FuelData = EntityMappers.toFuelData(this)

fun FuelData.toFuelEntity(): FuelEntity = EntityMappers.toFuelEntity(this)

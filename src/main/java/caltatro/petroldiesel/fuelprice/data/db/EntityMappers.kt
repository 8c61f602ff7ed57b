@file:JvmName("EntityMapperExtensions")

package caltatro.petroldiesel.fuelprice.data.db

import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.FuelData

// Kotlin callers use the mappers of EntityMappersKt as extension functions.

fun CityEntity.toCity(): City = EntityMappersKt.toCity(this)

fun City.toCityEntity(): CityEntity = EntityMappersKt.toCityEntity(this)

fun FuelEntity.toFuelData(): FuelData = EntityMappersKt.toFuelData(this)

fun FuelData.toFuelEntity(): FuelEntity = EntityMappersKt.toFuelEntity(this)

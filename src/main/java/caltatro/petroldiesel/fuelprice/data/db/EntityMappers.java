/*
 * Converts between stored entities and model objects in both directions, for cities and for fuel
 * prices. Each mapper rejects a null receiver, then builds a fresh target with its no-argument
 * constructor and copies the values over one by one through setters.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import kotlin.jvm.internal.Intrinsics;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public final class EntityMappers {
    /**
     * The entity's id is the city's cityId, and its name the cityName; the other fields share
     * their names.
     */
    public static final City toCity(CityEntity toCity) {
        // Throws at once when given null, naming the receiver in the message rather than letting a
        // later getter fail.
        Intrinsics.checkParameterIsNotNull(toCity, "$this$toCity");
        City city = new City();
        city.setCityId(toCity.getId());
        city.setCityName(toCity.getName());
        city.setStateName(toCity.getStateName());
        city.setStateId(toCity.getStateId());
        city.setTags(toCity.getTags());
        return city;
    }

    public static final CityEntity toCityEntity(City toCityEntity) {
        Intrinsics.checkParameterIsNotNull(toCityEntity, "$this$toCityEntity");
        CityEntity cityEntity = new CityEntity();
        cityEntity.setId(toCityEntity.getCityId());
        cityEntity.setName(toCityEntity.getCityName());
        cityEntity.setStateName(toCityEntity.getStateName());
        cityEntity.setStateId(toCityEntity.getStateId());
        cityEntity.setTags(toCityEntity.getTags());
        return cityEntity;
    }

    /**
     * Renames on the way to the model: companyName becomes company, petrolDiff becomes
     * petrolPriceDiff and dieselDiff becomes dieselPriceDiff; the entity's own id is not carried
     * over.
     */
    public static final FuelData toFuelData(FuelEntity toFuelData) {
        Intrinsics.checkParameterIsNotNull(toFuelData, "$this$toFuelData");
        FuelData fuelData = new FuelData();
        fuelData.setCityId(toFuelData.getCityId());
        fuelData.setCompany(toFuelData.getCompanyName());
        fuelData.setCompanyCode(toFuelData.getCompanyCode());
        fuelData.setPetrol(toFuelData.getPetrol());
        fuelData.setDiesel(toFuelData.getDiesel());
        fuelData.setPetrolPriceDiff(toFuelData.getPetrolDiff());
        fuelData.setDieselPriceDiff(toFuelData.getDieselDiff());
        return fuelData;
    }

    public static final FuelEntity toFuelEntity(FuelData toFuelEntity) {
        Intrinsics.checkParameterIsNotNull(toFuelEntity, "$this$toFuelEntity");
        // The new entity keeps the default id 0 because no id is copied, and each FuelEntity
        // setter below throws if the FuelData returns null for that value.
        FuelEntity fuelEntity = new FuelEntity();
        fuelEntity.setCityId(toFuelEntity.getCityId());
        fuelEntity.setCompanyName(toFuelEntity.getCompany());
        fuelEntity.setCompanyCode(toFuelEntity.getCompanyCode());
        fuelEntity.setPetrol(toFuelEntity.getPetrol());
        fuelEntity.setDiesel(toFuelEntity.getDiesel());
        fuelEntity.setPetrolDiff(toFuelEntity.getPetrolPriceDiff());
        fuelEntity.setDieselDiff(toFuelEntity.getDieselPriceDiff());
        return fuelEntity;
    }
}

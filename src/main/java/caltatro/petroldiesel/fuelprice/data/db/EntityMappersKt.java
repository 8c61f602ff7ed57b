package caltatro.petroldiesel.fuelprice.data.db;

import kotlin.jvm.internal.Intrinsics;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelData;

/**
 * Converts between the database entities and the model objects one field at a time. Each pair of
 * methods must copy the same fields, or a round trip through the database loses data.
 */
public final class EntityMappersKt {
    /**
     * Copies both the int id and the string cityId. They are separate fields, and both must
     * survive the round trip.
     */
    public static final City toCity(CityEntity toCity) {
        Intrinsics.c(toCity, "$this$toCity");
        City city = new City();
        city.setCityId(toCity.getCityId());
        city.setCityName(toCity.getCityName());
        city.setState(toCity.getState());
        city.setId(toCity.getId());
        city.setStateCode(toCity.getStateCode());
        return city;
    }

    public static final CityEntity toCityEntity(City toCityEntity) {
        Intrinsics.c(toCityEntity, "$this$toCityEntity");
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCityId(toCityEntity.getCityId());
        cityEntity.setCityName(toCityEntity.getCityName());
        cityEntity.setState(toCityEntity.getState());
        cityEntity.setId(toCityEntity.getId());
        cityEntity.setStateCode(toCityEntity.getStateCode());
        return cityEntity;
    }

    /**
     * The prices and their differences stay strings, with no parsing or formatting. Whatever text
     * was stored comes back unchanged.
     */
    public static final FuelData toFuelData(FuelEntity toFuelData) {
        Intrinsics.c(toFuelData, "$this$toFuelData");
        FuelData fuelData = new FuelData();
        fuelData.setId(toFuelData.getId());
        fuelData.setCityId(toFuelData.getCityId());
        fuelData.setCompanyName(toFuelData.getCompanyName());
        fuelData.setCompanyCode(toFuelData.getCompanyCode());
        fuelData.setPetrol(toFuelData.getPetrol());
        fuelData.setDiesel(toFuelData.getDiesel());
        fuelData.setPetrolDiff(toFuelData.getPetrolDiff());
        fuelData.setDieselDiff(toFuelData.getDieselDiff());
        return fuelData;
    }

    /**
     * This mirrors toFuelData. Add any new FuelData field to both methods.
     */
    public static final FuelEntity toFuelEntity(FuelData toFuelEntity) {
        Intrinsics.c(toFuelEntity, "$this$toFuelEntity");
        FuelEntity fuelEntity = new FuelEntity();
        fuelEntity.setId(toFuelEntity.getId());
        fuelEntity.setCityId(toFuelEntity.getCityId());
        fuelEntity.setCompanyName(toFuelEntity.getCompanyName());
        fuelEntity.setCompanyCode(toFuelEntity.getCompanyCode());
        fuelEntity.setPetrol(toFuelEntity.getPetrol());
        fuelEntity.setDiesel(toFuelEntity.getDiesel());
        fuelEntity.setPetrolDiff(toFuelEntity.getPetrolDiff());
        fuelEntity.setDieselDiff(toFuelEntity.getDieselDiff());
        return fuelEntity;
    }
}

/*
 * Data operations on cities and their fuel prices: LiveData reads of the city count and of cities
 * joined with fuels, a blocking list read, and bulk inserts and deletes.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface CityDao {
    LiveData<Integer> getCount();

    List<CityEntity> getAllCities();

    public LiveData<List<CityWithFuels>> getCitiesWithFuels();

    void insertCities(List<CityEntity> cityEntities);

    void insertFuels(List<FuelEntity> fuelEntities);

    public void deleteCity(String id);

    void deleteAllCities();

    void deleteFuelsByCityId(String cityId);

    void deleteAllFuels();

}

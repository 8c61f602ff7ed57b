/*
 * Abstract Room database whose only data access is the CityDao from getCityDao().
 */
package caltatro.petroldiesel.fuelprice.data.db;

public abstract class AppDatabase extends androidx.room.RoomDatabase {
    public AppDatabase() {
    }

    public abstract CityDao getCityDao();
}

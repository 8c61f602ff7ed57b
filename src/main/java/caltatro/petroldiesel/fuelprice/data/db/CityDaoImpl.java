/*
 * Implements CityDao on a Room database. Inserts go through two insertion adapters that compile an
 * INSERT OR REPLACE once and bind each entity in turn. Deletes go through SharedSQLiteStatement
 * objects that each method acquires and releases around a transaction. getAllCities is a one-shot
 * blocking read. The two LiveData reads wrap a query in ComputableLiveData and register an
 * invalidation observer on the tables they depend on, so a write to those tables makes them run
 * compute() again. getCitiesWithFuels reads every city, then attachFuels fills each city's list
 * from fuels using batched IN queries.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every write runs between database.beginTransaction() and database.endTransaction().
 * setTransactionSuccessful() is reached only after the statement succeeds, and endTransaction()
 * runs on every path.
 */
public final class CityDaoImpl
implements CityDao {
    /**
     * Owns the transactions, the query executor and the invalidation tracker. Every adapter and
     * statement below is bound to it.
     */
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter insertCityAdapter;
    private final androidx.room.EntityInsertionAdapter insertFuelAdapter;
    /**
     * A shared statement hands out one compiled statement. Each acquire() must be matched by
     * release(), which the delete methods do in finally.
     */
    private final SharedSQLiteStatement deleteCityStatement;
    private final SharedSQLiteStatement deleteFuelsByCityIdStatement;
    private final SharedSQLiteStatement deleteAllCitiesStatement;
    private final SharedSQLiteStatement deleteAllFuelsStatement;

    public CityDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertCityAdapter = new androidx.room.EntityInsertionAdapter<CityEntity>(database){

            @Override
            public String createQuery() {
                // OR REPLACE means a city whose id already exists overwrites that row instead of
                // failing on the primary key.
                return "INSERT OR REPLACE INTO `cities`(`id`,`name`,`stateName`,`stateId`,`tags`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CityEntity entity) {
                // Bind positions 1 to 5 follow the column order in createQuery(). Reordering one
                // without the other would put values into the wrong columns.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getStateName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStateName());
                }
                if (entity.getStateId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStateId());
                }
                if (entity.getTags() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTags());
                }
            }
        };
        this.insertFuelAdapter = new androidx.room.EntityInsertionAdapter<FuelEntity>(database){

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns the next
                // AUTOINCREMENT id. Inserting a FuelEntity with id 0 twice gives two rows, while
                // id 7 inserted twice leaves one row, because the second replaces the first.
                return "INSERT OR REPLACE INTO `fuels`(`id`,`cityId`,`companyName`,`companyCode`,`petrol`,`diesel`,`petrolDiff`,`dieselDiff`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FuelEntity entity) {
                // The id is bound as a plain long with no null branch. Passing 0 here is what
                // triggers the nullif in the query.
                statement.bindLong(1, entity.getId());
                if (entity.getCityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCityId());
                }
                if (entity.getCompanyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCompanyName());
                }
                if (entity.getCompanyCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCompanyCode());
                }
                if (entity.getPetrol() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPetrol());
                }
                if (entity.getDiesel() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDiesel());
                }
                if (entity.getPetrolDiff() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPetrolDiff());
                }
                if (entity.getDieselDiff() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDieselDiff());
                }
            }
        };
        this.deleteCityStatement = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                // No foreign key links fuels to cities, so deleting a city leaves its fuels rows
                // in place. deleteFuelsByCityId removes those separately.
                return "DELETE FROM cities WHERE id = ?";
            }
        };
        this.deleteFuelsByCityIdStatement = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                return "DELETE FROM fuels WHERE cityId = ?";
            }
        };
        this.deleteAllCitiesStatement = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                return "DELETE FROM cities";
            }
        };
        this.deleteAllFuelsStatement = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                return "DELETE FROM fuels";
            }
        };
    }

    /**
     * Fills each list in map with the fuels rows whose cityId equals its key. The lists are
     * changed in place, so callers that hold the same list objects see the results.
     */
    private void attachFuels(androidx.collection.ArrayMap<String, ArrayList<FuelEntity>> map) {
        Set<String> set = map.keySet();
        // An empty map issues no query at all.
        if (set.isEmpty()) {
            return;
        }
        // Large maps are handled in batches of at most 999 keys
        if (map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.ArrayMap<String, ArrayList<FuelEntity>> batch = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int size = map.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                batch.put(map.keyAt(i), map.valueAt(i));
                count++;
                if (count == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    this.attachFuels(batch);
                    batch = new androidx.collection.ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    count = 0;
                }
            }
            // Sends the final partial batch, which is smaller than the limit.
            if (count > 0) {
                this.attachFuels(batch);
            }
            // Returning here stops the oversized map itself from ever being bound into a single
            // query.
            return;
        }
        StringBuilder stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `id`,`cityId`,`companyName`,`companyCode`,`petrol`,`diesel`,`petrolDiff`,`dieselDiff` FROM `fuels` WHERE `cityId` IN (");
        int keyCount = set.size();
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, keyCount);
        stringBuilder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), keyCount + 0);
        int argIndex = 1;
        // Keys are bound in keySet order, one for each placeholder appended above. A null key
        // binds NULL, which IN never matches.
        for (String key : set) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = this.database.query(query);
        try {
            // getColumnIndex is used instead of the throwing variant. If cityId is absent, the
            // method returns and leaves the lists untouched.
            int keyIndex = cursor.getColumnIndex("cityId");
            if (keyIndex == -1) return;
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int cityIdIndex = cursor.getColumnIndexOrThrow("cityId");
            int companyNameIndex = cursor.getColumnIndexOrThrow("companyName");
            int companyCodeIndex = cursor.getColumnIndexOrThrow("companyCode");
            int petrolIndex = cursor.getColumnIndexOrThrow("petrol");
            int dieselIndex = cursor.getColumnIndexOrThrow("diesel");
            int petrolDiffIndex = cursor.getColumnIndexOrThrow("petrolDiff");
            int dieselDiffIndex = cursor.getColumnIndexOrThrow("dieselDiff");
            while (cursor.moveToNext()) {
                FuelEntity fuelEntity;
                // A row is skipped if its cityId is NULL or has no list in this batch.
                if (cursor.isNull(keyIndex)) continue;
                ArrayList<FuelEntity> fuels = map.get(cursor.getString(keyIndex));
                if (fuels == null) continue;
                int id = cursor.getInt(idIndex);
                String cityId = cursor.getString(cityIdIndex);
                String companyName = cursor.getString(companyNameIndex);
                String companyCode = cursor.getString(companyCodeIndex);
                String petrol = cursor.getString(petrolIndex);
                String diesel = cursor.getString(dieselIndex);
                String petrolDiff = cursor.getString(petrolDiffIndex);
                String dieselDiff = cursor.getString(dieselDiffIndex);
                fuelEntity = new FuelEntity(id, cityId, companyName, companyCode, petrol, diesel, petrolDiff, dieselDiff);
                // Rows are appended in cursor order. The SELECT has no ORDER BY, so the order of
                // fuels within a list is not specified.
                fuels.add(fuelEntity);
            }
        }
        finally {
            // Runs on every path, including the early return when cityId is missing.
            cursor.close();
        }
    }

    @Override
    public void deleteAllCities() {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllCitiesStatement.acquire();
        // The statement is taken before beginTransaction(), and release(statement) sits in
        // finally, so it is handed back even when the delete throws.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.deleteAllCitiesStatement.release(statement);
        }
    }

    @Override
    public void deleteAllFuels() {
        // Empties only fuels. The cities rows stay.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllFuelsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.deleteAllFuelsStatement.release(statement);
        }
    }

    @Override
    public void deleteCity(String id) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteCityStatement.acquire();
        this.database.beginTransaction();
        try {
            // A null id binds NULL, and "id = NULL" is never true in SQL, so a null id deletes no
            // rows.
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.deleteCityStatement.release(statement);
        }
    }

    @Override
    public void deleteFuelsByCityId(String cityId) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteFuelsByCityIdStatement.acquire();
        this.database.beginTransaction();
        try {
            // As in deleteCity, a null cityId matches and deletes nothing.
            if (cityId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, cityId);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.deleteFuelsByCityIdStatement.release(statement);
        }
    }

    @Override
    public List<CityEntity> getAllCities() {
        // This query object is used once, so release() is called right after the read, unlike the
        // LiveData queries.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities", 0);
        Cursor cursor = this.database.query(query);
        try {
            // Because the query is SELECT *, each of these lookups throws if the table lacks the
            // column.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int stateNameIndex = cursor.getColumnIndexOrThrow("stateName");
            int stateIdIndex = cursor.getColumnIndexOrThrow("stateId");
            int tagsIndex = cursor.getColumnIndexOrThrow("tags");
            // The list is sized up front from the cursor's row count.
            ArrayList<CityEntity> arrayList = new ArrayList<CityEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                CityEntity cityEntity;
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                String stateName = cursor.getString(stateNameIndex);
                String stateId = cursor.getString(stateIdIndex);
                String tags = cursor.getString(tagsIndex);
                cityEntity = new CityEntity(id, name, stateName, stateId, tags);
                arrayList.add(cityEntity);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<CityWithFuels>> getCitiesWithFuels() {
        // This single query object is reused on every call to compute(). release() is deferred to
        // finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities", 0);
        // ComputableLiveData runs compute() on the query executor. invalidate() schedules another
        // run, whose result replaces the LiveData value.
        return new androidx.lifecycle.ComputableLiveData<List<CityWithFuels>>(this.database.getQueryExecutor()){
            private androidx.room.InvalidationTracker.Observer observer;

            @Override
            protected List<CityWithFuels> compute() {
                // The observer is created on the first compute() only. It is registered weakly, so
                // this field is what keeps it reachable while the LiveData lives. It watches both
                // tables, so a write to either one recomputes the list.
                if (this.observer == null) {
                    this.observer = new androidx.room.InvalidationTracker.Observer("fuels", "cities"){

                        @Override
                        public void onInvalidated(Set<String> set) {
                            invalidate();
                        }
                    };
                    CityDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // The city query and attachFuels both run before setTransactionSuccessful(), inside one
                // beginTransaction()…endTransaction() bracket.
                CityDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursor = CityDaoImpl.this.database.query(query);
                    try {
                        // Maps each city id to the list that will receive that city's fuels. The
                        // same list object goes both into the map and onto the CityWithFuels.
                        androidx.collection.ArrayMap<String, ArrayList<FuelEntity>> fuelsByCityId = new androidx.collection.ArrayMap<>();
                        int idIndex = cursor.getColumnIndexOrThrow("id");
                        int nameIndex = cursor.getColumnIndexOrThrow("name");
                        int stateNameIndex = cursor.getColumnIndexOrThrow("stateName");
                        int stateIdIndex = cursor.getColumnIndexOrThrow("stateId");
                        int tagsIndex = cursor.getColumnIndexOrThrow("tags");
                        ArrayList<CityWithFuels> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            CityEntity cityEntity;
                            CityWithFuels cityWithFuels;
                            // A row with all five columns NULL yields a null city. Any other row
                            // yields a CityEntity.
                            if (cursor.isNull(idIndex) && cursor.isNull(nameIndex) && cursor.isNull(stateNameIndex) && cursor.isNull(stateIdIndex) && cursor.isNull(tagsIndex)) {
                                cityEntity = null;
                            } else {
                                String id = cursor.getString(idIndex);
                                String name = cursor.getString(nameIndex);
                                String stateName = cursor.getString(stateNameIndex);
                                String stateId = cursor.getString(stateIdIndex);
                                String tags = cursor.getString(tagsIndex);
                                cityEntity = new CityEntity(id, name, stateName, stateId, tags);
                            }
                            cityWithFuels = new CityWithFuels();
                            // When id is NULL, fuels is never assigned and stays null, so
                            // getFuels() on that entry throws.
                            if (!cursor.isNull(idIndex)) {
                                String cityId = cursor.getString(idIndex);
                                ArrayList<FuelEntity> fuels = fuelsByCityId.get(cityId);
                                if (fuels == null) {
                                    fuels = new ArrayList<>();
                                    fuelsByCityId.put(cityId, fuels);
                                }
                                // The list is still empty at this point. attachFuels fills it
                                // later through the map entry that shares it.
                                cityWithFuels.fuels = fuels;
                            }
                            cityWithFuels.city = cityEntity;
                            arrayList.add(cityWithFuels);
                        }
                        // Fuels are loaded after all cities are read, in one IN query per 999 ids
                        // instead of one query per city. For example, 3 cities produce a single
                        // SELECT ... IN (?,?,?).
                        CityDaoImpl.this.attachFuels(fuelsByCityId);
                        CityDaoImpl.this.database.setTransactionSuccessful();
                        return arrayList;
                    }
                    finally {
                        cursor.close();
                    }
                }
                finally {
                    CityDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The shared query is handed back only when this LiveData object is garbage
                // collected.
                query.release();
            }

        }.getLiveData();
    }

    @Override
    public LiveData<Integer> getCount() {
        // COUNT(id) counts the rows whose id is not NULL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM cities", 0);
        return new androidx.lifecycle.ComputableLiveData<Integer>(this.database.getQueryExecutor()){
            private androidx.room.InvalidationTracker.Observer observer;

            @Override
            protected Integer compute() {
                if (this.observer == null) {
                    // Only "cities" is observed, so changes to fuels never recompute the count.
                    this.observer = new androidx.room.InvalidationTracker.Observer("cities"){

                        @Override
                        public void onInvalidated(Set<String> set) {
                            invalidate();
                        }
                    };
                    CityDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor cursor = CityDaoImpl.this.database.query(query);
                try {
                    Integer count = null;
                    // COUNT returns a single row even for an empty table, so an empty cities table
                    // yields 0. The value would be null only if no row or a NULL came back.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    return count;
                }
                finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }

        }.getLiveData();
    }

    @Override
    public void insertCities(List<CityEntity> list) {
        // The whole list runs in one bracket. An exception from any row skips
        // setTransactionSuccessful().
        this.database.beginTransaction();
        try {
            // The adapter binds and executes each entity in list order inside the transaction
            // opened above.
            this.insertCityAdapter.insert(list);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertFuels(List<FuelEntity> list) {
        // Follows the same rule as insertCities: if any fuel row fails, the transaction rolls back
        // the whole list.
        this.database.beginTransaction();
        try {
            this.insertFuelAdapter.insert(list);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

}

/*
 * Concrete Room database for the cities and fuels tables. createOpenHelper builds a SQLite open
 * helper whose delegate creates both tables on first use, checks the existing schema against an
 * expected one after a migration, and on open wires up invalidation tracking before running the
 * registered callbacks. The invalidation tracker watches the same two tables, and CityDaoImpl's
 * LiveData queries depend on that for their refreshes. clearAllTables empties both tables in a
 * single transaction. getCityDao lazily builds one CityDaoImpl and shares it between callers.
 */
package caltatro.petroldiesel.fuelprice.data.db;

import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Every column and table named here must agree in three places: the CREATE statements in
 * createAllTables(), the expected column maps in validateMigration(), and the bind code in
 * CityDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Declared volatile so the unlocked first read in getCityDao sees a fully constructed
     * CityDaoImpl written by another thread.
     */
    private volatile CityDao _cityDao;

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // These names must match the tables created in createAllTables() and dropped in
        // dropAllTables().
        return new androidx.room.InvalidationTracker(this, "cities", "fuels");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The first string passed after this callback must equal the hash written into
        // room_master_table in createAllTables(). Change both together or neither.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Every cities column is NOT NULL, and id is a text primary key. These must stay
                // in step with the notNull flag and key position given for each column in
                // validateMigration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `stateName` TEXT NOT NULL, `stateId` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The fuels id is AUTOINCREMENT. Combined with nullif(?, 0) in CityDaoImpl's
                // insert, an id of 0 lets SQLite assign a fresh id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fuels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `petrol` TEXT NOT NULL, `diesel` TEXT NOT NULL, `petrolDiff` TEXT NOT NULL, `dieselDiff` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with this id, so running the create step
                // again overwrites the row instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ba6a3a35628dc0dda27d083354b70451\")");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the two app tables are dropped. room_master_table is left alone.
                db.execSQL("DROP TABLE IF EXISTS `cities`");
                db.execSQL("DROP TABLE IF EXISTS `fuels`");
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Callbacks in mCallbacks run in list order. A null mCallbacks means there is nothing
                // to call.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker() and the callbacks run, so they see
                // the opened db.
                AppDatabase_Impl.this.mDatabase = db;
                // Starts invalidation tracking on this connection. CityDaoImpl's LiveData
                // observers on "cities" and "fuels" are only told about changes after this runs.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Expected cities schema. In each Column, true means NOT NULL and the last
                // argument is the primary-key position: 1 for id and 0 for every other column.
                HashMap citiesColumns = new HashMap(5);
                citiesColumns.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
                citiesColumns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                citiesColumns.put("stateName", new androidx.room.util.TableInfo.Column("stateName", "TEXT", true, 0));
                citiesColumns.put("stateId", new androidx.room.util.TableInfo.Column("stateId", "TEXT", true, 0));
                citiesColumns.put("tags", new androidx.room.util.TableInfo.Column("tags", "TEXT", true, 0));
                HashSet citiesForeignKeys = new HashSet(0);
                HashSet citiesIndices = new HashSet(0);
                androidx.room.util.TableInfo citiesInfo = new androidx.room.util.TableInfo("cities", citiesColumns, citiesForeignKeys, citiesIndices);
                // TableInfo.read loads the schema actually present in db. equals compares columns,
                // foreign keys and indices, so any difference throws with both descriptions in the
                // message.
                androidx.room.util.TableInfo existingCities = androidx.room.util.TableInfo.read(db, "cities");
                if (!citiesInfo.equals(existingCities)) {
                    throw new IllegalStateException("Migration didn't properly handle cities(caltatro.petroldiesel.fuelprice.data.db.CityEntity).\n Expected:\n" + citiesInfo + "\n Found:\n" + existingCities);
                } else {
                    // fuels is checked only once cities has matched, so the first mismatch found
                    // is the one reported.
                    HashMap fuelsColumns = new HashMap(8);
                    // The fuels id is the only INTEGER column and the only primary-key column.
                    // Both must agree with the AUTOINCREMENT definition in createAllTables.
                    fuelsColumns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                    fuelsColumns.put("cityId", new androidx.room.util.TableInfo.Column("cityId", "TEXT", true, 0));
                    fuelsColumns.put("companyName", new androidx.room.util.TableInfo.Column("companyName", "TEXT", true, 0));
                    fuelsColumns.put("companyCode", new androidx.room.util.TableInfo.Column("companyCode", "TEXT", true, 0));
                    fuelsColumns.put("petrol", new androidx.room.util.TableInfo.Column("petrol", "TEXT", true, 0));
                    fuelsColumns.put("diesel", new androidx.room.util.TableInfo.Column("diesel", "TEXT", true, 0));
                    fuelsColumns.put("petrolDiff", new androidx.room.util.TableInfo.Column("petrolDiff", "TEXT", true, 0));
                    fuelsColumns.put("dieselDiff", new androidx.room.util.TableInfo.Column("dieselDiff", "TEXT", true, 0));
                    HashSet fuelsForeignKeys = new HashSet(0);
                    HashSet fuelsIndices = new HashSet(0);
                    androidx.room.util.TableInfo fuelsInfo = new androidx.room.util.TableInfo("fuels", fuelsColumns, fuelsForeignKeys, fuelsIndices);
                    androidx.room.util.TableInfo existingFuels = androidx.room.util.TableInfo.read(db, "fuels");
                    if (!fuelsInfo.equals(existingFuels)) {
                        throw new IllegalStateException("Migration didn't properly handle fuels(caltatro.petroldiesel.fuelprice.data.db.FuelEntity).\n Expected:\n" + fuelsInfo + "\n Found:\n" + existingFuels);
                    }
                }
            }
        }, "ba6a3a35628dc0dda27d083354b70451", "ad5e56a1e52ba44d1fc068e6bb006642");
        // The helper configuration carries only the context, the database name and the callback
        // above. The factory taken from the DatabaseConfiguration decides which concrete helper is
        // built.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config = builder.build();
        androidx.sqlite.db.SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(config);
        return openHelper;
    }

    @Override
    public void clearAllTables() {
        // Room refuses this call on the main thread because it performs blocking writes.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both DELETEs share one transaction, so either both tables end up empty or, on failure,
        // neither changes.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `cities`");
            db.execSQL("DELETE FROM `fuels`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public CityDao getCityDao() {
        // Fast path without a lock once the DAO exists. The check is repeated inside synchronized
        // so that two threads racing here create at most one CityDaoImpl.
        if (this._cityDao != null) {
            return this._cityDao;
        }
        synchronized (this) {
            if (_cityDao == null) {
                _cityDao = new CityDaoImpl(this);
            }
            return _cityDao;
        }
    }
}

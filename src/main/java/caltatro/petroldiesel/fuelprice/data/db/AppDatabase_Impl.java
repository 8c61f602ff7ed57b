package caltatro.petroldiesel.fuelprice.data.db;

import d.p.g_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Every column and table named here must agree in three places: the CREATE statements in a(), the
 * expected column maps in e(), and the bind code in CityDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This is volatile so the unlocked read in getCityDao sees a fully constructed CityDaoImpl and
     * never a half-built one.
     */
    private volatile CityDao _cityDao;

    @Override
    protected d.p.c_2 d() {
        // These names must match the tables created in a() and dropped in b().
        return new d.p.c_2(this, "cities", "fuels");
    }

    @Override
    protected d.q.a.c_2 e(d.p.a configuration) {
        // The first string passed after this callback must equal the hash written into
        // room_master_table in a(). Change both together or neither.
        g_2 _openCallback = new g_2(configuration, new g_2.a(1) {
            @Override
            public void a(d.q.a.b db) {
                // Every column is NOT NULL, so binding a null field on insert fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `stateName` TEXT NOT NULL, `stateId` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `fuels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `petrol` TEXT NOT NULL, `diesel` TEXT NOT NULL, `petrolDiff` TEXT NOT NULL, `dieselDiff` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on fixed id 42 keeps at most one row in this table.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ba6a3a35628dc0dda27d083354b70451\")");
            }

            @Override
            public void b(d.q.a.b db) {
                // Only the two app tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `cities`");
                db.execSQL("DROP TABLE IF EXISTS `fuels`");
            }

            @Override
            protected void c(d.q.a.b db) {
                // Callbacks in g run in list order. A null g means there is nothing to call.
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((d.p.e_2.b) AppDatabase_Impl.this.g.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(d.q.a.b db) {
                // a_4 is set before m() and the callbacks run, so they see the opened db.
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.m(db);
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((d.p.e_2.b) AppDatabase_Impl.this.g.get(i)).b(db);
                    }
                }
            }

            @Override
            protected void e(d.q.a.b db) {
                HashMap citiesColumns = new HashMap(5);
                // Only id gets 1 here, matching the PRIMARY KEY column in the CREATE statement.
                // The rest get 0.
                citiesColumns.put("id", new d.p.k.b.a("id", "TEXT", true, 1));
                citiesColumns.put("name", new d.p.k.b.a("name", "TEXT", true, 0));
                citiesColumns.put("stateName", new d.p.k.b.a("stateName", "TEXT", true, 0));
                citiesColumns.put("stateId", new d.p.k.b.a("stateId", "TEXT", true, 0));
                citiesColumns.put("tags", new d.p.k.b.a("tags", "TEXT", true, 0));
                HashSet citiesForeignKeys = new HashSet(0);
                HashSet citiesIndices = new HashSet(0);
                d.p.k.b citiesInfo = new d.p.k.b("cities", citiesColumns, citiesForeignKeys, citiesIndices);
                d.p.k.b existingCities = d.p.k.b.a(db, "cities");
                if (!citiesInfo.equals(existingCities)) {
                    throw new IllegalStateException("Migration didn't properly handle cities(caltatro.petroldiesel.fuelprice.data.db.CityEntity).\n Expected:\n" + citiesInfo + "\n Found:\n" + existingCities);
                } else {
                    HashMap fuelsColumns = new HashMap(8);
                    // Here the primary key is INTEGER, unlike the TEXT id of cities.
                    fuelsColumns.put("id", new d.p.k.b.a("id", "INTEGER", true, 1));
                    fuelsColumns.put("cityId", new d.p.k.b.a("cityId", "TEXT", true, 0));
                    fuelsColumns.put("companyName", new d.p.k.b.a("companyName", "TEXT", true, 0));
                    fuelsColumns.put("companyCode", new d.p.k.b.a("companyCode", "TEXT", true, 0));
                    fuelsColumns.put("petrol", new d.p.k.b.a("petrol", "TEXT", true, 0));
                    fuelsColumns.put("diesel", new d.p.k.b.a("diesel", "TEXT", true, 0));
                    fuelsColumns.put("petrolDiff", new d.p.k.b.a("petrolDiff", "TEXT", true, 0));
                    fuelsColumns.put("dieselDiff", new d.p.k.b.a("dieselDiff", "TEXT", true, 0));
                    HashSet fuelsForeignKeys = new HashSet(0);
                    HashSet fuelsIndices = new HashSet(0);
                    d.p.k.b fuelsInfo = new d.p.k.b("fuels", fuelsColumns, fuelsForeignKeys, fuelsIndices);
                    d.p.k.b existingFuels = d.p.k.b.a(db, "fuels");
                    if (!fuelsInfo.equals(existingFuels)) {
                        throw new IllegalStateException("Migration didn't properly handle fuels(caltatro.petroldiesel.fuelprice.data.db.FuelEntity).\n Expected:\n" + fuelsInfo + "\n Found:\n" + existingFuels);
                    }
                }
            }
        }, "ba6a3a35628dc0dda27d083354b70451", "ad5e56a1e52ba44d1fc068e6bb006642");
        d.q.a.c_2.b.a builder = d.q.a.c_2.b.a(configuration.b);
        builder.c(configuration.c);
        builder.b(_openCallback);
        d.q.a.c_2.b config = builder.a();
        d.q.a.c_2 openHelper = configuration.a.a(config);
        return openHelper;
    }

    @Override
    public CityDao getCityDao() {
        // This is a double-checked lock. The fast path skips synchronization once set, and the
        // re-check inside the lock keeps it to one CityDaoImpl per database.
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

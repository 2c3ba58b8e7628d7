/*
 * Concrete Room database for the two record tables. It builds the SQLite open helper, whose
 * callback creates the tables, drops them, opens the database and validates the schema. It also
 * sets up change tracking for both tables and creates one DAO per table on first request. Room
 * invokes createOpenHelper and createInvalidationTracker when the database is built. The schema
 * text in createAllTables and the expected column maps in onValidateSchema describe the same
 * tables and must change together. The cached DAO fields are shared by all callers of this object
 * and guarded by its monitor.
 */
package com.renrilio.goskibase.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in getDetailDao sees an instance that another
     * thread has fully published.
     */
    private volatile SkiRecordDetailDao _skiRecordDetailDao;

    /**
     * Same role for the summary DAO, read without locking in getSummaryDao.
     */
    private volatile SkiRecordSummaryDao _skiRecordSummaryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version given to the delegate must match the @Database version. The first string
        // passed after the delegate is the same value written into room_master_table at creation,
        // which gives the open step something to compare against.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types and NOT NULL flags here must match the map built in
                // onValidateSchema. Any difference makes the live table read back differently, and
                // validation reports the schema as invalid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SkiRecordDetailBean` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `speed` REAL NOT NULL, `angle` REAL NOT NULL, `uid` INTEGER NOT NULL, `distance` REAL NOT NULL, `durationTime` INTEGER NOT NULL, `collectTime` TEXT, `horizontalAccuracy` REAL NOT NULL, `verticalAccuracy` REAL NOT NULL, `skiType` INTEGER NOT NULL, `skiId` INTEGER NOT NULL, `sportsType` INTEGER NOT NULL, `runCount` INTEGER NOT NULL, `ranchId` INTEGER NOT NULL, `acceleration` REAL NOT NULL, `altitudeChange` REAL NOT NULL, `appVersion` TEXT, `gyroscope` TEXT)");
                // A composite index on skiId and uid serves the many detail queries that take both
                // as arguments. Its name must equal the one expected at validation, because the
                // index comparison includes the name.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_detailName` ON `SkiRecordDetailBean` (`skiId`, `uid`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SkiRecordSummaryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skiId` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, `locationName` TEXT, `res_url` TEXT, `distance` REAL NOT NULL, `maxSpeed` REAL NOT NULL, `maxAngle` REAL NOT NULL, `uid` INTEGER NOT NULL, `skiCount` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `skiDate` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `sportsType` INTEGER NOT NULL, `avgSpeed` REAL NOT NULL, `avgAngle` REAL NOT NULL, `maxFall` REAL NOT NULL, `avgFall` REAL NOT NULL, `appVersion` TEXT, `ranchId` INTEGER NOT NULL, `maxAltitude` REAL NOT NULL, `effectiveTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SkiRecordSummaryBean_skiId_uid` ON `SkiRecordSummaryBean` (`skiId`, `uid`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row even
                // when the tables are created again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18d24bc1c9e370c8493d44e8f806435e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables, then tells each registered callback that a
                // destructive migration happened. This path is taken when the builder's
                // fallbackToDestructiveMigration applies.
                _db.execSQL("DROP TABLE IF EXISTS `SkiRecordDetailBean`");
                _db.execSQL("DROP TABLE IF EXISTS `SkiRecordSummaryBean`");
                // mCallbacks can be null when no callback was added to the builder, and
                // AppDataBaseHelper adds none, so each loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Hands the opened handle to the base class and starts invalidation tracking on it
                // before any registered onOpen callback sees the database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers before a migration runs; createAllTables declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table column by column: name, type, NOT NULL
                // flag and primary key position. For example, idx is INTEGER, non-null, at
                // position 1, while collectTime is TEXT, nullable, at position 0. The map size of
                // 21 equals the detail table's column count.
                final HashMap<String, TableInfo.Column> _columnsSkiRecordDetailBean = new HashMap<String, TableInfo.Column>(21);
                _columnsSkiRecordDetailBean.put("idx", new TableInfo.Column("idx", "INTEGER", true, 1, null, 1));
                _columnsSkiRecordDetailBean.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("durationTime", new TableInfo.Column("durationTime", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("collectTime", new TableInfo.Column("collectTime", "TEXT", false, 0, null, 1));
                _columnsSkiRecordDetailBean.put("horizontalAccuracy", new TableInfo.Column("horizontalAccuracy", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("verticalAccuracy", new TableInfo.Column("verticalAccuracy", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("skiType", new TableInfo.Column("skiType", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("skiId", new TableInfo.Column("skiId", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("sportsType", new TableInfo.Column("sportsType", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("runCount", new TableInfo.Column("runCount", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("ranchId", new TableInfo.Column("ranchId", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("acceleration", new TableInfo.Column("acceleration", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("altitudeChange", new TableInfo.Column("altitudeChange", "REAL", true, 0, null, 1));
                _columnsSkiRecordDetailBean.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
                _columnsSkiRecordDetailBean.put("gyroscope", new TableInfo.Column("gyroscope", "TEXT", false, 0, null, 1));
                // No foreign keys are expected, so a live table that has one fails the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSkiRecordDetailBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSkiRecordDetailBean = new HashSet<TableInfo.Index>(1);
                _indicesSkiRecordDetailBean.add(new TableInfo.Index("index_detailName", false, Arrays.asList("skiId", "uid")));
                final TableInfo _infoSkiRecordDetailBean = new TableInfo("SkiRecordDetailBean", _columnsSkiRecordDetailBean, _foreignKeysSkiRecordDetailBean, _indicesSkiRecordDetailBean);
                final TableInfo _existingSkiRecordDetailBean = TableInfo.read(_db, "SkiRecordDetailBean");
                // The comparison covers columns, foreign keys and indices together. The first
                // table that differs returns a failed result whose message prints both the
                // expected and the found shape.
                if (!_infoSkiRecordDetailBean.equals(_existingSkiRecordDetailBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "SkiRecordDetailBean(com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean).\n"
                            + " Expected:\n" + _infoSkiRecordDetailBean + "\n"
                            + " Found:\n" + _existingSkiRecordDetailBean);
                }
                // Same check for the summary table. Its 23 entries mirror the CREATE statement for
                // SkiRecordSummaryBean, where id is the primary key at position 1.
                final HashMap<String, TableInfo.Column> _columnsSkiRecordSummaryBean = new HashMap<String, TableInfo.Column>(23);
                _columnsSkiRecordSummaryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSkiRecordSummaryBean.put("skiId", new TableInfo.Column("skiId", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("res_url", new TableInfo.Column("res_url", "TEXT", false, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("maxAngle", new TableInfo.Column("maxAngle", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("skiCount", new TableInfo.Column("skiCount", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("skiDate", new TableInfo.Column("skiDate", "TEXT", false, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("sportsType", new TableInfo.Column("sportsType", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("avgSpeed", new TableInfo.Column("avgSpeed", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("avgAngle", new TableInfo.Column("avgAngle", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("maxFall", new TableInfo.Column("maxFall", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("avgFall", new TableInfo.Column("avgFall", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("ranchId", new TableInfo.Column("ranchId", "INTEGER", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("maxAltitude", new TableInfo.Column("maxAltitude", "REAL", true, 0, null, 1));
                _columnsSkiRecordSummaryBean.put("effectiveTime", new TableInfo.Column("effectiveTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSkiRecordSummaryBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSkiRecordSummaryBean = new HashSet<TableInfo.Index>(1);
                _indicesSkiRecordSummaryBean.add(new TableInfo.Index("index_SkiRecordSummaryBean_skiId_uid", false, Arrays.asList("skiId", "uid")));
                final TableInfo _infoSkiRecordSummaryBean = new TableInfo("SkiRecordSummaryBean", _columnsSkiRecordSummaryBean, _foreignKeysSkiRecordSummaryBean, _indicesSkiRecordSummaryBean);
                final TableInfo _existingSkiRecordSummaryBean = TableInfo.read(_db, "SkiRecordSummaryBean");
                if (!_infoSkiRecordSummaryBean.equals(_existingSkiRecordSummaryBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "SkiRecordSummaryBean(com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean).\n"
                            + " Expected:\n" + _infoSkiRecordSummaryBean + "\n"
                            + " Found:\n" + _existingSkiRecordSummaryBean);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "18d24bc1c9e370c8493d44e8f806435e", "c97df28f963bf3931ef193b94d573fa1");
        // Wraps the callback in a platform open helper from the configured factory. It uses the
        // database name given to the builder, GS_SKITRACKS.db from AppDataBaseHelper, so the
        // callback runs against that file.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so both maps are empty and only the two entity
        // tables are watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SkiRecordDetailBean","SkiRecordSummaryBean");
    }

    @Override
    public void clearAllTables() {
        // Applies the builder's main-thread rule before any data is touched.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so if one throws, neither table's deletion is
            // committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SkiRecordDetailBean`");
            _db.execSQL("DELETE FROM `SkiRecordSummaryBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs a full WAL checkpoint after the transaction ends. VACUUM, which SQLite refuses
            // inside a transaction, runs only when no outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SkiRecordDetailDao getDetailDao() {
        // The fast path returns the cached DAO without locking. The second null check inside the
        // lock stops two racing threads from each building one.
        if (_skiRecordDetailDao != null) {
            return _skiRecordDetailDao;
        } else {
            synchronized(this) {
                if(_skiRecordDetailDao == null) {
                    _skiRecordDetailDao = new SkiRecordDetailDao_Impl(this);
                }
                return _skiRecordDetailDao;
            }
        }
    }

    @Override
    public SkiRecordSummaryDao getSummaryDao() {
        // Same lazy creation under this object's monitor, which getDetailDao also locks, so the
        // two DAO builds never run at once.
        if (_skiRecordSummaryDao != null) {
            return _skiRecordSummaryDao;
        } else {
            synchronized(this) {
                if(_skiRecordSummaryDao == null) {
                    _skiRecordSummaryDao = new SkiRecordSummaryDao_Impl(this);
                }
                return _skiRecordSummaryDao;
            }
        }
    }
}

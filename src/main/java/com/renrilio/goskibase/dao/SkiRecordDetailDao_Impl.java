/*
 * Stores and queries per-point ski tracking samples in the SkiRecordDetailBean table through Room,
 * keyed by a record id (skiId), a user id (uid) and a per-row idx. Writes go through one insertion
 * adapter, one update adapter and four reusable statements, all prepared in the constructor; reads
 * go through pooled queries whose rows are turned into beans by one shared cursor converter. Most
 * statistics queries repeat the same range filter on speed, durationTime, angle, acceleration,
 * altitudeChange and distance, so the points they count, sum or return are the same subset. Every
 * write runs inside its own transaction, and every method first checks that it is not called from
 * inside a suspending transaction.
 */
package com.renrilio.goskibase.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements each SkiRecordDetailDao method against one RoomDatabase passed to the constructor;
 * all prepared statements are bound to that same database.
 */
@SuppressWarnings("unchecked")
public final class SkiRecordDetailDao_Impl implements SkiRecordDetailDao {
  /**
   * Database that every statement runs against and whose transaction calls wrap every write below.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE used by both insert methods; one instance serves single
   * and list inserts.
   */
  private final EntityInsertionAdapter<SkiRecordDetailBean> __insertionAdapterOfSkiRecordDetailBean;

  /**
   * Builds and binds the full-row UPDATE keyed on idx, used by updateRecordDetailBean.
   */
  private final EntityDeletionOrUpdateAdapter<SkiRecordDetailBean> __updateAdapterOfSkiRecordDetailBean;

  /**
   * Reusable statement that marks an idx range as skiing and stamps its runCount; acquired and
   * released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordTypeSkiing;

  /**
   * Reusable statement that removes all points of one record for one user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordDetailData;

  /**
   * Reusable statement that removes a record's points whose latitude, longitude and altitude are
   * all zero.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmptyDetailData;

  /**
   * Reusable statement that clears skiType back to 0 from a given idx onward within one record.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetSkiTypeDetailBeans;

  /**
   * Only prepares the SQL wrappers here; no statement is compiled or run until a DAO method first
   * acquires or executes it.
   */
  public SkiRecordDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: the bind order below must match the 21-column list in the query text one to
    // one, or values land in the wrong columns.
    this.__insertionAdapterOfSkiRecordDetailBean = new EntityInsertionAdapter<SkiRecordDetailBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an idx of 0 into NULL, so a bean whose idx was never set is not
        // written with key 0; the column rules then decide its value. OR REPLACE makes a row with
        // a clashing key overwrite the existing one instead of failing.
        return "INSERT OR REPLACE INTO `SkiRecordDetailBean` (`idx`,`latitude`,`longitude`,`altitude`,`speed`,`angle`,`uid`,`distance`,`durationTime`,`collectTime`,`horizontalAccuracy`,`verticalAccuracy`,`skiType`,`skiId`,`sportsType`,`runCount`,`ranchId`,`acceleration`,`altitudeChange`,`appVersion`,`gyroscope`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkiRecordDetailBean value) {
        // Positions 1 to 21 follow the column order; numeric fields never need a null check
        // because their getters are bound straight as long or double.
        stmt.bindLong(1, value.getIdx());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAltitude());
        stmt.bindDouble(5, value.getSpeed());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getUid());
        stmt.bindDouble(8, value.getDistance());
        stmt.bindLong(9, value.getDurationTime());
        // The three string columns (collectTime, appVersion, gyroscope) are the only nullable ones
        // here; null is bound explicitly since the Android bindString call does not accept null.
        if (value.getCollectTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCollectTime());
        }
        stmt.bindDouble(11, value.getHorizontalAccuracy());
        stmt.bindDouble(12, value.getVerticalAccuracy());
        stmt.bindLong(13, value.getSkiType());
        stmt.bindLong(14, value.getSkiId());
        stmt.bindLong(15, value.getSportsType());
        stmt.bindLong(16, value.getRunCount());
        stmt.bindLong(17, value.getRanchId());
        stmt.bindDouble(18, value.getAcceleration());
        stmt.bindDouble(19, value.getAltitudeChange());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        if (value.getGyroscope() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGyroscope());
        }
      }
    };
    // Update adapter: same 21 bindings as the insert, plus the key for the WHERE clause.
    this.__updateAdapterOfSkiRecordDetailBean = new EntityDeletionOrUpdateAdapter<SkiRecordDetailBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its change on a constraint clash; the enclosing
        // transaction in updateRecordDetailBean then ends without being marked successful, so no
        // bean in the batch is kept.
        return "UPDATE OR ABORT `SkiRecordDetailBean` SET `idx` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`speed` = ?,`angle` = ?,`uid` = ?,`distance` = ?,`durationTime` = ?,`collectTime` = ?,`horizontalAccuracy` = ?,`verticalAccuracy` = ?,`skiType` = ?,`skiId` = ?,`sportsType` = ?,`runCount` = ?,`ranchId` = ?,`acceleration` = ?,`altitudeChange` = ?,`appVersion` = ?,`gyroscope` = ? WHERE `idx` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkiRecordDetailBean value) {
        stmt.bindLong(1, value.getIdx());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAltitude());
        stmt.bindDouble(5, value.getSpeed());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindLong(7, value.getUid());
        stmt.bindDouble(8, value.getDistance());
        stmt.bindLong(9, value.getDurationTime());
        if (value.getCollectTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCollectTime());
        }
        stmt.bindDouble(11, value.getHorizontalAccuracy());
        stmt.bindDouble(12, value.getVerticalAccuracy());
        stmt.bindLong(13, value.getSkiType());
        stmt.bindLong(14, value.getSkiId());
        stmt.bindLong(15, value.getSportsType());
        stmt.bindLong(16, value.getRunCount());
        stmt.bindLong(17, value.getRanchId());
        stmt.bindDouble(18, value.getAcceleration());
        stmt.bindDouble(19, value.getAltitudeChange());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        if (value.getGyroscope() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGyroscope());
        }
        // Position 22 fills WHERE idx = ?, so the row to update is chosen by the bean's own idx,
        // which position 1 also writes back unchanged.
        stmt.bindLong(22, value.getIdx());
      }
    };
    // Used by updateRecordTypeSkiing to tag a stretch of points as one run.
    this.__preparedStmtOfUpdateRecordTypeSkiing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The range is inclusive on both ends and is filtered only by idx, with no skiId or uid
        // condition; for example startIndex 10 and endIndex 20 touches 11 rows if all those idx
        // values exist.
        return "update SkiRecordDetailBean set skiType = 1,runCount = ? where idx >= ? and idx <= ?";
      }
    };
    // Used by deleteRecordDetailData.
    this.__preparedStmtOfDeleteRecordDetailData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from SkiRecordDetailBean where skiId = ? and uid = ?";
      }
    };
    // Used by deleteEmptyDetailData.
    this.__preparedStmtOfDeleteEmptyDetailData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches exactly the rows that getEmptyDetailPoints returns, so that query previews what
        // this delete removes.
        return "delete from SkiRecordDetailBean where skiId = ? and uid = ? and latitude = 0 and longitude = 0 and altitude = 0";
      }
    };
    // Used by resetSkiTypeDetailBeans; the counterpart of the skiing update above, setting skiType
    // back to 0.
    this.__preparedStmtOfResetSkiTypeDetailBeans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // idx >= ? is inclusive, so the row at startIdx itself is reset too.
        return "update SkiRecordDetailBean set skiType = 0 where skiId = ? and uid = ? and idx >= ?";
      }
    };
  }

  /**
   * Maps the cursor's current row into a new bean; it does not move the cursor, so callers
   * position it first with moveToFirst or moveToNext.
   */
  private SkiRecordDetailBean __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column missing from the result, so a query that selects
    // fewer columns still converts, leaving the absent fields at the bean's defaults.
    final int _cursorIndexOfIdx = cursor.getColumnIndex("idx");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfAltitude = cursor.getColumnIndex("altitude");
    final int _cursorIndexOfSpeed = cursor.getColumnIndex("speed");
    final int _cursorIndexOfAngle = cursor.getColumnIndex("angle");
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfDurationTime = cursor.getColumnIndex("durationTime");
    final int _cursorIndexOfCollectTime = cursor.getColumnIndex("collectTime");
    final int _cursorIndexOfHorizontalAccuracy = cursor.getColumnIndex("horizontalAccuracy");
    final int _cursorIndexOfVerticalAccuracy = cursor.getColumnIndex("verticalAccuracy");
    final int _cursorIndexOfSkiType = cursor.getColumnIndex("skiType");
    final int _cursorIndexOfSkiId = cursor.getColumnIndex("skiId");
    final int _cursorIndexOfSportsType = cursor.getColumnIndex("sportsType");
    final int _cursorIndexOfRunCount = cursor.getColumnIndex("runCount");
    final int _cursorIndexOfRanchId = cursor.getColumnIndex("ranchId");
    final int _cursorIndexOfAcceleration = cursor.getColumnIndex("acceleration");
    final int _cursorIndexOfAltitudeChange = cursor.getColumnIndex("altitudeChange");
    final int _cursorIndexOfAppVersion = cursor.getColumnIndex("appVersion");
    final int _cursorIndexOfGyroscope = cursor.getColumnIndex("gyroscope");

    // A fresh bean per row; callers keep each one, so beans are never shared between rows.
    final SkiRecordDetailBean _entity = new SkiRecordDetailBean();
    // Each field is set only when its column exists; a NULL value in a present numeric column is
    // read by the cursor as 0.
    if (_cursorIndexOfIdx != -1) {
      final int _tmpIdx = cursor.getInt(_cursorIndexOfIdx);
      _entity.setIdx(_tmpIdx);
    }

    if (_cursorIndexOfLatitude != -1) {
      // Real columns are read through getFloat and handed to the setters as float values.
      final float _tmpLatitude = cursor.getFloat(_cursorIndexOfLatitude);
      _entity.setLatitude(_tmpLatitude);
    }

    if (_cursorIndexOfLongitude != -1) {
      final float _tmpLongitude = cursor.getFloat(_cursorIndexOfLongitude);
      _entity.setLongitude(_tmpLongitude);
    }

    if (_cursorIndexOfAltitude != -1) {
      final float _tmpAltitude = cursor.getFloat(_cursorIndexOfAltitude);
      _entity.setAltitude(_tmpAltitude);
    }

    if (_cursorIndexOfSpeed != -1) {
      final float _tmpSpeed = cursor.getFloat(_cursorIndexOfSpeed);
      _entity.setSpeed(_tmpSpeed);
    }

    if (_cursorIndexOfAngle != -1) {
      final float _tmpAngle = cursor.getFloat(_cursorIndexOfAngle);
      _entity.setAngle(_tmpAngle);
    }

    if (_cursorIndexOfUid != -1) {
      final long _tmpUid = cursor.getLong(_cursorIndexOfUid);
      _entity.setUid(_tmpUid);
    }

    if (_cursorIndexOfDistance != -1) {
      final float _tmpDistance = cursor.getFloat(_cursorIndexOfDistance);
      _entity.setDistance(_tmpDistance);
    }

    if (_cursorIndexOfDurationTime != -1) {
      final int _tmpDurationTime = cursor.getInt(_cursorIndexOfDurationTime);
      _entity.setDurationTime(_tmpDurationTime);
    }

    if (_cursorIndexOfCollectTime != -1) {
      final String _tmpCollectTime = cursor.getString(_cursorIndexOfCollectTime);
      _entity.setCollectTime(_tmpCollectTime);
    }

    if (_cursorIndexOfHorizontalAccuracy != -1) {
      final float _tmpHorizontalAccuracy = cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
      _entity.setHorizontalAccuracy(_tmpHorizontalAccuracy);
    }

    if (_cursorIndexOfVerticalAccuracy != -1) {
      final float _tmpVerticalAccuracy = cursor.getFloat(_cursorIndexOfVerticalAccuracy);
      _entity.setVerticalAccuracy(_tmpVerticalAccuracy);
    }

    if (_cursorIndexOfSkiType != -1) {
      final int _tmpSkiType = cursor.getInt(_cursorIndexOfSkiType);
      _entity.setSkiType(_tmpSkiType);
    }

    if (_cursorIndexOfSkiId != -1) {
      final long _tmpSkiId = cursor.getLong(_cursorIndexOfSkiId);
      _entity.setSkiId(_tmpSkiId);
    }

    if (_cursorIndexOfSportsType != -1) {
      final int _tmpSportsType = cursor.getInt(_cursorIndexOfSportsType);
      _entity.setSportsType(_tmpSportsType);
    }

    if (_cursorIndexOfRunCount != -1) {
      final int _tmpRunCount = cursor.getInt(_cursorIndexOfRunCount);
      _entity.setRunCount(_tmpRunCount);
    }

    if (_cursorIndexOfRanchId != -1) {
      final int _tmpRanchId = cursor.getInt(_cursorIndexOfRanchId);
      _entity.setRanchId(_tmpRanchId);
    }

    if (_cursorIndexOfAcceleration != -1) {
      final float _tmpAcceleration = cursor.getFloat(_cursorIndexOfAcceleration);
      _entity.setAcceleration(_tmpAcceleration);
    }

    if (_cursorIndexOfAltitudeChange != -1) {
      final float _tmpAltitudeChange = cursor.getFloat(_cursorIndexOfAltitudeChange);
      _entity.setAltitudeChange(_tmpAltitudeChange);
    }

    if (_cursorIndexOfAppVersion != -1) {
      final String _tmpAppVersion = cursor.getString(_cursorIndexOfAppVersion);
      _entity.setAppVersion(_tmpAppVersion);
    }

    if (_cursorIndexOfGyroscope != -1) {
      final String _tmpGyroscope = cursor.getString(_cursorIndexOfGyroscope);
      _entity.setGyroscope(_tmpGyroscope);
    }

    return _entity;
  }

  /**
   * Writes one point; if the insert throws, endTransaction runs without the success mark and the
   * change is rolled back.
   */
  @Override
  public void insertSkiRecordDetailBean(final SkiRecordDetailBean skiRecordDetailBean) {
    // Throws if the caller is inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that setTransactionSuccessful is only reached
    // when the insert returned normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkiRecordDetailBean.insert(skiRecordDetailBean);
      // Marks the work for commit; the actual commit happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if marked successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every bean is written or, on an
   * exception, none are; an empty list commits with no change.
   */
  @Override
  public void insertSkiRecordDetailBeen(final List<SkiRecordDetailBean> skiRecordDetailBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same adapter binds and executes each bean in turn, reusing one compiled statement for
      // the whole list.
      __insertionAdapterOfSkiRecordDetailBean.insert(skiRecordDetailBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each bean by its idx in one transaction; beans whose idx matches no row change nothing
   * and raise no error.
   */
  @Override
  public void updateRecordDetailBean(final SkiRecordDetailBean... detailBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of changed rows, which this method discards.
      __updateAdapterOfSkiRecordDetailBean.handleMultiple(detailBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Assigns skiType 1 and the given run count to every row with idx between startIndex and
   * endIndex inclusive; if startIndex is greater than endIndex no row matches.
   */
  @Override
  public void updateRecordTypeSkiing(final int reCount, final int startIndex, final int endIndex) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be released after use so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordTypeSkiing.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startIndex);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endIndex);
    // The arguments are bound before the transaction opens; binding does not touch the database,
    // only the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and in finally, so the shared statement is returned even
      // when the update throws.
      __preparedStmtOfUpdateRecordTypeSkiing.release(_stmt);
    }
  }

  /**
   * Removes every point of record skiId owned by uid; a record with no rows is a no-op.
   */
  @Override
  public void deleteRecordDetailData(final long skiId, final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordDetailData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordDetailData.release(_stmt);
    }
  }

  /**
   * Removes only the all-zero placeholder points of one record, leaving its real samples in place.
   */
  @Override
  public void deleteEmptyDetailData(final long skiId, final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmptyDetailData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEmptyDetailData.release(_stmt);
    }
  }

  /**
   * Resets skiType to 0 for points of record skiId and user uid with idx at or above startIdx,
   * undoing a skiing mark from that point onward.
   */
  @Override
  public void resetSkiTypeDetailBeans(final long skiId, final int uid, final int startIdx) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSkiTypeDetailBeans.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, startIdx);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetSkiTypeDetailBeans.release(_stmt);
    }
  }

  /**
   * Highest altitude over all points of one record, with no skiType or range filter.
   */
  @Override
  public float getMaxAltitude(final long skiId, final int uid) {
    // max() over no matching rows still returns one row holding NULL, which getFloat reads as 0,
    // so an empty record yields 0 either way.
    final String _sql = "select max(altitude) as altitude from SkiRecordDetailBean where skiId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal; the cursor is closed and the pooled query
    // object released in finally, in that order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // The else branch covers a result with no row at all, returning 0 as well.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      // The cursor must be closed before the query object goes back to the pool, and both run even
      // if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Largest longitude of one record; together with the min and latitude methods below it gives the
   * record's bounding box.
   */
  @Override
  public double getMaxLongitude(final long skiId, final int uid) {
    final String _sql = "select max(longitude) from SkiRecordDetailBean where uid = ? and skiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Here the SQL lists uid before skiId, so uid is bound to position 1; binding order must
    // follow the placeholders, not the method's parameter order.
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Smallest longitude of one record; with no rows the NULL result reads as 0.0.
   */
  @Override
  public double getMinLongitude(final long skiId, final int uid) {
    final String _sql = "select min(longitude) from SkiRecordDetailBean where uid = ? and skiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Largest latitude of one record, bound uid first like the longitude queries.
   */
  @Override
  public double getMaxLatitude(final long skiId, final int uid) {
    final String _sql = "select max(latitude) from SkiRecordDetailBean where uid = ? and skiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Smallest latitude of one record; all-zero placeholder points, if still present, pull this
   * value to 0.
   */
  @Override
  public double getMinLatitude(final long skiId, final int uid) {
    final String _sql = "select min(latitude) from SkiRecordDetailBean where uid = ? and skiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest skiId used by this user across all records, read through getInt; returns 0 when the
   * user has no points.
   */
  @Override
  public int getMaxRecordDetailId(final int uid) {
    final String _sql = "select max(skiId) from SkiRecordDetailBean where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only points marked skiing (skiType 1) of one record, in ascending idx order, with no
   * speed or range filter.
   */
  @Override
  public List<SkiRecordDetailBean> getDetailBySkiTypeCollectTime(final long skiId, final int uid) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and skiType = 1 order by idx asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the point with the smallest idx of one record, or null when the record has no points.
   */
  @Override
  public SkiRecordDetailBean queryMinIdDetailBean(final long skiId, final int uid) {
    // The subquery repeats the skiId and uid filter, so four arguments are bound (skiId, uid,
    // skiId, uid); without it the minimum could come from another record.
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and idx = (select min(idx) from SkiRecordDetailBean where skiId = ? and uid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkiRecordDetailBean _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkiRecordDetailBean queryMaxIdDetailBean(final long skiId, final int uid) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and idx = (select max(idx) from SkiRecordDetailBean where skiId = ? and uid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkiRecordDetailBean _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns points of one record whose collectTime is greater than the given value, in no stated
   * order.
   */
  @Override
  public List<SkiRecordDetailBean> querySpecifyTimeDetailBean(final long skiId, final int uid,
      final String collectTime) {
    // The comparison is made against the bound string; rows with a NULL collectTime never match.
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and collectTime > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    // A null collectTime is bound as NULL, and any comparison with NULL is not true, so the list
    // comes back empty.
    if (collectTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All points of one record sorted by ascending speed, including non-skiing and out-of-range
   * points.
   */
  @Override
  public List<SkiRecordDetailBean> getDetailBySkiTypeSpeed(final long skiId, final int uid) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? order by speed asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up collectTime by idx alone; returns null when no row has that idx or its collectTime is
   * NULL.
   */
  @Override
  public String getCollectionTime(final int idx) {
    final String _sql = "select collectTime from SkiRecordDetailBean where idx = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idx);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Smallest idx of one record; with no rows the NULL minimum reads as 0.
   */
  @Override
  public int queryMinIdx(final long skiId, final int uid) {
    final String _sql = "select min(idx) as idx from SkiRecordDetailBean where skiId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts points of one record; count(idx) skips rows whose idx is NULL and is 0 for an empty
   * record.
   */
  @Override
  public int queryCountDetailSize(final long skiId, final int uid) {
    final String _sql = "select count(idx) as size from SkiRecordDetailBean where skiId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total durationTime of the skiing points between minIdx and maxIdx inclusive that pass the
   * range filter.
   */
  @Override
  public long getBetweenIdxTotalTime(final long skiId, final int uid, final int minIdx,
      final int maxIdx) {
    // The filter keeps points with speed 0 to 120, durationTime at most 9, angle strictly between
    // -35 and 36, acceleration -3 to 3, altitudeChange -30 to 30 and distance 1 to 100; for
    // example a point with distance 0.5 or speed 130 adds nothing. The sum is a single row, so the
    // trailing order by does not change it.
    final String _sql = "select Sum(durationTime) from SkiRecordDetailBean where skiId = ? and uid = ? and idx >= ? and idx <= ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0 order by idx asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, minIdx);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxIdx);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Sum over no rows is NULL, which getLong reads as 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Points of one record from idx onward that pass the range filter, in idx order; unlike the
   * between-idx queries it does not require skiType 1.
   */
  @Override
  public List<SkiRecordDetailBean> getGreaterDetailBeans(final long skiId, final int uid,
      final int idx) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and idx >= ? and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0 order by idx asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idx);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rows that getBetweenIdxTotalTime sums, returned as beans in ascending idx order.
   */
  @Override
  public List<SkiRecordDetailBean> getBetweenIdxDetailBeans(final long skiId, final int uid,
      final int minIdx, final int maxIdx) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and idx >= ? and idx <= ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0 order by idx asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, minIdx);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxIdx);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Distinct record ids of one user, with no ORDER BY, so the list order is whatever SQLite
   * returns.
   */
  @Override
  public List<Integer> getSkiRecordIdList(final int uid) {
    // DISTINCT collapses the many points of a record into one entry per skiId.
    final String _sql = "select DISTINCT skiId from SkiRecordDetailBean where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL skiId is kept as a null entry rather than dropped, so callers may meet null in
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest altitude within one run (runCount) of one record, over skiing points that pass the
   * range filter; 0 when none pass.
   */
  @Override
  public float getSignleRunRecordMaxAltitude(final long skiId, final int uid, final int runCount) {
    final String _sql = "select max(altitude) from SkiRecordDetailBean where uid = ? and skiId = ? and runCount = ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lowest altitude within one run under the same filter; paired with the max above it gives the
   * run's vertical drop.
   */
  @Override
  public float getSignleRunRecordMinAltitude(final long skiId, final int uid, final int runCount) {
    final String _sql = "select min(altitude) from SkiRecordDetailBean where uid = ? and skiId = ? and runCount = ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Top speed of one run under the range filter, so it never exceeds 120.
   */
  @Override
  public int getSignleRunRecordMaxSpeed(final long skiId, final int uid, final int runCount) {
    final String _sql = "select max(speed) from SkiRecordDetailBean where uid = ? and skiId = ? and runCount = ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt on a real maximum truncates the fraction, for example 42.9 becomes 42.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Largest angle of one run, read through getInt, so 12.7 becomes 12.
   */
  @Override
  public int getSignleRunRecordMaxAngle(final long skiId, final int uid, final int runCount) {
    // This filter uses angle < 35.0, while the other run queries use angle < 36.0; a point with
    // angle 35.5 counts elsewhere but not here.
    final String _sql = "select max(angle) from SkiRecordDetailBean where uid = ? and skiId = ? and runCount = ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 35.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest runCount stored for one record over all its points, with no skiType or range filter; 0
   * when the record is empty.
   */
  @Override
  public int getSkiCount(final long skiId, final int uid) {
    final String _sql = "select max(runCount) from SkiRecordDetailBean where skiId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Points of one run that pass the skiing and range filter, in ascending idx order.
   */
  @Override
  public List<SkiRecordDetailBean> getSignleRunDetailBeans(final long skiId, final int uid,
      final int runCount) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and runCount = ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0 order by idx asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total distance of one run over filtered points; each counted point contributes between 1 and
   * 100, and an empty run gives 0.
   */
  @Override
  public float getSignleRunDistance(final long skiId, final int uid, final int runCount) {
    final String _sql = "select Sum(distance) from SkiRecordDetailBean where skiId = ? and uid = ? and runCount = ? and skiType = 1 and speed <= 120.0 and speed >= 0.0 and durationTime <= 9.0 and angle < 36.0 and angle > -35.0 and acceleration <= 3.0 and acceleration >= -3.0 and altitudeChange <= 30.0 and altitudeChange >= -30.0 and distance <= 100.0 and distance >= 1.0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0.0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums durationTime over every point of the record with no filter, so it can exceed the filtered
   * totals above.
   */
  @Override
  public long getRecordTotalTime(final long skiId, final int uid) {
    final String _sql = "select Sum(durationTime) from SkiRecordDetailBean where skiId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Last idx of one run among skiing points, without the range filter; 0 when the run has no such
   * points.
   */
  @Override
  public int getSignleRunRecordId(final long skiId, final int uid, final int runCount) {
    final String _sql = "select max(idx) from SkiRecordDetailBean where uid = ? and skiId = ? and runCount = ? and skiType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, runCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Placeholder points with latitude, longitude and altitude all equal to 0, the same set
   * deleteEmptyDetailData removes.
   */
  @Override
  public List<SkiRecordDetailBean> getEmptyDetailPoints(final long skiId, final int uid) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? and latitude = 0 and longitude = 0 and altitude = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * If the points of one record carry different ranchId values, max returns the largest one.
   */
  @Override
  public int getSkiFieldId(final long skiId, final int uid) {
    // This returns the ranchId stored for the record, or 0 when there are none.
    final String _sql = "select max(ranchId) from SkiRecordDetailBean where skiId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every point of one record in ascending idx order, with no skiType or range filter; the order
   * comes from idx, not from collectTime.
   */
  @Override
  public List<SkiRecordDetailBean> getRecordDetailByCollectTime(final long skiId, final int uid) {
    final String _sql = "select * from SkiRecordDetailBean where skiId = ? and uid = ? order by idx asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkiRecordDetailBean> _result = new ArrayList<SkiRecordDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkiRecordDetailBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

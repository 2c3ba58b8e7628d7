/*
 * Stores and reads ski-session summary rows in the SkiRecordSummaryBean table for the
 * SkiRecordSummaryDao interface, using a RoomDatabase and statement helpers that the constructor
 * builds once. Writes go through an insert adapter, an update adapter or one of two shared UPDATE
 * statements, and each write runs in its own transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and run it through DBUtil.query. Every select * read turns rows into beans
 * through one private converter, so all of them map columns the same way. Each method first
 * asserts that no suspending transaction is active, and releases its statement or query in a
 * finally block.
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

import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and assigned once in the constructor, so one instance can serve all
 * callers; each method acquires its statement or query per call.
 */
public final class SkiRecordSummaryDao_Impl implements SkiRecordSummaryDao {
  /**
   * The database that every method runs against; the write methods open and close their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole beans; its query column list and its bind indexes must stay in step.
   */
  private final EntityInsertionAdapter<SkiRecordSummaryBean> __insertionAdapterOfSkiRecordSummaryBean;

  /**
   * Rewrites whole beans, locating each row by its id.
   */
  private final EntityDeletionOrUpdateAdapter<SkiRecordSummaryBean> __updateAdapterOfSkiRecordSummaryBean;

  /**
   * Shared statement reused across calls; each acquire is paired with a release in the calling
   * method.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordTypeSkiing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordTotalTime;

  public SkiRecordSummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkiRecordSummaryBean = new EntityInsertionAdapter<SkiRecordSummaryBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key, such as an existing id, is
        // replaced by this bean's values instead of making the insert fail. nullif(?, 0) turns an
        // id of 0 into NULL, so a bean that has no id yet lets the database assign one.
        return "INSERT OR REPLACE INTO `SkiRecordSummaryBean` (`id`,`skiId`,`isSuccess`,`locationName`,`res_url`,`distance`,`maxSpeed`,`maxAngle`,`uid`,`skiCount`,`totalTime`,`skiDate`,`latitude`,`longitude`,`sportsType`,`avgSpeed`,`avgAngle`,`maxFall`,`avgFall`,`appVersion`,`ranchId`,`maxAltitude`,`effectiveTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkiRecordSummaryBean value) {
        // The raw id goes in here; the nullif in the query is what maps 0 to NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSkiId());
        stmt.bindLong(3, value.getIsSuccess());
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        if (value.getRes_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRes_url());
        }
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getMaxSpeed());
        stmt.bindDouble(8, value.getMaxAngle());
        stmt.bindLong(9, value.getUid());
        stmt.bindLong(10, value.getSkiCount());
        stmt.bindLong(11, value.getTotalTime());
        if (value.getSkiDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSkiDate());
        }
        stmt.bindDouble(13, value.getLatitude());
        stmt.bindDouble(14, value.getLongitude());
        stmt.bindLong(15, value.getSportsType());
        stmt.bindDouble(16, value.getAvgSpeed());
        stmt.bindDouble(17, value.getAvgAngle());
        stmt.bindDouble(18, value.getMaxFall());
        stmt.bindDouble(19, value.getAvgFall());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        stmt.bindLong(21, value.getRanchId());
        stmt.bindDouble(22, value.getMaxAltitude());
        stmt.bindLong(23, value.getEffectiveTime());
      }
    };
    this.__updateAdapterOfSkiRecordSummaryBean = new EntityDeletionOrUpdateAdapter<SkiRecordSummaryBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint conflict. A bean whose id matches no row
        // changes nothing and raises no error. The SET list rewrites every column from the bean,
        // id included.
        return "UPDATE OR ABORT `SkiRecordSummaryBean` SET `id` = ?,`skiId` = ?,`isSuccess` = ?,`locationName` = ?,`res_url` = ?,`distance` = ?,`maxSpeed` = ?,`maxAngle` = ?,`uid` = ?,`skiCount` = ?,`totalTime` = ?,`skiDate` = ?,`latitude` = ?,`longitude` = ?,`sportsType` = ?,`avgSpeed` = ?,`avgAngle` = ?,`maxFall` = ?,`avgFall` = ?,`appVersion` = ?,`ranchId` = ?,`maxAltitude` = ?,`effectiveTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkiRecordSummaryBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSkiId());
        stmt.bindLong(3, value.getIsSuccess());
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        if (value.getRes_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRes_url());
        }
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getMaxSpeed());
        stmt.bindDouble(8, value.getMaxAngle());
        stmt.bindLong(9, value.getUid());
        stmt.bindLong(10, value.getSkiCount());
        stmt.bindLong(11, value.getTotalTime());
        if (value.getSkiDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSkiDate());
        }
        stmt.bindDouble(13, value.getLatitude());
        stmt.bindDouble(14, value.getLongitude());
        stmt.bindLong(15, value.getSportsType());
        stmt.bindDouble(16, value.getAvgSpeed());
        stmt.bindDouble(17, value.getAvgAngle());
        stmt.bindDouble(18, value.getMaxFall());
        stmt.bindDouble(19, value.getAvgFall());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        stmt.bindLong(21, value.getRanchId());
        stmt.bindDouble(22, value.getMaxAltitude());
        stmt.bindLong(23, value.getEffectiveTime());
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfUpdateRecordTypeSkiing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the url and marks success on every row with this skiId; there is no uid filter,
        // so rows of all users sharing the skiId change.
        final String _query = "update SkiRecordSummaryBean set res_url = ?,isSuccess = 1 where skiId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordTotalTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the statement above, but it sets totalTime, and it too forces isSuccess to
        // 1 on all rows with the skiId.
        final String _query = "update SkiRecordSummaryBean set totalTime = ?,isSuccess = 1 where skiId = ?";
        return _query;
      }
    };
  }

  /**
   * Builds a new bean from the cursor's current row, so callers must position the cursor first.
   * getColumnIndex returns -1 for a column missing from the result, in which case that setter is
   * skipped and the field keeps the bean's default; this lets narrower projections than select *
   * still convert.
   */
  private SkiRecordSummaryBean __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfSkiId = cursor.getColumnIndex("skiId");
    final int _cursorIndexOfIsSuccess = cursor.getColumnIndex("isSuccess");
    final int _cursorIndexOfLocationName = cursor.getColumnIndex("locationName");
    final int _cursorIndexOfRes_url = cursor.getColumnIndex("res_url");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfMaxSpeed = cursor.getColumnIndex("maxSpeed");
    final int _cursorIndexOfMaxAngle = cursor.getColumnIndex("maxAngle");
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfSkiCount = cursor.getColumnIndex("skiCount");
    final int _cursorIndexOfTotalTime = cursor.getColumnIndex("totalTime");
    final int _cursorIndexOfSkiDate = cursor.getColumnIndex("skiDate");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfSportsType = cursor.getColumnIndex("sportsType");
    final int _cursorIndexOfAvgSpeed = cursor.getColumnIndex("avgSpeed");
    final int _cursorIndexOfAvgAngle = cursor.getColumnIndex("avgAngle");
    final int _cursorIndexOfMaxFall = cursor.getColumnIndex("maxFall");
    final int _cursorIndexOfAvgFall = cursor.getColumnIndex("avgFall");
    final int _cursorIndexOfAppVersion = cursor.getColumnIndex("appVersion");
    final int _cursorIndexOfRanchId = cursor.getColumnIndex("ranchId");
    final int _cursorIndexOfMaxAltitude = cursor.getColumnIndex("maxAltitude");
    final int _cursorIndexOfEffectiveTime = cursor.getColumnIndex("effectiveTime");
    final com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean _entity = new com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfSkiId != -1) {
      final long _tmpskiId;
      _tmpskiId = cursor.getLong(_cursorIndexOfSkiId);
      _entity.setSkiId(_tmpskiId);
    }
    if (_cursorIndexOfIsSuccess != -1) {
      final int _tmpisSuccess;
      _tmpisSuccess = cursor.getInt(_cursorIndexOfIsSuccess);
      _entity.setIsSuccess(_tmpisSuccess);
    }
    if (_cursorIndexOfLocationName != -1) {
      final String _tmplocationName;
      // A NULL column comes back as null here, matching the bindNull used on write.
      _tmplocationName = cursor.getString(_cursorIndexOfLocationName);
      _entity.setLocationName(_tmplocationName);
    }
    if (_cursorIndexOfRes_url != -1) {
      final String _tmpres_url;
      _tmpres_url = cursor.getString(_cursorIndexOfRes_url);
      _entity.setRes_url(_tmpres_url);
    }
    if (_cursorIndexOfDistance != -1) {
      final float _tmpdistance;
      // getFloat narrows the stored REAL to float; the other decimal columns below are read the
      // same way.
      _tmpdistance = cursor.getFloat(_cursorIndexOfDistance);
      _entity.setDistance(_tmpdistance);
    }
    if (_cursorIndexOfMaxSpeed != -1) {
      final float _tmpmaxSpeed;
      _tmpmaxSpeed = cursor.getFloat(_cursorIndexOfMaxSpeed);
      _entity.setMaxSpeed(_tmpmaxSpeed);
    }
    if (_cursorIndexOfMaxAngle != -1) {
      final float _tmpmaxAngle;
      _tmpmaxAngle = cursor.getFloat(_cursorIndexOfMaxAngle);
      _entity.setMaxAngle(_tmpmaxAngle);
    }
    if (_cursorIndexOfUid != -1) {
      final int _tmpuid;
      _tmpuid = cursor.getInt(_cursorIndexOfUid);
      _entity.setUid(_tmpuid);
    }
    if (_cursorIndexOfSkiCount != -1) {
      final int _tmpskiCount;
      _tmpskiCount = cursor.getInt(_cursorIndexOfSkiCount);
      _entity.setSkiCount(_tmpskiCount);
    }
    if (_cursorIndexOfTotalTime != -1) {
      final long _tmptotalTime;
      _tmptotalTime = cursor.getLong(_cursorIndexOfTotalTime);
      _entity.setTotalTime(_tmptotalTime);
    }
    if (_cursorIndexOfSkiDate != -1) {
      final String _tmpskiDate;
      _tmpskiDate = cursor.getString(_cursorIndexOfSkiDate);
      _entity.setSkiDate(_tmpskiDate);
    }
    if (_cursorIndexOfLatitude != -1) {
      final float _tmplatitude;
      _tmplatitude = cursor.getFloat(_cursorIndexOfLatitude);
      _entity.setLatitude(_tmplatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      final float _tmplongitude;
      _tmplongitude = cursor.getFloat(_cursorIndexOfLongitude);
      _entity.setLongitude(_tmplongitude);
    }
    if (_cursorIndexOfSportsType != -1) {
      final int _tmpsportsType;
      _tmpsportsType = cursor.getInt(_cursorIndexOfSportsType);
      _entity.setSportsType(_tmpsportsType);
    }
    if (_cursorIndexOfAvgSpeed != -1) {
      final float _tmpavgSpeed;
      _tmpavgSpeed = cursor.getFloat(_cursorIndexOfAvgSpeed);
      _entity.setAvgSpeed(_tmpavgSpeed);
    }
    if (_cursorIndexOfAvgAngle != -1) {
      final float _tmpavgAngle;
      _tmpavgAngle = cursor.getFloat(_cursorIndexOfAvgAngle);
      _entity.setAvgAngle(_tmpavgAngle);
    }
    if (_cursorIndexOfMaxFall != -1) {
      final float _tmpmaxFall;
      _tmpmaxFall = cursor.getFloat(_cursorIndexOfMaxFall);
      _entity.setMaxFall(_tmpmaxFall);
    }
    if (_cursorIndexOfAvgFall != -1) {
      final float _tmpavgFall;
      _tmpavgFall = cursor.getFloat(_cursorIndexOfAvgFall);
      _entity.setAvgFall(_tmpavgFall);
    }
    if (_cursorIndexOfAppVersion != -1) {
      final String _tmpappVersion;
      _tmpappVersion = cursor.getString(_cursorIndexOfAppVersion);
      _entity.setAppVersion(_tmpappVersion);
    }
    if (_cursorIndexOfRanchId != -1) {
      final int _tmpranchId;
      _tmpranchId = cursor.getInt(_cursorIndexOfRanchId);
      _entity.setRanchId(_tmpranchId);
    }
    if (_cursorIndexOfMaxAltitude != -1) {
      final float _tmpmaxAltitude;
      _tmpmaxAltitude = cursor.getFloat(_cursorIndexOfMaxAltitude);
      _entity.setMaxAltitude(_tmpmaxAltitude);
    }
    if (_cursorIndexOfEffectiveTime != -1) {
      final long _tmpeffectiveTime;
      _tmpeffectiveTime = cursor.getLong(_cursorIndexOfEffectiveTime);
      _entity.setEffectiveTime(_tmpeffectiveTime);
    }
    return _entity;
  }

  @Override
  public void insertSkiRecordSummary(final SkiRecordSummaryBean... summaryBean) {
    // Room's guard that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkiRecordSummaryBean.insert(summaryBean);
      // Reached only when the insert did not throw; marking success here is what lets
      // endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSkiRecordSummary(final List<SkiRecordSummaryBean> summaryBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkiRecordSummaryBean.insert(summaryBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkiRecordSummary(final SkiRecordSummaryBean... summaryBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean inside this transaction. It returns a count
      // of changed rows, which is discarded here, so beans with no matching id go unreported.
      __updateAdapterOfSkiRecordSummaryBean.handleMultiple(summaryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecordTypeSkiing(final long skiId, final String url) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens, and the transaction wraps only
    // its execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordTypeSkiing.acquire();
    int _argIndex = 1;
    // A null url is stored as NULL, yet isSuccess is still set to 1.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, skiId);
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so an unknown skiId passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and also runs when the update throws, so the statement
      // is always handed back.
      __preparedStmtOfUpdateRecordTypeSkiing.release(_stmt);
    }
  }

  @Override
  public void updateRecordTotalTime(final long skiId, final long totalTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordTotalTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, skiId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecordTotalTime.release(_stmt);
    }
  }

  @Override
  public List<SkiRecordSummaryBean> getUserAllRecordSummary(final int uid) {
    // skiDate is written with bindString, so desc order compares the stored text character by
    // character.
    final String _sql = "select * from SkiRecordSummaryBean where uid = ? order by skiDate desc";
    // Takes a query from Room's shared pool sized for one argument; the release in finally returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; no matching rows gives an empty list, never null.
      List<SkiRecordSummaryBean> _result = new ArrayList<SkiRecordSummaryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkiRecordSummaryBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkiRecordSummaryBean getRecordSummaryBySkiId(final long skiId, final int uid) {
    // Only the first row of the ordered result is returned, the one with the greatest skiDate text
    // when several rows share skiId and uid.
    final String _sql = "select * from SkiRecordSummaryBean where skiId = ? and uid = ? order by skiDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkiRecordSummaryBean _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(_cursor);
      } else {
        // null when no row matches both skiId and uid.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSummaryTotalTime(final long skiId) {
    // No ORDER BY and no uid filter, so when several rows share the skiId, whichever row SQLite
    // returns first supplies the value.
    final String _sql = "select totalTime from SkiRecordSummaryBean where skiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // 0 both when no row matches and when the stored totalTime is 0, so callers cannot tell
        // these two apart.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkiRecordSummaryBean getFailedSkiIdSummaryData(final long skiId, final int uid) {
    // The placeholders run uid then skiId, the reverse of the parameter order, so the binding
    // below puts uid at 1 and skiId at 2.
    final String _sql = "select * from SkiRecordSummaryBean where isSuccess = 0 and uid = ? and skiId = ? order by skiDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkiRecordSummaryBean _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(_cursor);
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
  public List<SkiRecordSummaryBean> getUploadFailedSummaryData(final int uid) {
    // isSuccess = 0 picks rows that neither shared update above has marked, since both set it to
    // 1, and that were not inserted with a non-zero value.
    final String _sql = "select * from SkiRecordSummaryBean where isSuccess = 0 and uid = ? order by skiDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      List<SkiRecordSummaryBean> _result = new ArrayList<SkiRecordSummaryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkiRecordSummaryBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkiRecordSummaryBean getDetailMaxIdSummaryBean(final int uid) {
    // The subquery takes the largest skiId among SkiRecordDetailBean rows of this uid, and the
    // outer select does not filter by uid. Example: if detail rows for uid 5 have skiId 3 and 9,
    // the summary row with skiId 9 is returned. With no detail rows, max() is NULL, skiId = NULL
    // matches nothing and the result is null.
    final String _sql = "select * from SkiRecordSummaryBean where skiId = (select max(skiId) from SkiRecordDetailBean where uid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkiRecordSummaryBean _result;
      if(_cursor.moveToFirst()) {
        // Only the first match is kept when several summary rows share that skiId.
        _result = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(_cursor);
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
  public List<SkiRecordSummaryBean> getAllSummaryBeans() {
    // Returns every row of every user, with no ORDER BY, so the order is whatever SQLite returns.
    final String _sql = "select * from SkiRecordSummaryBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      List<SkiRecordSummaryBean> _result = new ArrayList<SkiRecordSummaryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkiRecordSummaryBean _item;
        _item = __entityCursorConverter_comRenrilioGoskibaseBasebeanTracksSkiRecordSummaryBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

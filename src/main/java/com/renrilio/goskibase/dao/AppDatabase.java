/*
 * Declares the Room database over the detail and summary entity tables at schema version 2. It
 * exposes one DAO getter per table and offers a static check for whether a named table exists.
 */
package com.renrilio.goskibase.dao;

import android.database.Cursor;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

/**
 * Room 数据库类。
 * 并定义 DAO 的方法。
 */
@Database(entities = {SkiRecordDetailBean.class, SkiRecordSummaryBean.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SkiRecordDetailDao getDetailDao();

    public abstract SkiRecordSummaryDao getSummaryDao();

    public static boolean tabbleIsExist(SupportSQLiteDatabase db, String tableName) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        try {
            // 转义单引号，防止表名破坏 SQL 字面量
            String escapedName = tableName.trim().replace("'", "''");
            // Counts sqlite_master rows of type table with the trimmed name. For example, "
            // SkiRecordDetailBean " is looked up as SkiRecordDetailBean. A null name, a query
            // exception or a count of zero gives false, and any count above zero gives true.
            Cursor cursor = db.query("select count(*) as c from Sqlite_master  where type ='table' and name ='" + escapedName + "' ");
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}

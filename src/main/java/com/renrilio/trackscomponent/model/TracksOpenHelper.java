/*
 * Creates and migrates tracks.db, which holds the tracks_status table with one settings row.
 * onCreate builds the table from the TracksContentProvider.CourseColumn names and inserts the row
 * with id 0 and its defaults; the provider's get and set helpers address only that row. onUpgrade
 * adds the columns that later versions introduced, choosing statements by the exact pair of old
 * and new version.
 */
package com.renrilio.trackscomponent.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TracksOpenHelper extends SQLiteOpenHelper {

    private static final String DATA_BASE_NAME = "tracks.db";
    /**
     * Raising this number makes the framework call onUpgrade with the stored and new versions on
     * the next open.
     */
    private static final int DATE_BASE_VERSION = 3;

    public static final String TRACKS_TABLE_NAME = "tracks_status";

    /**
     * Every setting is an int column; id is an autoincrement primary key, but the default row sets
     * it explicitly to 0.
     */
    private final String CREATE_TRACKS_TABLE = "create table " + TRACKS_TABLE_NAME
            + "("
            + TracksContentProvider.CourseColumn.ID + " integer primary key autoincrement, "
            + TracksContentProvider.CourseColumn.PLAY_STATUE + " int,"
            + TracksContentProvider.CourseColumn.PLAY_CHOICE + " int,"
            + TracksContentProvider.CourseColumn.RECORD_EQUIPMENT + " int,"
            + TracksContentProvider.CourseColumn.RECORD_STATUS + " int,"
            + TracksContentProvider.CourseColumn.RECORD_TIME + " int,"
            + TracksContentProvider.CourseColumn.SHOW_LOCATION_STATUS + " int,"
            + TracksContentProvider.CourseColumn.SHARE_GROUP_COUNT + " int,"
            + TracksContentProvider.CourseColumn.SHARE_CODE + " int"
            + ")";

    public TracksOpenHelper(Context context) {
        super(context, DATA_BASE_NAME, null, DATE_BASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TRACKS_TABLE);
        // Runs after the table exists, in the same creation pass, so a fresh database starts with
        // its id 0 row.
        initTracksDefault(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only three exact pairs are handled. For example, a version 1 file opened at version 3
        // takes the second branch and gains all three columns, while any other pair runs no
        // statement.
        if (oldVersion == 1 && newVersion == 2) {
            // The default also fills the column for the existing row, so upgraded and fresh
            // databases both read 2.
            String updateSql = "alter table " + TRACKS_TABLE_NAME + " add " + TracksContentProvider.CourseColumn.SHOW_LOCATION_STATUS + " int default 2";
            db.execSQL(updateSql);
        }else if (oldVersion == 1 && newVersion == 3){
            String updateShowLocationSql = "alter table " + TRACKS_TABLE_NAME + " add " + TracksContentProvider.CourseColumn.SHOW_LOCATION_STATUS + " int default 2";
            db.execSQL(updateShowLocationSql);

            // -1000 and the 0 below match the defaults initTracksDefault writes for a new
            // database.
            String updateShareCodeSql = "alter table " + TRACKS_TABLE_NAME + " add " + TracksContentProvider.CourseColumn.SHARE_CODE + " int default -1000";
            db.execSQL(updateShareCodeSql);

            String updateGoupCountSql = "alter table " + TRACKS_TABLE_NAME + " add " + TracksContentProvider.CourseColumn.SHARE_GROUP_COUNT + " int default 0";
            db.execSQL(updateGoupCountSql);
        }else if (oldVersion == 2 && newVersion == 3){
            String share = "alter table " + TRACKS_TABLE_NAME + " add " + TracksContentProvider.CourseColumn.SHARE_CODE + " int default -1000";
            db.execSQL(share);

            String count = "alter table " + TRACKS_TABLE_NAME + " add " + TracksContentProvider.CourseColumn.SHARE_GROUP_COUNT + " int default 0";
            db.execSQL(count);
        }
    }

    /**
     * Values for the settings row; PLAY_CHOICE and RECORD_EQUIPMENT start at 1, so
     * getPlayVoiceType and getRecordEquipment return true on a new database.
     */
    private void initTracksDefault(SQLiteDatabase db){
        ContentValues values = new ContentValues();
        values.put(TracksContentProvider.CourseColumn.ID, 0);                   //插入一行id为0的数据
        values.put(TracksContentProvider.CourseColumn.PLAY_STATUE, 1);          //播放指导 默认为true
        values.put(TracksContentProvider.CourseColumn.PLAY_CHOICE, 1);
        values.put(TracksContentProvider.CourseColumn.RECORD_EQUIPMENT, 1);
        values.put(TracksContentProvider.CourseColumn.RECORD_STATUS, 0);        //设置记录状态默认是关闭
        values.put(TracksContentProvider.CourseColumn.RECORD_TIME, 0);          //记录时长默认是0
        values.put(TracksContentProvider.CourseColumn.SHOW_LOCATION_STATUS, 2);
        values.put(TracksContentProvider.CourseColumn.SHARE_CODE, -1000);       //默认没有加入的组
        values.put(TracksContentProvider.CourseColumn.SHARE_GROUP_COUNT, 0);    //默认没有加入组
        // The returned rowid is ignored; if the insert fails the table stays empty and the
        // provider getters fall back to their defaults.
        db.insert(TRACKS_TABLE_NAME, null, values);
    }
}

/*
 * Exposes the single tracks_status table through one content URI, and offers helpers that read or
 * write single columns of its settings row, the row whose id is 0. onCreate opens a writable
 * database through TracksOpenHelper and registers the course path in mUriMatcher. After that,
 * query, insert, update and delete pass the caller's arguments to that database, but only when the
 * URI matches that path. The get and set helpers use only the given Context and static constants,
 * going through the ContentResolver, so they never touch this instance's fields. Boolean settings
 * are stored as int 1 or 0, and each getter returns a fixed fallback when the row cannot be read.
 */
package com.renrilio.trackscomponent.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class TracksContentProvider extends ContentProvider {

    /**
     * Set in onCreate, which the framework runs before the other overrides, and then reused by
     * each of them without reopening.
     */
    private SQLiteDatabase mDatabase;
    private TracksOpenHelper mSqliteHelper;
    /**
     * Only the course path is registered, so any other URI yields NO_MATCH and the overrides
     * return null or 0.
     */
    private UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static final String AUTHORITIES = "com.renrilio.tracks";
    public static final String COURSE_PATH = "course";

    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITIES);
    /**
     * The only URI the matcher accepts; every helper below queries and updates through it.
     */
    public static final Uri COURSE_URI = Uri.withAppendedPath(BASE_URI, COURSE_PATH);

    private static final int PROVIDE_COURSE = 1;

    /**
     * The selection is passed through unchanged, so a null selection removes every row, including
     * the id 0 row the helpers rely on. After that the getters return their fallbacks and the
     * setters update nothing.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (mUriMatcher.match(uri)) {

            case PROVIDE_COURSE:
                return mDatabase.delete(TracksOpenHelper.TRACKS_TABLE_NAME, selection, selectionArgs);
            default:
                break;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Selects only the play status column of the row with id 0, the row TracksOpenHelper inserts
     * when it creates the table.
     */
    public boolean getPlayVoiceStatus(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.PLAY_STATUE}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        // moveToFirst is false when no row matched, so a missing row reads as false; the cursor is
        // closed on both paths.
        if (cursor != null && cursor.moveToFirst()) {
            // Only the stored value 1 counts as true; 0 or any other number, such as 2, reads
            // false.
            boolean ret = cursor.getInt(0) == 1;
            cursor.close();
            return ret;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Same lookup as getPlayVoiceStatus, but on the play choice column; it is true only when the
     * stored value is 1.
     */
    public boolean getPlayVoiceType(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.PLAY_CHOICE}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            boolean ret = cursor.getInt(0) == 1;
            cursor.close();
            return ret;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Reads the record equipment column of row 0 as a boolean: 1 gives true, and any other value
     * or a missing row gives false.
     */
    public boolean getRecordEquipment(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.RECORD_EQUIPMENT}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            boolean ret = cursor.getInt(0) == 1;
            cursor.close();
            return ret;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * A fresh database stores 0 in this column, so this returns false until
     * setRecordStatus(context, true) has run.
     */
    public boolean getRecordStatus(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.RECORD_STATUS}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            boolean ret = cursor.getInt(0) == 1;
            cursor.close();
            return ret;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Returns the stored value as is; a missing row gives 0, the same value a freshly created row
     * holds, so the two cases look alike.
     */
    public int getRecordTime(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.RECORD_TIME}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int recordTime = cursor.getInt(0);
            cursor.close();
            return recordTime;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
    }


    /**
     * Falls back to -1000, the same value initTracksDefault and the version upgrade put in this
     * column, so a caller sees -1000 both for a missing row and for an untouched one.
     */
    public int getShareGroupCode(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.SHARE_CODE}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int retCode = cursor.getInt(0);
            cursor.close();
            return retCode;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return -1000;
        }
    }

    /**
     * Falls back to -1000 when the row is missing, while a freshly created or upgraded row stores
     * 0, so the two cases give different results here.
     */
    public int getShareGroupMemberCount(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.SHARE_GROUP_COUNT}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int memberCount = cursor.getInt(0);
            cursor.close();
            return memberCount;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return -1000;
        }
    }

    /**
     * A missing row gives 2, matching the default that the creation and upgrade code store in this
     * column.
     */
    public int getShowPositionStatus(Context context) {
        Cursor cursor = context.getContentResolver().query(COURSE_URI, new String[]{CourseColumn.SHOW_LOCATION_STATUS}, CourseColumn.ID + "=?", new String[]{"0"}, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int showStatus = cursor.getInt(0);
            cursor.close();
            return showStatus;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return 2;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (mUriMatcher.match(uri)) {
            case PROVIDE_COURSE:
                // SQLiteDatabase.insert returns the new rowid, or -1 on error, and that number is
                // appended to the caller's URI; for example, new row 7 yields the course URI
                // ending in /7.
                long id = mDatabase.insert(TracksOpenHelper.TRACKS_TABLE_NAME, null, values);
                return ContentUris.withAppendedId(uri, id);
        }
        // Reached only for an unmatched URI.
        return null;
    }

    @Override
    public boolean onCreate() {
        // Creating the helper does not open the file. getWritableDatabase does, and on first run
        // it triggers TracksOpenHelper.onCreate, which inserts the id 0 row, or onUpgrade on an
        // older file.
        mSqliteHelper = new TracksOpenHelper(getContext());
        mDatabase = mSqliteHelper.getWritableDatabase();

        // Must be registered before any query or update arrives, otherwise every URI would fall to
        // NO_MATCH.
        mUriMatcher.addURI(AUTHORITIES, COURSE_PATH, PROVIDE_COURSE);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (mUriMatcher.match(uri)) {
            case PROVIDE_COURSE:
                // No grouping or having clause is applied; projection, selection and sort order
                // come straight from the caller.
                return mDatabase.query(TracksOpenHelper.TRACKS_TABLE_NAME,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
        }
        return null;
    }

    /**
     * Writes 1 for true and 0 for false, the encoding the getters expect. The update targets only
     * row 0, and if that row is missing nothing is written and no error is raised.
     */
    public void setPlayVoiceStatus(Context context, boolean isPlay) {
        ContentValues values = new ContentValues();
        values.put(CourseColumn.PLAY_STATUE, isPlay ? 1 : 0);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    /**
     * Stores 1 when isWoman is true, else 0; getPlayVoiceType reads it back as the same boolean.
     */
    public void setPlayVoiceType(Context context, boolean isWoman) {
        ContentValues values = new ContentValues();
        values.put(CourseColumn.PLAY_CHOICE, isWoman ? 1 : 0);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    public void setRecordEquipment(Context context, boolean bluetooth){
        ContentValues values = new ContentValues();
        values.put(CourseColumn.RECORD_EQUIPMENT, bluetooth ? 1 : 0);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    public void setRecordStatus(Context context, boolean isOpen){
        ContentValues values = new ContentValues();
        values.put(CourseColumn.RECORD_STATUS, isOpen ? 1 : 0);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    /**
     * Stores the given number unchanged; getRecordTime returns exactly this int.
     */
    public void setRecordTime(Context context, int sec){
        ContentValues values = new ContentValues();
        values.put(CourseColumn.RECORD_TIME, sec);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    public void setShareGroupCode(Context context, int shareGroupCode){
        ContentValues values = new ContentValues();
        values.put(CourseColumn.SHARE_CODE, shareGroupCode);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    public void setShareGroupMemberCount(Context context, int count){
        ContentValues values = new ContentValues();
        values.put(CourseColumn.SHARE_GROUP_COUNT, count);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    /**
     * Accepts any int; the getter fallback and the column default elsewhere are both 2.
     */
    public void setShowPositionStatus(Context context, int status){
        ContentValues values = new ContentValues();
        values.put(CourseColumn.SHOW_LOCATION_STATUS, status);
        context.getContentResolver().update(COURSE_URI, values, CourseColumn.ID + "=?", new String[]{"0"});
    }

    /**
     * Returns the number of rows changed; an unmatched URI changes none and returns 0.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (mUriMatcher.match(uri)) {
            case PROVIDE_COURSE:
                return mDatabase.update(TracksOpenHelper.TRACKS_TABLE_NAME, values, selection, selectionArgs);
        }
        return 0;
    }

    /**
     * Column names shared by the provider helpers and by TracksOpenHelper's create and upgrade
     * statements, so changing a value here changes the schema too and no longer matches databases
     * already created.
     */
    public static class CourseColumn {
        public static final String ID = "id";
        public static final String PLAY_STATUE = "play_status";
        public static final String PLAY_CHOICE = "play_choice";
        public static final String RECORD_EQUIPMENT = "record_equipment";
        public static final String RECORD_STATUS = "record_status";
        public static final String SHOW_LOCATION_STATUS = "show_status";//是否可以被在同一个雪场的其他滑友看到
        public static final String RECORD_TIME = "record_time";
        public static final String SHARE_CODE = "share_code";
        public static final String SHARE_GROUP_COUNT = "group_count";
    }
}

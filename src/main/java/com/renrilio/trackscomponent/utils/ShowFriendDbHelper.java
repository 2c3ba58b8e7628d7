/*
 * Creates showfriends.db at version 1 with a friends_status table and seeds it with one default
 * row.
 */
package com.renrilio.trackscomponent.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShowFriendDbHelper extends SQLiteOpenHelper {

    public ShowFriendDbHelper(Context context) {
        super(context, "showfriends.db", null, 1);
    }

    private void insertDefaultRow(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        // Supplying id 0 explicitly bypasses autoincrement, and later automatic ids are assigned
        // above it.
        contentValues.put("id", 0);
        contentValues.put("hide_user_id", "");
        contentValues.put("hide_user_name", "");
        contentValues.put("hide_user_avatar", "");
        db.insert("friends_status", null, contentValues);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table friends_status(id integer primary key autoincrement, hide_user_id varchar,hide_user_name varchar,hide_user_avatar varchar)");
        // The seed row is written only when the database file is first created, not on later
        // opens.
        insertDefaultRow(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}

/*
 * Exposes the friends_status table of the showfriends database through a ContentProvider.
 * Projection, selection, arguments, values and sort order are passed straight to SQLiteDatabase.
 * onCreate opens a writable database and registers one URI pattern under code 1. Every query,
 * insert, update and delete checks for that code before touching the table.
 */
package com.renrilio.trackscomponent.utils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the single "friends" path of the com.renrilio.friends authority; any other URI yields null
 * or 0.
 */
public class ShowFriendContentProvider extends ContentProvider {
    public static final Uri BASE_URI = Uri.parse("content://com.renrilio.friends");
    public static final Uri FRIENDS_URI = Uri.withAppendedPath(BASE_URI, "friends");

    /**
     * Unregistered URIs match the NO_MATCH root code, which is never 1.
     */
    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private ShowFriendDbHelper dbHelper;
    private SQLiteDatabase database;

    public ShowFriendContentProvider() {
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        if(match != 1) {
            return 0;
        }
        return database.delete("friends_status", selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        if(match!=1) {
            return null;
        }
        long id = database.insert("friends_status", null, values);
        // The new row id is appended to the caller's URI; a failed insert returns -1 from
        // SQLiteDatabase, and that value is appended as it stands.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new ShowFriendDbHelper(getContext());
        // The database is opened once here and shared by every operation for the provider's
        // lifetime.
        database = dbHelper.getWritableDatabase();
        uriMatcher.addURI("com.renrilio.friends", "friends", 1);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        if(match!=1) {
            return null;
        }
        // No grouping or having clause is applied, so the cursor comes straight from the table.
        return database.query("friends_status", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        if(match!=1) {
            return 0;
        }
        return database.update("friends_status", values, selection, selectionArgs);
    }
}

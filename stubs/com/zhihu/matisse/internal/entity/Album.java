// Stand-in for Matisse (the served fork is built on the old support library): a media folder
// (bucket) of the media store, or "All" media.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.matisse.internal.loader.AlbumLoader;

public class Album implements Parcelable {

    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    public static final String ALBUM_NAME_ALL = "All";

    private final String mId;
    private final Uri mCoverUri;
    private final String mDisplayName;
    private long mCount;

    public Album(String id, Uri coverUri, String displayName, long count) {
        mId = id;
        mCoverUri = coverUri;
        mDisplayName = displayName;
        mCount = count;
    }

    private Album(Parcel source) {
        mId = source.readString();
        mCoverUri = source.readParcelable(Uri.class.getClassLoader());
        mDisplayName = source.readString();
        mCount = source.readLong();
    }

    /** The album at the position of a cursor from AlbumLoader. */
    public static Album valueOf(Cursor cursor) {
        // A missing cover gives a null Uri here; Matisse parses an empty string instead, so its
        // cover is never null.
        String cover = cursor.getString(cursor.getColumnIndexOrThrow(AlbumLoader.COLUMN_URI));
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(AlbumLoader.COLUMN_BUCKET_ID)),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndexOrThrow(AlbumLoader.COLUMN_BUCKET_DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(AlbumLoader.COLUMN_COUNT)));
    }

    public String getId() {
        return mId;
    }

    public Uri getCoverUri() {
        return mCoverUri;
    }

    public long getCount() {
        return mCount;
    }

    /** The grid of "All" gets a capture cell, which counts as one more item. */
    public void addCaptureCount() {
        mCount++;
    }

    /** The folder's name; "All" media is named in the context's language (Chinese or English). */
    public String getDisplayName(Context context) {
        if (!isAll()) {
            return mDisplayName;
        }
        // Matisse takes this name from a string resource; here only a Chinese locale is
        // translated, and every other language gets All.
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        return "zh".equals(language) ? "全部" : ALBUM_NAME_ALL;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(mId);
    }

    public boolean isEmpty() {
        return mCount == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeParcelable(mCoverUri, 0);
        dest.writeString(mDisplayName);
        dest.writeLong(mCount);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}

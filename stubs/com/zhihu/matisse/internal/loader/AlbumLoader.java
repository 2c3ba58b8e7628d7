// Stand-in for Matisse (the served fork is built on the old support library): loads the media
// folders holding media of the picker's types, newest first, as rows of a cursor: first "All",
// then one row per folder, each with its newest item as cover and its item count.
package com.zhihu.matisse.internal.loader;

import android.content.Context;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AlbumLoader extends CursorLoader {

    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";
    private static final String[] COLUMNS = {
            MediaStore.Files.FileColumns._ID, COLUMN_BUCKET_ID, COLUMN_BUCKET_DISPLAY_NAME, COLUMN_URI, COLUMN_COUNT};
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID, COLUMN_BUCKET_ID, COLUMN_BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};

    public AlbumLoader(Context context) {
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION,
                MediaQuery.selection(), null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    public Cursor loadInBackground() {
        Set<MimeType> types = SelectionSpec.getInstance().mimeTypeSet;
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        Uri allCover = null;
        long total = 0;
        Cursor media = null;
        // Matisse's album loader does not catch a failing media query, so the error propagates.
        // This stub catches any RuntimeException and still returns the All row with a zero count.
        try {
            media = super.loadInBackground();
        } catch (RuntimeException e) {
            // no media provider (or no permission): only the empty "All" album is listed
            media = null;
        }
        if (media != null) {
            try {
                while (media.moveToNext()) {
                    String mime = media.getString(media.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                    if (types != null && !MimeType.isAccepted(types, mime)) {
                        continue;
                    }
                    long id = media.getLong(media.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    Uri uri = MediaQuery.contentUri(id, mime);
                    String bucketId = media.getString(media.getColumnIndexOrThrow(COLUMN_BUCKET_ID));
                    String bucketName = media.getString(media.getColumnIndexOrThrow(COLUMN_BUCKET_DISPLAY_NAME));
                    Object[] bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new Object[]{bucketName, uri.toString(), 0L};
                        buckets.put(bucketId, bucket);
                    }
                    bucket[2] = (Long) bucket[2] + 1;
                    if (allCover == null) {
                        allCover = uri;
                    }
                    total++;
                }
            } finally {
                media.close();
            }
        }
        MatrixCursor albums = new MatrixCursor(COLUMNS);
        albums.addRow(new Object[]{-1L, Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL,
                allCover == null ? null : allCover.toString(), total});
        long rowId = 0;
        for (Map.Entry<String, Object[]> bucket : buckets.entrySet()) {
            Object[] values = bucket.getValue();
            albums.addRow(new Object[]{rowId++, bucket.getKey(), values[0], values[1], values[2]});
        }
        return albums;
    }

    /** What the picker's media queries share. */
    static final class MediaQuery {

        private MediaQuery() {
        }

        /** Images and/or videos as the spec asks, of a real size. */
        static String selection() {
            SelectionSpec spec = SelectionSpec.getInstance();
            String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            String types;
            if (spec.onlyShowImages()) {
                types = image;
            } else if (spec.onlyShowVideos()) {
                types = video;
            } else {
                types = "(" + image + " OR " + video + ")";
            }
            return types + " AND " + MediaStore.MediaColumns.SIZE + ">0";
        }

        static Uri contentUri(long id, String mimeType) {
            Uri base = MimeType.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MimeType.isImage(mimeType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Files.getContentUri("external");
            return ContentUris.withAppendedId(base, id);
        }
    }
}

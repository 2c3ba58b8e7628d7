// Stand-in for Matisse (the served fork is built on the old support library): loads the media of
// one album (or of all) of the picker's types, newest first, with the capture cell first when asked.
package com.zhihu.matisse.internal.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.Set;

public class AlbumMediaLoader extends CursorLoader {

    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};

    private final boolean mEnableCapture;

    private AlbumMediaLoader(Context context, String selection, String[] selectionArgs, boolean capture) {
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        mEnableCapture = capture;
    }

    /** The loader of an album's media; capture adds the camera cell to "All" when a camera exists. */
    public static CursorLoader newInstance(Context context, Album album, boolean capture) {
        String selection = AlbumLoader.MediaQuery.selection();
        if (album.isAll()) {
            return new AlbumMediaLoader(context, selection, null,
                    capture && MediaStoreCompat.hasCameraFeature(context));
        }
        return new AlbumMediaLoader(context, selection + " AND " + AlbumLoader.COLUMN_BUCKET_ID + "=?",
                new String[]{album.getId()}, false);
    }

    @Override
    public Cursor loadInBackground() {
        MatrixCursor items = new MatrixCursor(PROJECTION);
        if (mEnableCapture) {
            items.addRow(new Object[]{Item.ITEM_ID_CAPTURE, Item.ITEM_DISPLAY_NAME_CAPTURE, "", 0L, 0L});
        }
        Cursor media;
        // Matisse's media loader lets a failing query propagate. This stub catches any
        // RuntimeException and returns only the rows built so far.
        try {
            media = super.loadInBackground();
        } catch (RuntimeException e) {
            // no media provider (or no permission): only the capture cell, if any
            media = null;
        }
        if (media == null) {
            return items;
        }
        Set<MimeType> types = SelectionSpec.getInstance().mimeTypeSet;
        try {
            while (media.moveToNext()) {
                String mime = media.getString(media.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                if (types != null && !MimeType.isAccepted(types, mime)) {
                    continue;
                }
                items.addRow(new Object[]{
                        media.getLong(media.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                        media.getString(media.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)),
                        mime,
                        media.getLong(media.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                        media.getLong(media.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION))});
            }
        } finally {
            media.close();
        }
        return items;
    }
}

// Stand-in for Matisse (the served fork is built on the old support library): loads the media of an
// album through a LoaderManager (of the grid fragment or of the preview activity).
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.loader.AlbumMediaLoader;

public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_ID = 2;
    private static final String ARGS_ALBUM = "args_album";
    private static final String ARGS_ENABLE_CAPTURE = "args_enable_capture";

    private Context mContext;
    private LoaderManager mLoaderManager;
    private AlbumMediaCallbacks mCallbacks;

    public void onCreate(Context context, LoaderManager loaderManager, AlbumMediaCallbacks callbacks) {
        mContext = context;
        mLoaderManager = loaderManager;
        mCallbacks = callbacks;
    }

    public void onDestroy() {
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(LOADER_ID);
        }
        mCallbacks = null;
    }

    public void load(Album album) {
        load(album, false);
    }

    /** Loads the album's media; enableCapture puts the camera cell first in "All". */
    public void load(Album album, boolean enableCapture) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, album);
        args.putBoolean(ARGS_ENABLE_CAPTURE, enableCapture);
        // restartLoader discards the previous loader and queries anew on every call. Matisse's
        // load uses initLoader instead, which keeps an existing loader and its last result.
        mLoaderManager.restartLoader(LOADER_ID, args, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Album album = args.getParcelable(ARGS_ALBUM);
        return AlbumMediaLoader.newInstance(mContext, album,
                album.isAll() && args.getBoolean(ARGS_ENABLE_CAPTURE, false));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mCallbacks != null) {
            mCallbacks.onAlbumMediaLoad(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mCallbacks != null) {
            mCallbacks.onAlbumMediaReset();
        }
    }

    public interface AlbumMediaCallbacks {

        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}

// Stand-in for Matisse (the served fork is built on the old support library): a RecyclerView adapter
// over the rows of a cursor (with an _id column for stable ids).
package com.zhihu.matisse.internal.ui.adapter;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Serves a cursor's rows to a RecyclerView; for a position the cursor cannot reach, getItemId
 * returns NO_ID where Matisse throws, and swapping in null signals a full data change rather than
 * Matisse's range removal.
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor mCursor;
    private int mRowIdColumn;

    RecyclerViewCursorAdapter(Cursor cursor) {
        setHasStableIds(true);
        swapCursor(cursor);
    }

    /** Binds the row the cursor is moved to. */
    protected abstract void onBindViewHolder(VH holder, Cursor cursor);

    /** The view type of the row the cursor is moved to. */
    protected abstract int getItemViewType(int position, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isDataValid(mCursor) || !mCursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        onBindViewHolder(holder, mCursor);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isDataValid(mCursor) || !mCursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        return getItemViewType(position, mCursor);
    }

    @Override
    public int getItemCount() {
        return isDataValid(mCursor) ? mCursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isDataValid(mCursor) || !mCursor.moveToPosition(position)) {
            return RecyclerView.NO_ID;
        }
        return mCursor.getLong(mRowIdColumn);
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == mCursor) {
            return;
        }
        mCursor = newCursor;
        if (newCursor != null) {
            mRowIdColumn = newCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
        }
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        return mCursor;
    }

    private static boolean isDataValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }
}

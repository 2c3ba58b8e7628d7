// Stand-in for Matisse (the served fork is built on the old support library): the cells of the media
// grid: the capture cell (which asks the activity to take a photo) and one MediaGrid per item, whose
// check picks or unpicks it and whose thumbnail asks for a preview.
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

/**
 * Builds its cells in code, drawing the capture cell as a square grey TextView with the stock
 * camera icon, instead of inflating Matisse's layouts and themed placeholder.
 */
public class AlbumMediaAdapter extends RecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CAPTURE = 0x01;
    private static final int VIEW_TYPE_MEDIA = 0x02;

    private final SelectedItemCollection mSelectedCollection;
    private final RecyclerView mRecyclerView;
    private final SelectionSpec mSelectionSpec;
    private CheckStateListener mCheckStateListener;
    private OnMediaClickListener mOnMediaClickListener;
    private int mImageResize;

    public AlbumMediaAdapter(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        super(null);
        mSelectionSpec = SelectionSpec.getInstance();
        mSelectedCollection = selectedCollection;
        mRecyclerView = recyclerView;
    }

    public void registerCheckStateListener(CheckStateListener listener) {
        mCheckStateListener = listener;
    }

    public void unregisterCheckStateListener() {
        mCheckStateListener = null;
    }

    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    public void unregisterOnMediaClickListener() {
        mOnMediaClickListener = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_CAPTURE) {
            TextView capture = new TextView(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            capture.setGravity(Gravity.CENTER);
            capture.setBackgroundColor(0xFF424242);
            capture.setTextColor(Color.WHITE);
            capture.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_menu_camera, 0, 0);
            capture.setText(Item.ITEM_DISPLAY_NAME_CAPTURE);
            capture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            capture.setOnClickListener(v -> {
                if (v.getContext() instanceof OnPhotoCapture) {
                    ((OnPhotoCapture) v.getContext()).capture();
                }
            });
            return new RecyclerView.ViewHolder(capture) {
            };
        }
        MediaGrid grid = new MediaGrid(context);
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    protected int getItemViewType(int position, Cursor cursor) {
        return Item.valueOf(cursor).isCapture() ? VIEW_TYPE_CAPTURE : VIEW_TYPE_MEDIA;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (!(holder.itemView instanceof MediaGrid)) {
            return;
        }
        MediaGrid grid = (MediaGrid) holder.itemView;
        Item item = Item.valueOf(cursor);
        grid.bindMedia(item, getImageResize(grid.getContext()));
        boolean checked = mSelectedCollection.isSelected(item);
        grid.setCheckState(mSelectionSpec.countable, checked,
                mSelectionSpec.countable ? mSelectedCollection.checkedNumOf(item) : 0);
        grid.setCheckEnabled(checked || !mSelectedCollection.maxSelectableReached());
        grid.getCheckView().setOnClickListener(v -> onCheckViewClicked(grid.getContext(), item));
        grid.getThumbnailView().setOnClickListener(v -> {
            if (mOnMediaClickListener != null) {
                mOnMediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
            }
        });
    }

    private void onCheckViewClicked(Context context, Item item) {
        if (mSelectedCollection.isSelected(item)) {
            mSelectedCollection.remove(item);
        } else {
            String cause = mSelectedCollection.isAcceptable(item);
            if (cause != null) {
                Toast.makeText(context, cause, Toast.LENGTH_SHORT).show();
                return;
            }
            mSelectedCollection.add(item);
        }
        notifyDataSetChanged();
        if (mCheckStateListener != null) {
            mCheckStateListener.onUpdate();
        }
    }

    /** Thumbnail side: the cell width scaled by the spec's thumbnail scale. */
    private int getImageResize(Context context) {
        if (mImageResize == 0) {
            int spanCount = mRecyclerView.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount() : mSelectionSpec.spanCount;
            int width = mRecyclerView.getWidth() > 0 ? mRecyclerView.getWidth()
                    : context.getResources().getDisplayMetrics().widthPixels;
            int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics()));
            int cell = (width - spacing * (spanCount - 1)) / spanCount;
            mImageResize = Math.max(1, (int) (cell * mSelectionSpec.thumbnailScale));
        }
        return mImageResize;
    }

    /** Told after each pick or unpick. */
    public interface CheckStateListener {
        void onUpdate();
    }

    /** Told when a thumbnail is tapped (album is filled in by the grid fragment). */
    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    /** Implemented by the activity hosting the grid: the capture cell was tapped. */
    public interface OnPhotoCapture {
        void capture();
    }
}

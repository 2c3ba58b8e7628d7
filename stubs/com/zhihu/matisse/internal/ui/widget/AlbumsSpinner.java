// Stand-in for Matisse (the served fork is built on the old support library): the album chooser: a
// text view showing the current album's name that opens a popup list of the albums.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

/**
 * Shows the album list in a modal popup 216dp wide, without the horizontal and vertical offsets
 * Matisse sets on it.
 */
public class AlbumsSpinner {

    private static final int MAX_SHOWN_ITEM_COUNT = 6;

    private final ListPopupWindow mListPopupWindow;
    private CursorAdapter mAdapter;
    private TextView mSelected;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public AlbumsSpinner(Context context) {
        mListPopupWindow = new ListPopupWindow(context, null, android.R.attr.listPopupWindowStyle);
        mListPopupWindow.setModal(true);
        mListPopupWindow.setContentWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 216,
                context.getResources().getDisplayMetrics())));
        mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            onItemSelected(parent.getContext(), position);
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Selects the album at position (the text shows its name) without telling the listener. */
    public void setSelection(Context context, int position) {
        mListPopupWindow.setSelection(position);
        onItemSelected(context, position);
    }

    private void onItemSelected(Context context, int position) {
        mListPopupWindow.dismiss();
        Cursor cursor = mAdapter == null ? null : mAdapter.getCursor();
        if (cursor == null || !cursor.moveToPosition(position) || mSelected == null) {
            return;
        }
        mSelected.setText(Album.valueOf(cursor).getDisplayName(context));
        mSelected.setVisibility(View.VISIBLE);
    }

    public void setAdapter(CursorAdapter adapter) {
        mListPopupWindow.setAdapter(adapter);
        mAdapter = adapter;
    }

    /** The text that shows the current album; tapping it opens the list. */
    public void setSelectedTextView(TextView textView) {
        mSelected = textView;
        mSelected.setOnClickListener(v -> {
            int itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                    v.getResources().getDisplayMetrics()));
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            // Six albums or fewer get WRAP_CONTENT here, where Matisse sets the height to the
            // album count times its row height; more than six are capped at six 64dp rows.
            mListPopupWindow.setHeight(count > MAX_SHOWN_ITEM_COUNT
                    ? itemHeight * MAX_SHOWN_ITEM_COUNT : ListPopupWindow.WRAP_CONTENT);
            mListPopupWindow.show();
        });
    }

    /** The view the list opens below. */
    public void setPopupAnchorView(View view) {
        mListPopupWindow.setAnchorView(view);
    }
}

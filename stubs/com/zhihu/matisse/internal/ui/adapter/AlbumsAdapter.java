// Stand-in for Matisse (the served fork is built on the old support library): the rows of the album
// list: cover thumbnail, name and item count.
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;

/**
 * Builds its rows in code and uses a fixed grey placeholder, where Matisse inflates a layout and
 * reads its placeholder from the theme.
 */
public class AlbumsAdapter extends CursorAdapter {

    public AlbumsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(context, 8);
        row.setPadding(pad, pad, pad, pad);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(cover, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad * 2, 0, 0, 0);
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(name);
        TextView count = new TextView(context);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(count);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.setTag(new View[]{cover, name, count});
        return row;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.valueOf(cursor);
        View[] parts = (View[]) view.getTag();
        ((TextView) parts[1]).setText(album.getDisplayName(context));
        ((TextView) parts[2]).setText(String.valueOf(album.getCount()));
        ImageView cover = (ImageView) parts[0];
        // An album without a cover URI gets only the grey square; Matisse passes the URI to the
        // image engine unchecked.
        if (album.getCoverUri() != null) {
            SelectionSpec.getInstance().imageEngine.loadThumbnail(context, dp(context, 48),
                    new ColorDrawable(0xFFE0E0E0), cover, album.getCoverUri());
        } else {
            cover.setImageDrawable(new ColorDrawable(0xFFE0E0E0));
        }
    }
}

// Stand-in for Matisse (the served fork is built on the old support library): one square cell of
// the media grid: the thumbnail, a check mark (or the pick number) at the top right, "GIF" or the
// video length at the bottom.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

public class MediaGrid extends FrameLayout {

    private final ImageView mThumbnail;
    private final TextView mCheckView;
    private final TextView mInfoView;

    public MediaGrid(Context context) {
        super(context);
        mThumbnail = new ImageView(context);
        mThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int checkSize = dp(24);
        mCheckView = new TextView(context);
        mCheckView.setGravity(Gravity.CENTER);
        mCheckView.setTextColor(Color.WHITE);
        mCheckView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams checkParams = new LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END);
        checkParams.setMargins(dp(4), dp(4), dp(4), dp(4));
        addView(mCheckView, checkParams);
        mInfoView = new TextView(context);
        mInfoView.setTextColor(Color.WHITE);
        mInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mInfoView.setShadowLayer(2f, 0f, 0f, Color.BLACK);
        LayoutParams infoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        infoParams.setMargins(dp(4), dp(4), dp(6), dp(4));
        addView(mInfoView, infoParams);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square cells
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /** Shows the item; thumbnailSize is the thumbnail's side in pixels. */
    public void bindMedia(Item item, int thumbnailSize) {
        SelectionSpec spec = SelectionSpec.getInstance();
        Drawable placeholder = new ColorDrawable(0xFFE0E0E0);
        if (item.isGif()) {
            spec.imageEngine.loadGifThumbnail(getContext(), thumbnailSize, placeholder, mThumbnail, item.getContentUri());
            mInfoView.setText("GIF");
            mInfoView.setVisibility(VISIBLE);
        } else {
            spec.imageEngine.loadThumbnail(getContext(), thumbnailSize, placeholder, mThumbnail, item.getContentUri());
            if (item.isVideo()) {
                mInfoView.setText(DateUtils.formatElapsedTime(item.duration / 1000));
                mInfoView.setVisibility(VISIBLE);
            } else {
                mInfoView.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows whether the item is picked: its pick number when countable (num is
     * SelectedItemCollection.UNCHECKED when not picked), a tick otherwise.
     */
    public void setCheckState(boolean countable, boolean checked, int num) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setStroke(dp(1.5f), Color.WHITE);
        if (checked) {
            circle.setColor(0xFF1E8AE8);
            mCheckView.setText(countable ? String.valueOf(num) : "\u2713");
        } else {
            circle.setColor(0x33000000);
            mCheckView.setText("");
        }
        mCheckView.setBackground(circle);
    }

    /** A check that cannot be used (the limit is reached) is dimmed. */
    public void setCheckEnabled(boolean enabled) {
        mCheckView.setAlpha(enabled ? 1f : 0.5f);
        mThumbnail.setAlpha(enabled ? 1f : 0.6f);
    }

    public View getCheckView() {
        return mCheckView;
    }

    public View getThumbnailView() {
        return mThumbnail;
    }
}

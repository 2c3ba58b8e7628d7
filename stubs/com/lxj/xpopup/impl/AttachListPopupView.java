// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): the list popup that
// XPopup.Builder.asAttachList builds by an anchor: one row per string, with an optional icon, in a
// scrolling column; picking a row tells the OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachListPopupView extends AttachPopupView {

    private final LinearLayout rows;
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context) {
        super(context);
        // Rows are plain TextViews in a ScrollView, built straight away by setStringData, whereas
        // XPopup's list popup shows its items in a RecyclerView.
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        attachPopupContainer.addView(scroll, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The rows' texts and, when not null, an icon resource for each row (0 for none). */
    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        buildRows();
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected Drawable getPopupBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(XPopupUtils.dp2px(getContext(), 6));
        return background;
    }

    private void buildRows() {
        rows.removeAllViews();
        if (data == null) {
            return;
        }
        Context context = getContext();
        int padH = XPopupUtils.dp2px(context, 8);
        int padV = XPopupUtils.dp2px(context, 10);
        TypedValue pressed = new TypedValue();
        boolean hasPressed = context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, pressed, true);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            row.setGravity(Gravity.CENTER);
            row.setPadding(padH, padV, padH, padV);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(padH);
            }
            if (hasPressed && pressed.resourceId != 0) {
                row.setBackgroundResource(pressed.resourceId);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                    if (popupInfo.autoDismiss) {
                        dismiss();
                    }
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}

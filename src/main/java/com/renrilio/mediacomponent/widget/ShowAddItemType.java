/*
 * An attach popup, anchored to a view, that offers four media types and reports the picked one as
 * an int: 1 photo, 2 video, 3 text, 4 tracks. Its background drawable changes with the side it
 * opens on. initPopupContent sets default offsets and the background before sizing and
 * positioning. Click handlers are wired in onCreate and forward to the listener set by
 * setOnMediaChoiceClick.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renrilio.mediacomponent.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ShowAddItemType extends AttachPopupView implements View.OnClickListener {

    @Override
    protected int getImplLayoutId() {
        return R.layout.media_layout_add_item_type;
    }

    public ShowAddItemType(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Drawable getPopupBackground() {
        // isShowUpToTarget selects the drawable for a popup shown above its anchor; otherwise the
        // below-anchor drawable is used.
        if (isShowUpToTarget()){
            return getResources().getDrawable(R.drawable.common_release_content_add_dialogs_bj_up);
        }else {
            return getResources().getDrawable(R.drawable.common_release_content_add_dialogs_bj);
        }
    }

    /**
     * Maps the same four item ids to the same type numbers as the handlers set in onCreate.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_photo) {
            if (mediaChoiceListener != null) {
                mediaChoiceListener.onChoice(1);
            }
        } else if (v.getId() == R.id.add_video) {
            if (mediaChoiceListener != null){
                mediaChoiceListener.onChoice(2);
            }
        } else if (v.getId() == R.id.add_text) {
            if (mediaChoiceListener != null){
                mediaChoiceListener.onChoice(3);
            }
        } else if (v.getId() == R.id.add_tracks) {
            if (mediaChoiceListener != null){
                mediaChoiceListener.onChoice(4);
            }
        }
    }

    public interface MediaChoiceListener{
        void onChoice(int type);
    }

    @Override
    protected void initPopupContent() {
        // With no anchor view and no touch point there is nothing to attach to, so setup fails
        // early.
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or touchPoint must not be null for AttachPopupView ！");
        }

        // Zero means not set: an offsetY of 0 becomes a 4dp vertical offset (12px at density 3)
        // and an offsetX of 0 stays 0, so an explicit zero offsetY cannot be requested.
        if (popupInfo.offsetY == 0) defaultOffsetY = XPopupUtils.dp2px(getContext(), 4f);
        else defaultOffsetY = popupInfo.offsetY;
        if (popupInfo.offsetX == 0) defaultOffsetX = XPopupUtils.dp2px(getContext(), 0f);
        else defaultOffsetX = popupInfo.offsetX;

        // The background is applied only when no shadow background was requested.
        if (!popupInfo.hasShadowBg) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (getPopupBackground() == null) {
                    attachPopupContainer.setBackgroundColor(Color.WHITE);
                } else {
                    attachPopupContainer.setBackgroundDrawable(getPopupBackground());
                }
            } else {
                // Before API 21, an impl view without its own background gets the library's shadow
                // drawable, and both offsets shrink by bgDrawableMargin.
                if (getPopupImplView().getBackground() == null) {
                    defaultOffsetX -= bgDrawableMargin;
                    defaultOffsetY -= bgDrawableMargin;
                    attachPopupContainer.setBackgroundResource(R.drawable._xpopup_shadow);
                } else {
                    attachPopupContainer.setBackgroundDrawable(getPopupBackground());
                }
            }
        }

        // Size limits are applied first and doAttach runs in the callback, so positioning uses the
        // measured size.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(),
                getMaxHeight(), new Runnable() {

                    @Override
                    public void run() {
                        doAttach();
                    }
                });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each handler calls the listener without a null check, so setOnMediaChoiceClick must be
        // called before an item is tapped.
        findViewById(R.id.add_photo).setOnClickListener(v -> {
            mediaChoiceListener.onChoice(1);
        });
        findViewById(R.id.add_video).setOnClickListener(v -> {
            mediaChoiceListener.onChoice(2);
        });
        findViewById(R.id.add_text).setOnClickListener(v -> {
            mediaChoiceListener.onChoice(3);
        });
        findViewById(R.id.add_tracks).setOnClickListener(v -> {
            mediaChoiceListener.onChoice(4);
        });
    }

    MediaChoiceListener mediaChoiceListener;

    public void setOnMediaChoiceClick(MediaChoiceListener mediaChoiceListener) {
        this.mediaChoiceListener = mediaChoiceListener;
    }
}

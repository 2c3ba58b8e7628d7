/*
 * Shows a popup attached to an anchor view or touch point, holding one radio-styled button per tag
 * with an optional left icon taken from the normal or selected icon arrays. The buttons are built
 * into tag_layout in onCreate() from tags and selectedIndex, and setCurrentSelected() rebuilds
 * them. A click reports the button's position to FilterClickCallback. initPopupContent() sets the
 * container background and offsets, then sizes the content and positions it.
 */
package com.renrilio.goskibase.widget.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.callback.FilterClickCallback;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ShareFilterPopupView extends AttachPopupView {

    private LinearLayout tagLayout;
    private String[] tags;
    /**
     * Read at the same index as tags; a tag with no entry here gets no icon.
     */
    private int[] normalIcons;
    /**
     * Read only for the button at selectedIndex, and only when normalIcons also covers that index.
     */
    private int[] selectedIcons;
    private FilterClickCallback selectedListener;
    /**
     * Starts at 0, so the first tag is checked until setCurrentSelected() says otherwise.
     */
    private int selectedIndex;

    public ShareFilterPopupView(Context context, String[] tags, int[] normal, int[] select) {
        super(context);
        this.tags = tags;
        normalIcons = normal;
        selectedIcons = select;
        selectedIndex = 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_share_filter_popupview;
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.common_popup_view_mask);
    }

    @Override
    protected void initPopupContent() {
        // Construction fails when both popupInfo.getAtView() and popupInfo.touchPoint are null.
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null)
            throw new IllegalArgumentException("atView() or touchPoint must not be null for AttachPopupView ！");

        // A zero offsetY or offsetX falls back to dp2px(context, 4) or dp2px(context, 0).
        defaultOffsetY = popupInfo.offsetY == 0 ? XPopupUtils.dp2px(getContext(), 4) : popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX == 0 ? XPopupUtils.dp2px(getContext(), 0) : popupInfo.offsetX;

        // The container background is set only when the popup has no shadow background.
        if (!popupInfo.hasShadowBg) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (getPopupBackground() == null) {
                    attachPopupContainer.setBackgroundColor(Color.WHITE);
                } else {
                    attachPopupContainer.setBackgroundDrawable(getPopupBackground());
                }
            } else {
                // Below Lollipop, with no background on the impl view, the offsets are reduced by bgDrawableMargin
                // before the shadow resource is applied.
                if (getPopupImplView().getBackground() == null) {
                    defaultOffsetX -= bgDrawableMargin;
                    defaultOffsetY -= bgDrawableMargin;
                    attachPopupContainer.setBackgroundResource(R.drawable._xpopup_shadow);
                } else {
                    attachPopupContainer.setBackgroundDrawable(getPopupBackground());
                }
            }
        }
        // doAttach() runs only from the callback handed to applyPopupSize, not inline.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });
    }

    /**
     * Before onCreate() has run, this only stores the index and looks up the layout. The buttons are
     * built later with that index. Afterwards, all buttons are rebuilt. The listener is not
     * notified.
     */
    public void setCurrentSelected(int index) {
        this.selectedIndex = index;
        if (tagLayout != null) {
            this.tagLayout.removeAllViews();
            // With null tags the layout is left empty after removeAllViews().
            if (tags != null) {
                this.addTagButtons();
            }
        } else {
            this.tagLayout = (LinearLayout) this.findViewById(R.id.tag_layout);
        }
    }

    public void setSelectedListener(FilterClickCallback callback) {
        this.selectedListener = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tagLayout = (LinearLayout) this.findViewById(R.id.tag_layout);
        if (tags == null) {
            return;
        }
        addTagButtons();
    }

    /**
     * Each button is 40dp tall and wraps its width. A click only reports the position;
     * selectedIndex and the other buttons are not changed here, so moving the checked state is
     * left to setCurrentSelected().
     */
    private RadioButton createTagButton(final int position, String title, int tagimg, boolean isSelected) {
        RadioButton radioButton = new RadioButton(this.getContext());
        int height = CommonUtils.dp2px(getContext(), 40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height);
        radioButton.setLayoutParams(params);
        radioButton.setTextColor(getContext().getResources().getColorStateList(R.color.common_text_blue_grey));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setChecked(isSelected);
        // Removes the radio circle, leaving only text and icon.
        radioButton.setButtonDrawable(null);
        // A zero resource id, as passed by addTagButtons() when no icon applies, means no icon.
        if (tagimg != 0) {
            radioButton.setCompoundDrawablePadding(CommonUtils.dp2px(getContext(), 10));
            Drawable drawable = getResources().getDrawable(tagimg);
            int w = CommonUtils.dp2px(getContext(), 16);
            int h = w;
            // setCompoundDrawables() uses the drawable's own bounds, so they are set to a 16dp
            // square first.
            drawable.setBounds(0, 0, w, h);
            radioButton.setCompoundDrawables(drawable, null, null, null);
        }
        radioButton.setText(title);
        radioButton.setOnClickListener(view -> {
            if (selectedListener != null) {
                selectedListener.onFilterClick(position);
            }
        });
        return radioButton;
    }

    private void addTagButtons() {
        // Example with three tags, two normal icons, one selected icon and selectedIndex 1: button
        // 0 gets normalIcons[0], button 1 gets normalIcons[1] because selectedIcons has no index
        // 1, and button 2 gets no icon.
        for (int i = 0; i < tags.length; i++) {
            int icon = 0;
            if(i < normalIcons.length) {
                if(i == selectedIndex && i < selectedIcons.length) {
                    icon = selectedIcons[i];
                } else {
                    icon = normalIcons[i];
                }
            }
            this.tagLayout.addView(createTagButton(i, tags[i], icon, i == selectedIndex));
        }
    }
}

/*
 * Text label for a tag bean that shows its display name with a left icon chosen by tag type and
 * reports clicks with that bean. The constructor applies a fixed style of 12 sp blue centred text
 * and a 15 dp right margin.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.share.TagBean;

/**
 * tag类型标签View
 */

public class TagView extends AppCompatTextView {
    /**
     * Bean reported on click; it is null until setTagInfo runs.
     */
    private TagBean tagInfo;

    public TagView(Context context) {
        super(context);
        initStyle();
    }

    private void initStyle() {
        setTextColor(getResources().getColor(R.color.common_text_blue_darkblue));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = Utils.dp2px(getContext(), 15);
        setLayoutParams(params);
    }

    /**
     * A null listener leaves click handling unchanged. The bean is read when the click happens, so
     * a later setTagInfo changes what gets reported.
     */
    public void setOnTagClickListener(final OnTagClickListener onTagClickListener) {
        if (onTagClickListener != null)
            setOnClickListener(v -> onTagClickListener.onTagClick(tagInfo));
    }

    public void setTagInfo(TagBean tagInfo) {
        this.tagInfo = tagInfo;
        setText(tagInfo.getShowName());
        // A Dr value of "100" always uses the common icon. Otherwise activity tags use type 0 and
        // all others use type 6.
        if ("100".equals(tagInfo.getDr())) {
            setTagType(6);
        } else {
            setTagType(tagInfo.isActivityTag() ? 0 : 6);
        }
    }

    /**
     * Only types 6, 0 and 3 map to an icon, and any other type throws. The icon is drawn at its
     * intrinsic size with 2 dp padding.
     */
    public void setTagType(int type) {
        int resId = 0;
        switch (type) {
            case 6:
                resId = R.mipmap.common_common_tag;
                break;
            case 0:
                resId = R.mipmap.common_other_content_tour;
                break;
            case 3:
                resId = R.mipmap.common_other_location;
                break;
        }
        if (resId == 0)
            throw new RuntimeException("cannot set unkown tag type");

        Drawable leftDraw = getResources().getDrawable(resId, null);
        if (leftDraw != null) {
            setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, null, null);
            setCompoundDrawablePadding(Utils.dp2px(getContext(), 2));
        }
    }
}

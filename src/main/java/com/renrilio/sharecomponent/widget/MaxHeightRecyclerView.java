/*
 * RecyclerView that can cap its height from an xml maxHeight attribute: the two attribute-taking
 * constructors read the attribute, and onMeasure swaps the height spec for an AT_MOST cap when the
 * value is positive.
 */
package com.renrilio.sharecomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    /**
     * Apply xml attributes and styles to this view
     *
     * @param context  context to grab theme from
     * @param attrs    xml attributes
     */

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);

        // The current value, 0, is the default; match_parent or wrap_content come back negative,
        // so, like a missing attribute, they leave the height uncapped.
        maxHeight = styledAttributes.getLayoutDimension(R.styleable.maxHeight_RecyclerView_maxHeight, maxHeight);

        styledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, with maxHeight 300 and an incoming EXACTLY 1000 spec, the list is measured
        // with AT_MOST 300, so short content stays short and long content stops at 300.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
}

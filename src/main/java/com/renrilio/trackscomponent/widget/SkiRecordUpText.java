/*
 * Vertical record block with a main value, an optional sub value, a unit and a caption, coloured
 * from XML attributes. The constructor reads the attributes into fields and only then calls
 * initView. initView inflates the layout and copies those fields onto the child views, so the two
 * steps cannot be swapped. Setting either value later also makes the unit visible.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.widget.text.AutoScaleTextView;
import com.renrilio.trackscomponent.R;

public class SkiRecordUpText extends LinearLayout {
    private TextView numberView;
    private TextView subNumberView;
    private TextView unitView;
    private CharSequence unitText;
    private CharSequence flagText;
    private boolean unitVisible = false;
    private int textColor;
    private int flagTextColor;
    private int unitTextColor;

    public SkiRecordUpText(Context context) {
        this(context, null);
    }

    public SkiRecordUpText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkiRecordUpText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes every colour stays 0 (transparent), the unit and caption text stay
        // null, and the unit starts hidden.
        if (attrs != null) {
            // Resources.obtainAttributes reads only values written on the tag itself, without
            // theme or style resolution, so defStyleAttr does not affect these values.
            TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.tracks_SkiRecordTextLayout);
            textColor = typedArray.getColor(R.styleable.tracks_SkiRecordTextLayout_skiRecordTextColor, Color.parseColor("#000000"));
            flagTextColor = typedArray.getColor(R.styleable.tracks_SkiRecordTextLayout_skiRecordFlagTextColor, Color.parseColor("#9B9FAA"));
            unitTextColor = typedArray.getColor(R.styleable.tracks_SkiRecordTextLayout_skiRecordUnitTextColor, Color.parseColor("#32ffffff"));
            typedArray.getDrawable(R.styleable.tracks_SkiRecordTextLayout_skiRecordFlagImg);
            unitText = typedArray.getText(R.styleable.tracks_SkiRecordTextLayout_skiRecordUnit);
            typedArray.getText(R.styleable.tracks_SkiRecordTextLayout_skiRecordSubUnit);
            flagText = typedArray.getText(R.styleable.tracks_SkiRecordTextLayout_skiRecordFlag);
            unitVisible = typedArray.getBoolean(R.styleable.tracks_SkiRecordTextLayout_skiRecordUnitVisibility, false);
            typedArray.recycle();
        }
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_layout_ski_record_up_text, this);
        setOrientation(LinearLayout.VERTICAL);
        numberView = findViewById(R.id.ski_number);
        numberView.setTextColor(textColor);
        subNumberView=findViewById(R.id.ski_sub_number);
        subNumberView.setTextColor(textColor);

        unitView = findViewById(R.id.ski_number_unit);
        unitView.setText(unitText);
        unitView.setTextColor(unitTextColor);
        unitView.setVisibility(unitVisible ? VISIBLE : GONE);

        AutoScaleTextView flagView = findViewById(R.id.ski_info_text);
        flagView.setText(flagText);
        flagView.setTextColor(flagTextColor);
        // The caption gets a fixed height of 15dp, converted to pixels for the current density,
        // while its width wraps the text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(getContext(), 15));
        flagView.setGravity(Gravity.CENTER_HORIZONTAL);
        flagView.setLayoutParams(layoutParams);
    }

    /**
     * 设置单位的显示与隐藏
     *
     * @param visibility 为true的时候显示
     */
    private void setUnitVisibility(boolean visibility) {
        // Stores the flag as well as applying it; the null check lets it run even before initView
        // has found the unit view.
        this.unitVisible = visibility;
        if (unitView != null)
            unitView.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 设置主数据
     * @param recordText 主数据内容
     */
    public void setRecordResult(String recordText) {
        // Showing a main value forces the unit visible regardless of the skiRecordUnitVisibility
        // attribute, and nothing in this class hides it again.
        if (numberView != null) {
            numberView.setText(recordText);
            setUnitVisibility(true);
        }
    }

    /**
     * 设置子数据
     */
    public void setSubRecordResult(String subText) {
        if (subNumberView != null) {
            // Each call makes the sub value visible, so until the first call its visibility is
            // whatever the layout declares.
            subNumberView.setVisibility(View.VISIBLE);
            subNumberView.setText(subText);
            setUnitVisibility(true);
        }
    }
}

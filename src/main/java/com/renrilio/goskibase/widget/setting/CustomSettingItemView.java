/*
 * Builds one settings row from XML attributes and forwards what the user does on it to a
 * CustomSettingItemListener. The two-argument constructor inflates the row layout, reads the
 * styled attributes and chooses which trailing control to show: a "more" arrow that makes the
 * whole row clickable, one or two radio buttons, or a switch. The view registers itself as the
 * click, switch and radio-group listener, and each callback passes this row to the stored listener
 * if one has been set. Public setters later change the switch, the radio choice and the subtitle
 * through the views found during inflation.
 */
package com.renrilio.goskibase.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class CustomSettingItemView extends FrameLayout implements View.OnClickListener, SwitchView.OnSwitchStateChangeListener, RadioGroup.OnCheckedChangeListener {

    private CustomSettingItemListener listener;

    TextView titleView;
    SwitchView switchView;
    ImageView showMoreView;
    RadioButton leftRadioButton;
    RadioButton rightRadioButton;
    RadioGroup radioGroup;
    TextView subTitleView;
    FrameLayout settingItemLayout;

    public CustomSettingItemView(Context context) {
        super(context);
        initAttributes(null);
    }

    public CustomSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {

        // Without attributes the layout is not inflated and every view field stays null, while the
        // public methods other than the listener setter dereference those fields.
        if (attrs == null)
            return;

        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_custom_setting_item, this);

        // Every attribute is copied into a local before recycle, because the TypedArray must not
        // be read after it is recycled.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.common_customsetting);
        // showMore defaults to true, so a row that sets no showMore attribute takes the arrow
        // branch and never sets up radio buttons or a switch.
        boolean showMore = typedArray.getBoolean(R.styleable.common_customsetting_showMore, true);
        String title = typedArray.getString(R.styleable.common_customsetting_title);
        String subTitle = typedArray.getString(R.styleable.common_customsetting_sub_title);
        Drawable backgroud = typedArray.getDrawable(R.styleable.common_customsetting_backgound);
        String leftText = typedArray.getString(R.styleable.common_customsetting_left_text);
        String rightText = typedArray.getString(R.styleable.common_customsetting_right_text);

        boolean titleBold = typedArray.getBoolean(R.styleable.common_customsetting_title_bold, false);
        // A color of 0 is treated as unset, so fully transparent black can never be applied as the
        // title color.
        int titleColor = typedArray.getInteger(R.styleable.common_customsetting_title_color, 0);

        boolean defaultCheck = typedArray.getBoolean(R.styleable.common_customsetting_default_check, true);

        typedArray.recycle();

        titleView = (TextView) findViewById(R.id.item_title);
        if (title != null)
            titleView.setText(title);
        subTitleView = (TextView) findViewById(R.id.item_sub_title);
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        }
        switchView = (SwitchView) findViewById(R.id.swich_view);
        showMoreView = (ImageView) findViewById(R.id.show_more);
        leftRadioButton = (RadioButton) findViewById(R.id.left_button);
        rightRadioButton = (RadioButton) findViewById(R.id.right_button);
        radioGroup = (RadioGroup) findViewById(R.id.radio_layout);
        // The group listener is registered even when the group stays hidden.
        radioGroup.setOnCheckedChangeListener(this);
        settingItemLayout = (FrameLayout)findViewById(R.id.setting_item);

        if(backgroud != null)
            settingItemLayout.setBackground(backgroud);

        if(titleBold)
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        if(titleColor != 0)
            titleView.setTextColor(titleColor);

        if (showMore) {
            showMoreView.setVisibility(VISIBLE);
            // At construction only this branch makes the whole row clickable, routing taps to
            // onClick.
            setOnClickListener(this);
        } else {
            // Without the "more" arrow the item shows radio buttons if texts are given, otherwise a switch
            if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
                leftRadioButton.setText(leftText);
                rightRadioButton.setText(rightText);
                // With both texts given, defaultCheck true selects the left button and false
                // selects the right one.
                leftRadioButton.setChecked(defaultCheck);
                rightRadioButton.setChecked(!defaultCheck);
                radioGroup.setVisibility(VISIBLE);
            } else {
                // With only one text, that button is checked and the other is gone, so the group
                // can only report the visible side.
                if (!TextUtils.isEmpty(leftText)) {
                    leftRadioButton.setText(leftText);
                    leftRadioButton.setChecked(true);
                    leftRadioButton.setVisibility(VISIBLE);
                    rightRadioButton.setVisibility(GONE);
                    radioGroup.setVisibility(VISIBLE);
                }else if (!TextUtils.isEmpty(rightText)){
                    rightRadioButton.setText(rightText);
                    rightRadioButton.setChecked(true);
                    leftRadioButton.setVisibility(GONE);
                    rightRadioButton.setVisibility(VISIBLE);
                    radioGroup.setVisibility(VISIBLE);
                }
                else {
                    // The switch listener is attached only in this branch.
                    switchView.setOnSwitchStateChangeListener(this);
                    switchView.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setOnItemClicListener(CustomSettingItemListener l) {
        // A null argument is ignored, so an existing listener cannot be cleared through this
        // method.
        if (l != null)
            listener = l;
    }

    @Override
    public void onSwitchStateChanged(boolean on) {
        if (listener != null)
            listener.onSwitchStatusChange(this, on);
    }

    public boolean getSwitchStatus() {
        return switchView.isOn();
    }

    public void setSwitchStatus(boolean on) {
        // The switch is shown and the arrow hidden before the state is set, even on a row built in
        // arrow mode.
        switchView.setVisibility(VISIBLE);
        showMoreView.setVisibility(GONE);
        switchView.setOn(on);
    }
    public void setSwithViewEnable(boolean enable){
        switchView.setEnabled(enable);
        // Disabling the switch also makes the row clickable, so taps reach onItemClickListener;
        // enabling it again leaves that click listener in place.
        if (!enable){
            setOnClickListener(CustomSettingItemView.this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The result is true only for the left button's id; the right button, or -1 when the group
        // is cleared, gives false.
        if (listener != null)
            listener.onRadioStatusChange(this, checkedId == R.id.left_button);
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onItemClickListener(this);
    }

    /**
     * true checks the left button and false the right one, matching the default_check attribute.
     */
    public void setDefaultCheck(boolean check) {
        leftRadioButton.setChecked(check);
        rightRadioButton.setChecked(!check);
    }

    public void setItemSubTitle(String subTitle) {
        // A null or empty subtitle is ignored, keeping the earlier text and visibility.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        }
    }
}

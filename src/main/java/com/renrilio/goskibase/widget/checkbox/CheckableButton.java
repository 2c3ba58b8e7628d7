/*
 * A FrameLayout that inflates a text-and-image layout and shows one of three states: 0 off, 1 on
 * and 2 third. The XML constructor copies styled attributes into fields, then initView2 inflates
 * the views, applies hideFlag and calls setChecked with the stored status to draw it. setChecked
 * picks the text, text color, background and flag image from those fields. Setters only store
 * values, which appear on the next setChecked call. The one-argument constructor leaves every
 * field at its Java default, so the off state shows the fallback background and the default off
 * flag.
 */
package com.renrilio.goskibase.widget.checkbox;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class CheckableButton extends FrameLayout {

    private TextView checkText;
    private ImageView flagImage;

    /**
     * textOnThird is the label for status 2, read from the textOnThr attribute.
     */
    private CharSequence textOn, textOnThird;
    private CharSequence textOff;
    // checked: 0, none, 1 checked, 2 third status
    private int checkedStatus;

    private int textColorOn;
    private int textColorOff;

    private Drawable flagOnDrawable;
    private Drawable flagOnThird;
    private Drawable flagOffDrawable;

    /**
     * Layout resource ids, where 0 means the attribute was absent and setChecked uses a built-in
     * rounded background instead.
     */
    private int backgroundOn;
    private int backgroundOff;

    /**
     * hideFlag decides whether the flag is visible, while hideHeadFlag makes setChecked skip every
     * flag update, so the image stays as initView2 left it.
     */
    private boolean hideFlag, hideHeadFlag;

    public CheckableButton(Context context) {
        super(context);
        initView2();
    }

    /**
     * Both views must be looked up before setChecked runs, because setChecked uses checkText and
     * flagImage.
     */
    private void initView2() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_checkable_button, this, true);

        checkText = (TextView) findViewById(R.id.check_text);
        flagImage=findViewById(R.id.image_flag);
        if(hideFlag){
            flagImage.setVisibility(GONE);
        }else {
            flagImage.setVisibility(VISIBLE);
        }

        setChecked(checkedStatus);
        Log.d("CheckableButton", "initView()");
    }

    /**
     * Statuses 1 and 2 both count as checked. For example, status 2 returns true, and 0 or -1
     * return false.
     */
    public boolean isChecked() {
        return checkedStatus > 0;
    }

    @SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
    public void setChecked(int status) {
        Log.d("CheckableButton","setChecked()checkedStatus:"+status);
        checkedStatus = status;
        if (status == 2) {
            checkText.setText(textOnThird);
            checkText.setTextColor(textColorOn);

            if (backgroundOn == 0) {
                setBackgroundResource(R.drawable.common_round_corner_grey_15_nopadding_bg);
            } else {
                if (Build.VERSION.SDK_INT < 16)
                    setBackgroundResource(backgroundOn);
                else setBackgroundResource(backgroundOn);
            }

            if(!hideHeadFlag){
                if(flagOnThird==null){
                    // With no custom third drawable, the default image is shown and its visibility
                    // is restored from hideFlag. With a custom drawable, visibility is left
                    // unchanged, so a flag hidden by an earlier on state stays hidden.
                    flagImage.setVisibility(hideFlag ? GONE : VISIBLE);
                    flagImage.setImageResource(R.mipmap.common_follow_each_other);
                }else {
                    flagImage.setImageDrawable(flagOnThird);
                }
            }

        } else if (status == 1) {
            checkText.setText(textOn);
            checkText.setTextColor(textColorOn);

            if (backgroundOn == 0) {
                setBackgroundResource(R.drawable.common_round_corner_grey_15_nopadding_bg);
            } else {
                if (Build.VERSION.SDK_INT < 16)
                    setBackgroundResource(backgroundOn);
                else setBackgroundResource(backgroundOn);
            }

            if(!hideHeadFlag){
                if(flagOnDrawable!=null){
                    flagImage.setImageDrawable(flagOnDrawable);
                }else {
                    // With no on drawable, the on state hides the flag rather than showing a
                    // default image.
                    flagImage.setVisibility(GONE);
                }
            }
        } else {
            checkText.setText(textOff);
            checkText.setTextColor(textColorOff);

            if (backgroundOff == 0) {
                setBackgroundResource(R.drawable.common_round_corner_blue_15_nopadding_bg);
            } else {
                if (Build.VERSION.SDK_INT < 16)
                    setBackgroundResource(backgroundOff);
                else setBackgroundResource(backgroundOff);
            }

            // The off state shows the flag again, undoing a GONE left by an earlier on state,
            // unless the layout hides it with hideFlag.
            if(!hideHeadFlag) {
                flagImage.setVisibility(hideFlag ? GONE : VISIBLE);
                if(flagOffDrawable==null){
                    flagImage.setImageResource(R.mipmap.common_care_add);
                }else {
                    flagImage.setImageDrawable(flagOffDrawable);
                }
            }
        }

    }

    /**
     * Only stores the drawable. The shown image changes on the next setChecked(1).
     */
    public void setFlagOnDrawable(Drawable drawable) {
        this.flagOnDrawable = drawable;
    }
    /**
     * Only stores the label. The shown text changes on the next setChecked(1).
     */
    public void setFlagOnText(String text){
        textOn=text;
    }

    /**
     * Every attribute must be read before initView2, because its setChecked call uses these
     * fields to draw the starting state.
     */
    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(
                attrs, R.styleable.common_CheckableTextView, 0, 0);

        textOn = a.getText(R.styleable.common_CheckableTextView_textOn);
        textOff = a.getText(R.styleable.common_CheckableTextView_textOff);
        // The checked attribute sets the starting status, which defaults to 0 (off).
        checkedStatus = a.getInteger(R.styleable.common_CheckableTextView_checked, 0);

        backgroundOff = a.getResourceId(R.styleable.common_CheckableTextView_backgroundOff, 0);
        backgroundOn = a.getResourceId(R.styleable.common_CheckableTextView_backgroundOn, 0);

        flagOffDrawable=a.getDrawable(R.styleable.common_CheckableTextView_flagOff);
        flagOnDrawable=a.getDrawable(R.styleable.common_CheckableTextView_flagOn);

        hideFlag=a.getBoolean(R.styleable.common_CheckableTextView_hideFlag,false);
        hideHeadFlag=a.getBoolean(R.styleable.common_CheckableTextView_hideHeadFlag,false);

        textOnThird = a.getText(R.styleable.common_CheckableTextView_textOnThr);
        flagOnThird=a.getDrawable(R.styleable.common_CheckableTextView_flagOnThr);

        // read but not used
        a.getDimensionPixelSize(R.styleable.common_CheckableTextView_widthSize,50);

        // If the color attributes are absent, the off and on colors fall back to the
        // common_colorWhite and common_colorGreyText resources.
        textColorOff=a.getColor(R.styleable.common_CheckableTextView_textColorOff,getResources().getColor(R.color.common_colorWhite));
        textColorOn=a.getColor(R.styleable.common_CheckableTextView_textColorOn,getResources().getColor(R.color.common_colorGreyText));

        // Recycling must come after the last read, because the TypedArray may not be used once it
        // is returned.
        a.recycle();

        initView2();
    }
}

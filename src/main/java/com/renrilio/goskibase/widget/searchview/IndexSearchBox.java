/*
 * Draws a fixed entry bar in code: a padded outer row holding a rounded box 32 units high, with a
 * search icon and a single line of grey text that setSearchHint fills. None of its views claims
 * touches.
 */
package com.renrilio.goskibase.widget.searchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;

/**
 * The home page's search entry: a rounded grey box with a search icon and the hint text. It takes
 * no input and no taps itself, so a tap reaches the container, which opens the search screen.
 */
public class IndexSearchBox extends LinearLayout {

    private final TextView hintView;

    public IndexSearchBox(Context context) {
        this(context, null);
    }

    public IndexSearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, dp(6), pad, dp(6));
        // A clickable view would consume taps; neither this row nor its icon and text claim them.
        setClickable(false);

        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFF2F2F2"));
        bg.setCornerRadius(dp(16));
        box.setBackground(bg);

        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_search);
        box.addView(icon, new LayoutParams(dp(18), dp(18)));

        hintView = new TextView(context);
        hintView.setSingleLine(true);
        // A hint longer than the box is cut with an ellipsis at the end of its single line.
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        hintView.setTextColor(Color.parseColor("#FF999999"));
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setPadding(dp(6), 0, 0, 0);
        box.addView(hintView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // The box is full width and fixed in height. The row's padding leaves 12 units beside the
        // box and 6 above and below it.
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));
    }

    private int dp(float value) {
        return CommonUtils.dp2px(getContext(), value);
    }

    public void setSearchHint(String hint) {
        // The hint is shown as the label's text rather than as an input hint, and it keeps the
        // grey colour set at construction.
        hintView.setText(hint);
    }
}

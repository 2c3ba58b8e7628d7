/*
 * Builds custom Toasts from common_toast_layout. makeToast inflates the layout and picks the
 * background: either the toast frame tinted to one color, or a plain black rounded drawable. It
 * then shows or hides the icon, stretches the text to the screen width and pins the toast to the
 * top. errorToast and infoToast preset the icon, white text and a tint color, and always tint.
 * Every method returns the Toast without showing it, so callers still call show().
 */
package com.renrilio.goskibase.widget.g;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.goskibase.R;

/**
 * Toast工具类
 */
@SuppressLint("InflateParams")
public class ToastUtils {
    public ToastUtils() {}

    /**
     * Context.getDrawable exists from API 21; older devices fall back to the Resources form.
     */
    public static final Drawable getDrawable2(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * View.setBackground exists from API 16; older devices use setBackgroundDrawable.
     */
    public static final void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * The cast throws ClassCastException unless common_toast_frame resolves to a nine-patch.
     * SRC_IN keeps the frame's alpha shape and fills it with the given color.
     */
    public static final Drawable tintedFrame(Context context, int color) {
        NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) getDrawable2(context, R.drawable.common_toast_frame);
        ninePatchDrawable.setColorFilter(
                new PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN)
        );
        return ninePatchDrawable;

    }

    /**
     * shouldTint picks the tinted frame over the default background, and tintColor is ignored when
     * it is false. withIcon true requires a non-null icon.
     */
    public static Toast makeToast(Context context, String message, Drawable icon, int textColor, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast currentToast;
        currentToast = new Toast(context);
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.common_toast_layout, null);
        ImageView imageView = inflate.findViewById(R.id.toast_icon);
        TextView textView = inflate.findViewById(R.id.toast_text);
        setBackground(inflate, shouldTint ? tintedFrame(context, tintColor) : ToastUtils.getDrawable2(context, R.drawable.common_round_corner_black_8_bg));
        if(withIcon) {
            if(icon == null) {
                // Fails fast before any icon is applied, so a half-built toast is never returned.
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // The icon is set as the ImageView's background, not its image, so it fills the view's
            // bounds.
            setBackground(imageView, icon);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The text view is given the full screen width, which widens the whole toast layout to the
        // screen.
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(com.ashokvarma.bottomnavigation.utils.Utils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setTextColor(textColor);
        textView.setText(message);
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        currentToast.setGravity(Gravity.TOP, 0, 0);
        currentToast.setView(inflate);
        currentToast.setDuration(duration);
        return currentToast;
    }

    public static Toast errorToast(Context context, String message, int duration, boolean withIcon) {
        return makeToast(context, message, getDrawable2(context, R.drawable.common_ic_clear_white_48dp),
                textColor, errorColor, duration, withIcon, true);
    }

    public static Toast infoToast(Context context, String message, int duration, boolean withIcon) {
        // The tint is successColor, not infoColor.
        return makeToast(context, message, getDrawable2(context, R.drawable.common_ic_info_outline_white_48dp),
                textColor, successColor, duration, withIcon, true);
    }

    /**
     * These static fields come after the methods in the source, but they are still initialized
     * when the class loads, before any static method can run.
     */
    private static final int textColor = Color.parseColor("#FFFFFF");
    private static final int errorColor = Color.parseColor("#FD4C5B");
    private static final int successColor = Color.parseColor("#33C78C");
    private static final int warningColor = Color.parseColor("#FFA900");
    private static final int infoColor = Color.parseColor("#388E3C");
}

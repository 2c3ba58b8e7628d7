/*
 * Static helpers around an Android Context: createExplicitIntent asks the package manager which
 * services answer an intent and, when exactly one does, returns a copy with that component set,
 * while several other public methods delegate to it. The other helpers, for country codes, digit
 * ids and view bitmaps, stand alone.
 */
package com.renrilio.goskibase.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Turns an implicit service intent (an action only) into an explicit one naming the single
 * service of this app that answers it, as Android 5+ requires for services; plus a few small
 * helpers the same callers need.
 */
public class ExplicitIntentUtils {

    /**
     * The explicit intent, or null when no service or more than one answers the action.
     */
    public static Intent createExplicitIntent(Context context, Intent implicitIntent) {
        // The query covers matching services in every installed package, so the size check below
        // counts all of them.
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentServices(implicitIntent, 0);
        // No match and several matches are treated alike: the caller gets null and has to handle
        // it.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        ComponentName component = new ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
        // The copy keeps the original's action, extras and other fields, and the original intent
        // itself is left unchanged.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * This and the following methods return createExplicitIntent's result unchanged.
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        return createExplicitIntent(context, implicitIntent);
    }

    public static Intent toExplicitIntent(Context context, Intent implicitIntent) {
        return createExplicitIntent(context, implicitIntent);
    }

    public static Intent resolveExplicitIntent(Context context, Intent implicitIntent) {
        return createExplicitIntent(context, implicitIntent);
    }

    public static Intent resolveIntent(Context context, Intent implicitIntent) {
        return createExplicitIntent(context, implicitIntent);
    }

    /**
     * Country codes are kept as "+86": a missing plus sign is added, blanks are trimmed.
     */
    public static String normalizeCountryCode(String countryCode) {
        if (countryCode == null) {
            return null;
        }
        String code = countryCode.trim();
        // Trimming happens first, so "  86 " becomes "+86", while a blank string stays empty
        // instead of becoming "+".
        if (code.isEmpty() || code.startsWith("+")) {
            return code;
        }
        return "+" + code;
    }

    /**
     * The user id carried in a chat key: its digits, or 0 when it has none.
     */
    public static long parseUserId(String guk) {
        if (TextUtils.isEmpty(guk)) {
            return 0;
        }
        // Every non-digit is dropped and the remaining digits joined, so "u12a34" gives 1234.
        String digits = guk.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Draws a view into a bitmap, measuring and laying it out first when it was never attached.
     */
    public static Bitmap viewToBitmap(View view) {
        // A zero width or height is taken to mean a view that was never laid out; it is measured
        // with no constraint, so it takes its content's size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps both sides at least 1 because createBitmap rejects zero sizes, so a view
        // with no content yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

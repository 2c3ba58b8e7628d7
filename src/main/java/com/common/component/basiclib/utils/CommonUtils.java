/*
 * Static helpers for unit conversion, text formatting, version and package queries, and parsing
 * small strings. Most methods depend only on their arguments and the Context they are given; the
 * only state is lastClickTime, which every isFastDoubleClick caller shares. The version helpers
 * build on each other: isSystemVersionSupported compares version codes from getVersionCodeString
 * when both sides have one. Otherwise it falls back to isVersionNewer, which compares names part
 * by part through compareVersions and versionPart. parseResolution returns the same "WxH" form
 * that scaleByAspectRatio reads.
 */
package com.common.component.basiclib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 通用工具类
 * <p>
 * Unit conversion, number, size and time formatting, version and package checks, and parsing of
 * the small strings the server sends (query strings, tags, image sizes). Numbers are formatted
 * with a '.' decimal point whatever the device language, since some results are parsed again.
 */
public class CommonUtils {

    /** Two taps closer than this count as a double tap. */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Anchored at both ends, so the whole string must be "1", then a digit from 3 to 9, then nine
     * more digits; a 12-digit string or one with spaces fails.
     */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A first digit from 1 to 9 plus 4 to 10 more gives 5 to 11 digits; a string starting with 0
     * fails at its first character.
     */
    private static final Pattern QQ_NUMBER = Pattern.compile("^[1-9]\\d{4,10}$");
    /** A size in a file name, "name_1080x720.jpg". */
    private static final Pattern RESOLUTION_IN_NAME = Pattern.compile("_(\\d+)x(\\d+)(?:\\.\\w+)?$");
    /**
     * Matches only the bare "WxH" form with nothing around it; scaleByAspectRatio trims spaces
     * first.
     */
    private static final Pattern RESOLUTION = Pattern.compile("^(\\d+)x(\\d+)$");

    /**
     * One value for the whole app, so a tap on one view followed quickly by a tap on another also
     * counts as fast.
     */
    private static long lastClickTime;

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * One decimal, rounded half up, e.g. 12.345f gives "12.3" and 0.96f gives "1.0".
     */
    public static String formatFloatOneDecimal(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * One decimal, rounded half up, e.g. 4.25 gives "4.3".
     */
    public static String formatDecimalOneDigit(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * At most two decimals and no trailing zeros, e.g. 12.0 gives "12", 12.5 gives "12.5" and
     * 0.12345 gives "0.12".
     */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * A float without exponent and trailing zeros, e.g. 1850.0f gives "1850" and 1850.5f gives
     * "1850.5".
     */
    public static String floatToString(float value) {
        // BigDecimal cannot represent NaN or infinity, so these print as "0" instead of throwing.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0";
        }
        // Float.toString gives the shortest decimal that reads back as the same float, so 0.1f
        // becomes "0.1" rather than its longer binary value. Stripping zeros turns 1850.0 into
        // 1.85E+3, which toPlainString prints as "1850".
        BigDecimal decimal = new BigDecimal(Float.toString(value)).stripTrailingZeros();
        // Zero, including -0.0f, always prints as "0".
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * A count as shown on the app's counters: as is below 10 000, otherwise in units of ten
     * thousand ("w") with one decimal, e.g. 9999 gives "9999", 12345 gives "1.2w" and 20000 gives
     * "2w".
     */
    public static String formatCount(long count) {
        // Negative counts meet the same threshold through Math.abs, so -12345 gives "-1.2w".
        if (Math.abs(count) < 10000) {
            return String.valueOf(count);
        }
        // Rounding can reach the next whole number: 99999 is 9.9999, which formats as "10.0" and
        // ends as "10w".
        String value = String.format(Locale.US, "%.1f", count / 10000.0);
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        return value + "w";
    }

    /**
     * A length of time in seconds as "mm:ss", or "h:mm:ss" from one hour on, e.g. 75 gives
     * "01:15" and 3725 gives "1:02:05". Fractions of a second are dropped.
     */
    public static String formatDuration(double seconds) {
        // Negative values and NaN fail the test and count as 0, giving "00:00".
        long total = seconds > 0 ? (long) seconds : 0;
        long hours = total / 3600;
        // For 3725: the hours are 1, and the remaining 125 seconds give 2 minutes and 5 seconds.
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A video length in seconds as "mm:ss" (minutes keep counting past the hour), e.g. 95 gives
     * "01:35".
     */
    public static String formatTimeSeconds(int seconds) {
        int total = Math.max(seconds, 0);
        // Minutes are not capped at 59, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * A byte count in the largest fitting unit with one decimal, e.g. 532 gives "532B", 2048
     * gives "2.0KB" and 3500000 gives "3.3MB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            // Negative counts show as "0B".
            return Math.max(bytes, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        // Always divides at least once, since bytes is at least 1024 here. 3500000 / 1024 is about
        // 3418, still 1024 or more, so one more division gives 3.34 in MB. The loop stops at TB,
        // so larger values stay in TB with more digits.
        do {
            size /= 1024;
            unit++;
        } while (size >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.1f", size) + units[unit];
    }

    /**
     * The value of a key in a "k1=v1&k2=v2" string (anything up to a '?' is skipped). Values are
     * taken as they are, not URL-decoded. Null when the key is absent.
     */
    public static String getQueryParameter(String key, String data) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return null;
        }
        String query = data;
        // Only the first '?' counts; any later one stays part of the query.
        int question = query.indexOf('?');
        if (question >= 0) {
            query = query.substring(question + 1);
        }
        // Pairs are scanned in order and the first match wins, so for key "a", "a=1&a=2" gives
        // "1". Empty pieces from "&&" never match, because key is not empty.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                // A key without '=' gives "". The value is split off at the first '=' only, so
                // "t=a=b" gives "a=b" for key "t".
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return null;
    }

    /**
     * A tag without its leading type symbol: "!" (circle), "#" (topic) or "@" (user), e.g.
     * "#powder" gives "powder". Null gives "".
     */
    public static String removePrefixSymbol(String tag) {
        if (tag == null) {
            return "";
        }
        // Only one leading symbol is removed: "##ski" gives "#ski".
        if (tag.length() > 0) {
            char first = tag.charAt(0);
            if (first == '!' || first == '#' || first == '@') {
                return tag.substring(1);
            }
        }
        return tag;
    }

    /**
     * True for a second tap within half a second of the previous one, so a handler can ignore
     * it.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The time is updated on every call, even a fast one, so a steady series of taps 300 ms
        // apart is reported as fast after the first tap.
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE_NUMBER.matcher(number).matches();
    }

    /**
     * A QQ-style number: 5 to 11 digits, not starting with 0.
     */
    public static boolean isQqNumber(String number) {
        return number != null && QQ_NUMBER.matcher(number).matches();
    }

    /**
     * True when some activity can handle the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities in the default category, which are the ones an
        // implicit startActivity can reach.
        List<?> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags of 0 ask for nothing beyond whether the package exists; NameNotFoundException
            // from the lookup is what means it is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when a service of this app with the given class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE lifts the limit on how many services are listed, so none is left out.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the user lets the app post notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The app's version name, e.g. "4.0.1"; "" when unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The app's version code as text; "" when unknown.
     */
    public static String getVersionCodeString(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return "";
        }
        // getLongVersionCode exists from API 28 and includes the major part of the code; older
        // devices only have the int versionCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return String.valueOf(info.getLongVersionCode());
        }
        return String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when the remote version is newer than the local one. Versions are compared part by
     * part as numbers ("4.10.0" is newer than "4.9.2"); a missing part counts as 0 and any
     * non-digits in a part are ignored.
     */
    public static boolean isVersionNewer(String localVersion, String remoteVersion) {
        return compareVersions(remoteVersion, localVersion) > 0;
    }

    private static int compareVersions(String a, String b) {
        // A null version has no parts and compares like "0"; "" splits into one empty part, which
        // versionPart also reads as 0.
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            // Missing parts count as 0, so "4.1" equals "4.1.0"; for "4.10.0" against "4.9.2" the
            // second parts decide, 10 against 9.
            long va = i < pa.length ? versionPart(pa[i]) : 0;
            long vb = i < pb.length ? versionPart(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        // Non-digits are removed and the remaining digits joined: "2-beta" reads as 2 and "1a2" as
        // 12.
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // A run of digits too long for a long counts as the largest possible part.
            return Long.MAX_VALUE;
        }
    }

    /**
     * Whether a track point was recorded by this Android app in a version this install can read:
     * its app version reads "android&lt;versionName&gt;,&lt;versionCode&gt;" and that version is not
     * newer than the installed one. Points from other sources (watches, other systems) or from a
     * newer release are not.
     */
    public static boolean isSystemVersionSupported(Context context, String appVersion) {
        // For example, "android4.0.1,401" goes on to be checked, while a value from another
        // source, such as "watch1.0", fails here.
        if (appVersion == null || !appVersion.startsWith("android")) {
            return false;
        }
        String version = appVersion.substring("android".length());
        String recordName = version;
        String recordCode = "";
        // Without a comma the whole rest is the version name and there is no code.
        int comma = version.indexOf(',');
        if (comma >= 0) {
            recordName = version.substring(0, comma);
            recordCode = version.substring(comma + 1).trim();
        }
        String localCode = getVersionCodeString(context);
        // isDigitsOnly returns true for "", so the emptiness checks keep an absent code away from
        // parseLong. When both codes are present they alone decide: an installed code of 401
        // accepts a record of 401 or lower and rejects 402.
        if (TextUtils.isDigitsOnly(recordCode) && !recordCode.isEmpty()
                && TextUtils.isDigitsOnly(localCode) && !localCode.isEmpty()) {
            return Long.parseLong(recordCode) <= Long.parseLong(localCode);
        }
        // Otherwise the names decide: a record name equal to or older than the installed version
        // name is accepted, and an empty name is rejected.
        return !TextUtils.isEmpty(recordName) && !isVersionNewer(getVersionName(context), recordName);
    }

    /**
     * A meta-data value of the application in the manifest, as text; "" when absent.
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            // GET_META_DATA is needed for metaData to be filled at all.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(key)) {
                Object value = info.metaData.get(key);
                // Values of any type become text; for example, an integer entry 3 gives "3".
                return value == null ? "" : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return "";
    }

    /**
     * The advance width of the text at the given text size in pixels: the room it takes in a line.
     */
    public static float measureTextWidth(String text, float textSizePx) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // A new Paint with the default typeface, so text drawn with another typeface may measure
        // differently.
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        return paint.measureText(text);
    }

    /**
     * The width of the text's drawn pixels at the given text size (its bounds, without the side
     * bearings measureTextWidth counts).
     */
    public static float getTextWidth(String text, float textSizePx) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * Whether a date ("yyyy-MM-dd", optionally followed by a time) falls before today. A date that
     * can't be read counts as before today.
     */
    public static boolean isBeforeToday(String date) {
        Date parsed = DateUtils.parseDate(date);
        if (parsed == null) {
            return true;
        }
        // Midnight at the start of today in the device's time zone: a date at 00:00 today is not
        // before it, while one at 23:59 yesterday is.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return parsed.before(today.getTime());
    }

    /**
     * Converts a GCJ-02 (Mars) coordinate to Baidu's BD-09; the result is {longitude, latitude}.
     */
    public static double[] gcj02ToBd09(double latitude, double longitude) {
        // The arguments take latitude first, but the result puts longitude first, so index 0 of
        // the result is the longitude.
        double factor = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * factor);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * factor);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /**
     * The size of an image as "WxH": from a name that carries it ("photo_1080x720.jpg", as
     * uploads are named), else from the file's header when it is a local file. "" when unknown.
     */
    public static String parseResolution(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return "";
        }
        String path = pathOrUrl;
        // The query is cut off first so that the name pattern's end anchor sees the file name:
        // "photo_1080x720.jpg?v=2" still gives "1080x720".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // The extension is optional, so "clip_640x360" matches too, while a size without an
        // underscore before it does not.
        Matcher matcher = RESOLUTION_IN_NAME.matcher(FileUtils.getFileName(path));
        if (matcher.find()) {
            return matcher.group(1) + "x" + matcher.group(2);
        }
        File file = new File(path);
        if (file.isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is read, so no pixel memory is taken; decodeFile then returns null
            // but fills outWidth and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A file that is not a readable image leaves no positive size, so it falls through to
            // "".
            if (options.outWidth > 0 && options.outHeight > 0) {
                return options.outWidth + "x" + options.outHeight;
            }
        }
        return "";
    }

    /**
     * The height that keeps a "WxH" size's aspect ratio at the given width; when the size is
     * unknown a 16:9 frame is assumed.
     */
    public static int scaleByAspectRatio(String resolution, int width) {
        if (!TextUtils.isEmpty(resolution)) {
            Matcher matcher = RESOLUTION.matcher(resolution.trim());
            if (matcher.matches()) {
                try {
                    long w = Long.parseLong(matcher.group(1));
                    long h = Long.parseLong(matcher.group(2));
                    if (w > 0 && h > 0) {
                        // Computed in long so that width times h cannot overflow an int, then
                        // truncated: width 1080 with "1920x1080" gives 1166400 / 1920 = 607.
                        return (int) (width * h / w);
                    }
                } catch (NumberFormatException e) {
                    // falls through to the default frame
                }
            }
        }
        // The 16:9 default also gives 607 for width 1080; zero sizes and malformed strings end
        // here too.
        return width * 9 / 16;
    }

    /**
     * A UTF-8 text file from the app's assets; "" when it can't be read.
     */
    public static String readAssetAsString(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // All bytes are decoded at once, so a multibyte character split across two reads stays
            // intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }
    }
}

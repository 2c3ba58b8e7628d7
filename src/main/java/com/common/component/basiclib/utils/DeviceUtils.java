/*
 * Static helpers that read device and runtime facts: network type, brand code, a readable model
 * name, a stored id, screen and status-bar sizes, and whether listed packages are installed. The
 * title-color path starts at isTitleVisibleOnDark and goes through getTitleColor and one of two
 * resolvers. Each resolver builds a throwaway notification, gets its RemoteViews from
 * getNotificationView, inflates them, and walks the views with traverseViews to read a title
 * color. The static titleColor field carries the text-matching resolver's result between calls.
 */
package com.common.component.basiclib.utils;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.common.component.basiclib.type.NetType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 设备相关的操作、获取系统设备信息
 */
public class DeviceUtils {


    /**
     * Written only by the visitor in resolveTitleColorByText and never reset, so a call that finds
     * no matching text returns the color from an earlier call, or 0 on the first call.
     */
    private static int titleColor;

    // 首字母大写
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * 获取手机连接的网络类型
     */
    public static NetType getNetType(Context context) {
        NetType netType = NetType.NONE;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, and NetType.NONE is returned.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        // Any mobile connection is reported as CMWAP; types other than mobile and Wi-Fi, such as
        // Ethernet, keep NONE.
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = NetType.CMWAP;
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NetType.WIFI;
        }
        return netType;
    }

    public static RemoteViews getNotificationView(Context context, Notification notification) {
        // A custom contentView wins; otherwise API 24+ rebuilds the standard view from the
        // notification, and older APIs without one get null.
        if (notification.contentView != null) {
            return notification.contentView;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
            return builder.createContentView();
        }
        return null;
    }

    /**
     * 简单判断当前设备类型
     * 返回0~11，未知品牌返回-1
     */
    public static int getPhoneBrandId() {
        // Checks run top to bottom, ignoring case, and both Huawei and HONOR map to 0.
        if ("Huawei".equalsIgnoreCase(android.os.Build.BRAND) || "HONOR".equalsIgnoreCase(Build.BRAND)) {
            return 0;   //华为
        }
        if ("vivo".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 1;   //vivo
        }
        if ("OPPO".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 2;   //OPPO
        }
        if ("Xiaomi".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 3;  // 小米
        }
        if ("Meizu".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 4;   //魅族
        }
        if ("samsung".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 5;   //三星
        }
        if ("smartisan".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 6;   //锤子
        }
        if ("LeEco".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 7;  // 乐视
        }
        if ("Lenovo".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 8;   //联想
        }
        if ("Coolpad".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 9;    //酷派
        }
        if ("ZTE".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 10;   //中兴
        }
        if ("OnePlus".equalsIgnoreCase(android.os.Build.BRAND)) {
            return 11;  // 一加
        }
        return -1;
    }


    /**
     * 获取设备的厂商与型号
     */
    public static String getDeviceModel(Context context) {
        String deviceModel = null;

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        try {
            // 从 assets 中的 android_models.properties 查找型号对应的名称
            Properties properties = new Properties();
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("android_models.properties");
            properties.load(inputStream);
            inputStream.close();
            // Property keys use underscores, so a model "Pixel 7" is looked up as "Pixel_7".
            String code = model.replaceAll(" ", "_");
            deviceModel = properties.getProperty(code);

            // A blank entry counts as missing so the fallback below still names the device.
            if (deviceModel == null || deviceModel.trim().equals("")) {
                deviceModel = null;
            }
        } catch (IOException e) {
        }

        if (deviceModel == null) {
            // The startsWith test is case-sensitive: manufacturer "samsung" with model "SM-G991B"
            // gives "Samsung SM-G991B", while "Google" with "Google Pixel" gives just "Google
            // Pixel".
            if (model.startsWith(manufacturer)) {
                deviceModel = capitalize(model);
            } else {
                deviceModel = capitalize(manufacturer) + " " + model;
            }
        }

        return deviceModel;
    }

    /**
     * 获取uuid 从首选项获取uuid 如果首选项中没有 则由当前时间生成uuid 并存入首选项
     */
    public static String getUuid(Context context) {

        // The id lives under key "uuid" in the "user_perferences" store, so later calls return the
        // first saved value.
        PreferenceHelper perff = new PreferenceHelper(context, "user_perferences");
        try {
            String _uuid = (String) perff.get("uuid", "");
            if (!TextUtils.isEmpty(_uuid)) {
                return _uuid;
            } else {
                // The id is the current epoch time in milliseconds as decimal text, e.g.
                // "1234567890123", not a random UUID.
                String uuid = StringUtils.nullToEmpty(System.currentTimeMillis() + "");
                perff.put("uuid", uuid);
                return uuid;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If reading fails, a new value is made and written, replacing whatever was stored.
            String uuid = StringUtils.nullToEmpty(System.currentTimeMillis() + "");
            perff.put("uuid", uuid);
            return uuid;
        }
    }

    public static String getHashedModel(Context context) {
        // The raw Build.MODEL goes through StringUtils.nullToEmpty with no hashing.
        return StringUtils.nullToEmpty(Build.MODEL);
    }

    /**
     * Used as the content title so the title view can be found by its text.
     */
    private static String titleKey = "RENRILIO_TITLE";

    /**
     * Callback that traverseViews calls once for every view in the tree.
     */
    private interface ViewVisitor {
        void visit(View view);
    }

    private static int getTitleColor(Context ctx, String mPkgName) {
        int color;
        // AppCompatActivity 取字号最大的文本颜色，其他情况按标题文本匹配取色
        if (ctx instanceof AppCompatActivity) {
            color = resolveTitleColorFromViews(ctx, mPkgName);
        } else {
            color = resolveTitleColorByText(ctx, mPkgName);
        }
        return color;
    }

    private static int resolveTitleColorFromViews(Context ctx, String pkgName) {
        // The notification has no content set; pkgName is passed as its channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, pkgName);
        Notification notification = builder.build();
        RemoteViews remoteViews = getNotificationView(ctx, notification);
        if (remoteViews == null) {
            return 0;
        }
        // Inflating into a FrameLayout parent gives the RemoteViews a ViewGroup to attach to;
        // apply returns the inflated root.
        View root = new FrameLayout(ctx);
        root = remoteViews.apply(ctx, (ViewGroup) root);
        // The standard title id is tried first; the largest-text search runs only when it is
        // absent.
        TextView titleText = ((ViewGroup) root).findViewById(android.R.id.title);
        if (titleText == null) {
            final List<TextView> textViews = new ArrayList<>();
            traverseViews(root, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if ((view instanceof TextView)) {
                        textViews.add((TextView) view);
                    }
                }
            });
            int titleTextViewIndex = 0;
            // Starting far below any real size makes the first TextView the initial pick; the
            // strict > keeps the earliest view on ties.
            float maxTextSize = Integer.MIN_VALUE;
            for (int i = 0, count = textViews.size(); i < count; i++) {
                float size = textViews.get(i).getTextSize();
                if (size > maxTextSize) {
                    maxTextSize = size;
                    titleTextViewIndex = i;
                }
            }
            // If the tree holds no TextView, the list is empty and get(0) throws
            // IndexOutOfBoundsException.
            return textViews.get(titleTextViewIndex).getCurrentTextColor();
        }
        return titleText.getCurrentTextColor();
    }

    private static int resolveTitleColorByText(Context ctx, String pkgName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, pkgName);
        // The title text is set so the matching below can spot the title view.
        builder.setContentTitle(titleKey);
        Notification notification = builder.build();
        RemoteViews remoteViews = getNotificationView(ctx, notification);
        if (remoteViews == null) {
            return 0;
        }
        View root = new FrameLayout(ctx);
        root = remoteViews.apply(ctx, (ViewGroup) root);
        TextView titleText = ((ViewGroup) root).findViewById(android.R.id.title);
        if (titleText == null) {
            traverseViews(root, new ViewVisitor() {
                @Override
                public void visit(View child) {
                    if (child instanceof TextView) {
                        TextView childTv = (TextView) child;
                        // Every match overwrites titleColor, so the last matching view in
                        // pre-order wins.
                        if (titleKey.equals(childTv.getText().toString())) {
                            titleColor = childTv.getCurrentTextColor();
                        }
                    }
                }
            });
            return titleColor;
        }
        return titleText.getCurrentTextColor();
    }

    public static String getHashedSdkVersion(Context context) {
        // Returns the SDK level as decimal text, e.g. "33", without hashing.
        return StringUtils.nullToEmpty(String.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * 获取屏幕可视高度
     */
    public static int getScreenHeight(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            // getSize reports the app's display area, which may leave out system bars.
            display.getSize(outPoint);
            return outPoint.y;
        } else {
            return 0;
        }
    }

    /**
     * 获取设备分辨率
     */
    public static String getHashedScreenSize(Context c) {
        WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        int width = outPoint.x;
        int height = outPoint.y;

        // Width comes first, e.g. "1080x2340"; no hashing is applied.
        return StringUtils.nullToEmpty(width + "x" + height);
    }

    /**
     * 获取屏幕可视宽度
     */
    public static int getScreenWidth(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            display.getSize(outPoint);
            return outPoint.x;
        } else {
            return 0;
        }
    }


    /**
     * 功能描述: 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // If the resource is not found, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }


    /**
     * 判断列表中是否有已安装的应用（Pair.first 为包名）
     */
    public static boolean hasInstalledPackage(List<Pair<String, String>> list, Context c) {
        // Returns on the first installed package; an empty list gives false.
        for (Pair<String, String> pair : list) {
            if (isPackageInstalled(pair.first, c)) {
                return true;
            }
        }
        return false;
    }


    private static boolean isPackageInstalled(String pkgName, Context ctx) {
        PackageInfo info = null;
        PackageManager manager = ctx.getPackageManager();
        try {
            // Flag 0 asks for basic package info only; NameNotFoundException means the package is
            // absent, so info stays null.
            info = manager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    // RGB 欧氏距离小于 180 视为相近颜色
    private static boolean isColorSimilar(int color1, int color2) {
        int simi = 180;
        // Setting the alpha byte to opaque means only RGB counts in the distance.
        int color = color1 | 0xff000000;
        int targetColor = color2 | 0xff000000;
        // White vs black gives sqrt(3·255²) ≈ 441.7 (not similar); 0x606060 vs black gives
        // sqrt(3·96²) ≈ 166.3 (similar); 0x808080 gives ≈ 221.7 (not similar).
        return Math.sqrt(
                (Color.red(color) - Color.red(targetColor)) * (Color.red(color) - Color.red(targetColor)) + (Color.green(color) - Color.green(targetColor)) * (Color.green(color) - Color.green(targetColor)) + (Color.blue(color) - Color.blue(targetColor)) * (Color.blue(color) - Color.blue(targetColor))
        ) < simi;
    }

    public static boolean isTitleVisibleOnDark(Context context, String pkgName) {
        int targetColor = Color.BLACK;
        // A resolver returning 0 yields transparent black, which becomes opaque black in the
        // check, so the result is false.
        int currentColor = getTitleColor(context, pkgName);
        return !isColorSimilar(targetColor, currentColor);
    }

    private static void traverseViews(View root, ViewVisitor visitor) {
        // Pre-order depth-first: each parent is visited before its children, left to right; a null
        // root or visitor does nothing.
        if (root == null || visitor == null) {
            return;
        }
        visitor.visit(root);
        if (root instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) root;
            for (int i = 0, childCount = container.getChildCount(); i < childCount; i++) {
                traverseViews(container.getChildAt(i), visitor);
            }
        }
    }
}

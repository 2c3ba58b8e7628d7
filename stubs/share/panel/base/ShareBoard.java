// Stand-in for the app's one-click share panel (a customised ShareSDK OnekeyShare, not a published
// artifact): a dialog at the bottom of the screen listing the share platforms (WeChat, Moments, QQ,
// Weibo) and the caller's own items, with a cancel button. Picking a platform builds ShareSDK
// ShareParams from the content set here, lets the share callback adjust them and calls the
// platform's share; picking an own item runs its listener.
package share.panel.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareBoard {

    private static final int COLUMNS = 4;

    private final List<String> mPlatforms = new ArrayList<>();
    private final List<CustomItem> mCustomItems = new ArrayList<>();
    private String mTitle;
    private String mSubTitle;
    private String mText;
    private String mTextWithUrl;
    private String mSinaText;
    private String mDescription;
    private String mImageUrl;
    private String mUrl;
    private String mLinkUrl;
    private String mSiteName;
    private String mSiteUrl;
    private String mCancelLabel;
    private View.OnClickListener mCancelListener;
    private ShareContentCustomizeCallback mShareCallback;

    /** Starts a fresh panel: the share platforms, no content, no own items. */
    public void prepare() {
        mPlatforms.clear();
        mPlatforms.add(Wechat.NAME);
        mPlatforms.add(WechatMoments.NAME);
        mPlatforms.add(QQ.NAME);
        mPlatforms.add(SinaWeibo.NAME);
        mCustomItems.clear();
        mTitle = null;
        mSubTitle = null;
        mText = null;
        mTextWithUrl = null;
        mSinaText = null;
        mDescription = null;
        mImageUrl = null;
        mUrl = null;
        mLinkUrl = null;
        mSiteName = null;
        mSiteUrl = null;
        mCancelLabel = null;
        mCancelListener = null;
        mShareCallback = null;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /** Title for WeChat Moments, which shows only a title. */
    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setText(String text) {
        mText = text;
    }

    /** Text shared with the page's url appended. */
    public void setTextWithUrl(String text) {
        mTextWithUrl = text;
    }

    /** Text for Weibo instead of the common one. */
    public void setSinaText(String sinaText) {
        mSinaText = sinaText;
    }

    /** Shared as the text when no text is set. */
    public void setDescription(String description) {
        mDescription = description;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /** The page shared (WeChat opens it). */
    public void setUrl(String url) {
        mUrl = url;
    }

    /** Link of the title (QQ opens it); the url when not set. */
    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

    public void setSiteName(String siteName) {
        mSiteName = siteName;
    }

    public void setSiteUrl(String siteUrl) {
        mSiteUrl = siteUrl;
    }

    /** An own item after the platforms: icon, label and what a tap does. */
    public void addCustomButton(Bitmap icon, String label, View.OnClickListener listener) {
        mCustomItems.add(new CustomItem(icon, label, listener));
    }

    /**
     * The cancel button: its label is the name of a string resource of the app (or the text
     * itself when there is no such resource); the listener runs when it is tapped.
     */
    public void setCancelButton(String label, View.OnClickListener listener) {
        mCancelLabel = label;
        mCancelListener = listener;
    }

    public void setShareCallback(ShareContentCustomizeCallback callback) {
        mShareCallback = callback;
    }

    public void show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(context, dialog));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    private static boolean chinese(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }

    private View createContentView(Context context, Dialog dialog) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 12);
        root.setPadding(0, pad, 0, 0);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int cell = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (String name : mPlatforms) {
            View item = itemView(context, null, platformIcon(context, name), platformLabel(context, name), cell);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                share(context, name);
            });
            grid.addView(item);
        }
        for (CustomItem custom : mCustomItems) {
            View item = itemView(context, custom.icon, 0, custom.label, cell);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (custom.listener != null) {
                    custom.listener.onClick(v);
                }
            });
            grid.addView(item);
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText(cancelLabel(context));
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(Color.DKGRAY);
        cancel.setBackgroundColor(0xFFF5F5F5);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (mCancelListener != null) {
                mCancelListener.onClick(v);
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        cancelParams.topMargin = pad;
        root.addView(cancel, cancelParams);
        return root;
    }

    private String cancelLabel(Context context) {
        if (TextUtils.isEmpty(mCancelLabel)) {
            return context.getString(android.R.string.cancel);
        }
        int id = context.getResources().getIdentifier(mCancelLabel, "string", context.getPackageName());
        return id == 0 ? mCancelLabel : context.getString(id);
    }

    /** A cell: the bitmap, or the drawable resource, or a coloured disc with the label's initial. */
    private static View itemView(Context context, Bitmap bitmap, int drawableRes, String label, int cellWidth) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 8);
        item.setPadding(0, pad, 0, pad);
        int iconSize = dp(context, 48);
        if (bitmap != null || drawableRes != 0) {
            ImageView icon = new ImageView(context);
            if (bitmap != null) {
                icon.setImageBitmap(bitmap);
            } else {
                icon.setImageResource(drawableRes);
            }
            item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        } else {
            TextView disc = new TextView(context);
            disc.setGravity(Gravity.CENTER);
            disc.setTextColor(Color.WHITE);
            disc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            disc.setText(TextUtils.isEmpty(label) ? "" : label.substring(0, 1));
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF000000 | (label == null ? 0x808080 : (label.hashCode() & 0x7F7F7F)));
            disc.setBackground(circle);
            item.addView(disc, new LinearLayout.LayoutParams(iconSize, iconSize));
        }
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, pad / 2, 0, 0);
        item.addView(text);
        item.setLayoutParams(new GridLayout.LayoutParams(new ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)));
        return item;
    }

    /** The app's "ssdk_oks_classic_<name>" drawable when it has one, else 0. */
    private static int platformIcon(Context context, String name) {
        return context.getResources().getIdentifier("ssdk_oks_classic_" + name.toLowerCase(Locale.US),
                "drawable", context.getPackageName());
    }

    /** The app's "ssdk_<name>" string when it has one, else the platform's usual name. */
    private static String platformLabel(Context context, String name) {
        int id = context.getResources().getIdentifier("ssdk_" + name.toLowerCase(Locale.US), "string",
                context.getPackageName());
        if (id != 0) {
            return context.getString(id);
        }
        boolean zh = chinese(context);
        switch (name) {
            case Wechat.NAME:
                return zh ? "微信" : "WeChat";
            case WechatMoments.NAME:
                return zh ? "朋友圈" : "Moments";
            case SinaWeibo.NAME:
                return zh ? "新浪微博" : "Weibo";
            default:
                return name;
        }
    }

    private void share(Context context, String name) {
        Platform platform = ShareSDK.getPlatform(name);
        if (platform == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        String title = WechatMoments.NAME.equals(name) && !TextUtils.isEmpty(mSubTitle) ? mSubTitle : mTitle;
        params.setTitle(title);
        params.setText(shareText(name));
        if (!TextUtils.isEmpty(mImageUrl)) {
            params.setImageUrl(mImageUrl);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            params.setUrl(mUrl);
        }
        String titleUrl = !TextUtils.isEmpty(mLinkUrl) ? mLinkUrl : mUrl;
        if (!TextUtils.isEmpty(titleUrl)) {
            params.setTitleUrl(titleUrl);
        }
        if (!TextUtils.isEmpty(mSiteName)) {
            params.setSite(mSiteName);
        }
        if (!TextUtils.isEmpty(mSiteUrl)) {
            params.setSiteUrl(mSiteUrl);
        }
        if (!TextUtils.isEmpty(mUrl) && !SinaWeibo.NAME.equals(name)) {
            params.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty(mImageUrl) && !SinaWeibo.NAME.equals(name)) {
            params.setShareType(Platform.SHARE_IMAGE);
        } else {
            params.setShareType(Platform.SHARE_TEXT);
        }
        if (mShareCallback != null) {
            mShareCallback.onShare(platform, params);
        }
        platform.share(params);
    }

    /** Weibo gets its own text (it shows no link card, so the url goes into the text). */
    private String shareText(String name) {
        boolean weibo = SinaWeibo.NAME.equals(name);
        if (weibo && !TextUtils.isEmpty(mSinaText)) {
            return mSinaText;
        }
        boolean hasUrl = !TextUtils.isEmpty(mUrl);
        String text;
        if (!TextUtils.isEmpty(mText)) {
            text = mText;
        } else if (!TextUtils.isEmpty(mTextWithUrl)) {
            text = hasUrl && !mTextWithUrl.contains(mUrl) ? mTextWithUrl + " " + mUrl : mTextWithUrl;
        } else {
            text = mDescription;
        }
        if (weibo && hasUrl && text != null && !text.contains(mUrl)) {
            text = text + " " + mUrl;
        }
        return text;
    }

    private static final class CustomItem {
        final Bitmap icon;
        final String label;
        final View.OnClickListener listener;

        CustomItem(Bitmap icon, String label, View.OnClickListener listener) {
            this.icon = icon;
            this.label = label;
            this.listener = listener;
        }
    }
}

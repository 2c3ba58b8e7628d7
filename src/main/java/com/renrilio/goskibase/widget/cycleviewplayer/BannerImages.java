/*
 * Builds standalone ImageViews for banner carousels. Each call inflates the shared banner layout
 * with no parent, center-crops it, and hands the URL to GlideUtils with a grey rounded-corner
 * drawable and a 5dp radius converted to pixels.
 */
package com.renrilio.goskibase.widget.cycleviewplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.R;

public class BannerImages {

    // 设置通栏大小轮播图
    public static ImageView createBanner(Context con, String url) {
        ImageView iv_top_url = (ImageView) LayoutInflater.from(con).inflate(R.layout.common_cycle_view_banner, null);
        iv_top_url.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadRoundedImage(con, R.drawable.common_round_corner_grey_bg, url, iv_top_url, CommonUtils.dp2px(con, 5f));
        return iv_top_url;
    }

    // 圆角的轮播图.
    public static ImageView createRoundedBanner(Context con, String url) {
        // Same steps and arguments as createBanner, so both factories yield identical views.
        ImageView iv_top_url = (ImageView) LayoutInflater.from(con).inflate(R.layout.common_cycle_view_banner, null);
        iv_top_url.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadRoundedImage(con, R.drawable.common_round_corner_grey_bg, url, iv_top_url, CommonUtils.dp2px(con, 5f));
        return iv_top_url;
    }
}

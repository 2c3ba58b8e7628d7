/*
 * Shows an article title above an optional cover image; the cover is sized once when the view is
 * built, and the content is filled in later through setContent. Both constructors inflate the same
 * layout and run the same setup.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.mediacomponent.R;

public class ArticlePreviewHeader extends FrameLayout {

    private TextView titleView;
    private ImageView coverImage;

    public ArticlePreviewHeader(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.media_layout_article_header,this);
        titleView = findViewById(R.id.article_title);
        coverImage = findViewById(R.id.cover_image);

        // The cover is the screen width minus 40dp wide, with height at a 16:9 ratio; for example,
        // a 1080px screen at density 3 gives 1080 - 120 = 960px wide and 960 / 16 * 9 = 540px
        // high.
        int screenWidth = DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 40);
        coverImage.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) ((float)screenWidth / 16f * 9f)));
    }

    public void setContent(String title, String cover){
        // An empty or null title leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // A missing cover hides the image view so it takes no space. A present one is made visible
        // again before loading, since an earlier call may have hidden it.
        if (!TextUtils.isEmpty(cover)){
            coverImage.setVisibility(VISIBLE);
            GlideUtils.loadImageWithFlags(getContext(), coverImage, cover, true, true);
        }else {
            coverImage.setVisibility(GONE);
        }

    }

    public ArticlePreviewHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}

/*
 * Edits an article's title and cover. The title field drives a live "n/30" counter. The cover area
 * shows either an add prompt or a loaded image with close and edit controls. Picking an image is
 * left to the CoverClickListener: this view only reports clicks, and the host passes the chosen
 * path back through setImagePath, which switches the cover area to image mode. The host reads the
 * result through getArticleTitle and getImagePath.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.mediacomponent.R;

public class PublishArticleHeaderView extends FrameLayout implements TextWatcher, View.OnClickListener {
    EditText articleTitleEdit;
    TextView showTextLength;
    TextView editImg;
    FrameLayout addCoverLayout;
    RelativeLayout addCoverImgLayout;
    ImageView closeImg;
    ImageView articleCoverImage;
    TextView addCoverText;

    private String imagePath;

    public PublishArticleHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_publish_article_header, this);

        articleTitleEdit = findViewById(R.id.article_title);
        articleTitleEdit.addTextChangedListener(this);

        addCoverText = findViewById(R.id.add_cover_text);
        addCoverLayout = findViewById(R.id.add_cover);
        addCoverLayout.setOnClickListener(this);
        // Same 16:9 sizing as the preview cover, the screen width less 40dp; for example, 960px
        // wide gives 540px high.
        int width = DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 40);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, (int) ((float) width / 16f * 9f));
        addCoverLayout.setLayoutParams(param);

        addCoverImgLayout = findViewById(R.id.add_cover_img);
        articleCoverImage = findViewById(R.id.article_cover_image);

        closeImg = findViewById(R.id.close_img);
        closeImg.setOnClickListener(this);

        showTextLength = findViewById(R.id.show_text_length);
        editImg = findViewById(R.id.edit_img);
        editImg.setOnClickListener(this);

        SpannableString ss = new SpannableString(getContext().getString(R.string.media_show_article_title));
        // Characters from index 2 to the end of the hint are drawn at 64% size and the first two
        // at full size. The hint string needs at least two characters, or setSpan throws.
        ss.setSpan(new RelativeSizeSpan(0.64f), 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        articleTitleEdit.setHint(ss);

    }

    public interface CoverClickListener {
        void onCoverClick();

        void onChangeCoverClick();
    }

    /**
     * Null until set; until then, clicks on the cover area or the edit icon are ignored.
     */
    CoverClickListener headerClickListener;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter only updates up to 30 characters, so for a longer title it keeps the last
        // value reached, such as "30/30".
        if (s.length() <= 30) {
            showTextLength.setText(s.length() + "/30");
        }
    }

    public String getArticleTitle() {
        return articleTitleEdit.getText().toString();
    }

    /**
     * Null before any cover is set and "" after the close icon clears it, so emptiness should be
     * checked with TextUtils.isEmpty rather than a null test alone.
     */
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void onClick(View view) {
        // Closing only clears the path and switches back to the add prompt; the image view keeps
        // its last drawable while hidden.
        if (view.getId() == R.id.close_img) {
            imagePath = "";
            addCoverImgLayout.setVisibility(GONE);
            addCoverText.setVisibility(VISIBLE);
        } else if (view.getId() == R.id.add_cover) {
            if (headerClickListener != null) {
                headerClickListener.onCoverClick();
            }
        } else if (view.getId() == R.id.edit_img) {
            if (headerClickListener != null) {
                headerClickListener.onChangeCoverClick();
            }
        }
    }

    public void setArticleTitle(String articleTitle) {
        // Empty or null titles are ignored, so this cannot clear the field.
        if (!TextUtils.isEmpty(articleTitle)) {
            articleTitleEdit.setText(articleTitle);
            articleTitleEdit.setSelection(articleTitle.length() - 1);
        }
        
    }

    public void setHeaderClickListener(CoverClickListener coverClickListener) {
        this.headerClickListener = coverClickListener;
    }

    /**
     * Switches to image mode even for a null or empty path, then loads the path through Glide into
     * the cover image.
     */
    public void setImagePath(String path) {
        this.imagePath = path;
        addCoverImgLayout.setVisibility(VISIBLE);
        addCoverText.setVisibility(GONE);

        GlideUtils.loadImageWithFlags(getContext(), articleCoverImage, imagePath, true, true);
    }


    public PublishArticleHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishArticleHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}

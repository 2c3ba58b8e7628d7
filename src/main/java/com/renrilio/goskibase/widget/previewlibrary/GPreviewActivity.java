/*
 * Leaves only the layout to subclasses: onCreate copies the intent's list into images, wires a
 * PreviewAdapter that builds one ImageView per entry, and keeps the indicator in step with the
 * selected page. The adapter and the indicator share the images list, which is filled once before
 * the adapter is set and not changed after.
 */
package com.renrilio.goskibase.widget.previewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture browser. The intent carries KEY_IMAGE_PATHS (an ArrayList of
 * IThumbViewInfo) and KEY_POSITION (the picture shown first). The subclass gives the layout,
 * which holds a ViewPager with id preview_pager and optionally a TextView preview_indicator
 * ("2/5"). Tapping a picture closes the browser; tapping a video's picture opens the video.
 */
public abstract class GPreviewActivity extends AppCompatActivity {

    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";

    /**
     * Stays empty when the intent has no list, giving an empty pager.
     */
    private final List<IThumbViewInfo> images = new ArrayList<>();
    private TextView indicator;

    /**
     * The layout of the browser.
     */
    public abstract int setContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentLayout());
        ArrayList<IThumbViewInfo> extra = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (extra != null) {
            images.addAll(extra);
        }
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // May be null when the layout has no indicator; showIndicator then does nothing.
        indicator = findViewById(R.id.preview_indicator);
        ViewPager pager = findViewById(R.id.preview_pager);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndicator(page);
            }
        });
        // An out-of-range position is ignored and the first picture is shown.
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position, false);
        }
        // Called directly because no page change fires for the first page, e.g. when position is
        // 0.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int page) {
        if (indicator == null) {
            return;
        }
        // E.g. on page index 1 of 5 this shows "2/5"; a single picture, or none, hides the
        // indicator.
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.setText((page + 1) + "/" + images.size());
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so the key and the
            // view are the same object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            IThumbViewInfo info = images.get(position);
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadImage(container.getContext(), image, info.getUrl());
            // info is captured per page, so each tap checks its own entry; a non-empty video URL
            // wins over closing.
            image.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(info.getVideoUrl())) {
                    LinkRouter.getInstance().openVideoPreview(info.getVideoUrl());
                } else {
                    finish();
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added, so pages the pager drops leave the
            // container.
            container.removeView((View) object);
        }
    }
}

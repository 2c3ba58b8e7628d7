// Stand-in for Matisse (the served fork is built on the old support library): swipes through the
// media of an album (extra_album, opening at extra_item), or through the picked items only when no
// album is given, with a check to pick or unpick the item shown and an apply button. It returns the
// selection as extra_result_bundle, extra_result_apply telling whether to finish picking at once.
package com.zhihu.matisse.internal.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumPreviewActivity extends AppCompatActivity implements AlbumMediaCollection.AlbumMediaCallbacks {

    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
    public static final String EXTRA_RESULT_BUNDLE = "extra_result_bundle";
    public static final String EXTRA_RESULT_APPLY = "extra_result_apply";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String CHECK_STATE = "checkState";

    private final SelectedItemCollection mSelectedCollection = new SelectedItemCollection(this);
    private final AlbumMediaCollection mCollection = new AlbumMediaCollection();
    private final List<Item> mItems = new ArrayList<>();
    private SelectionSpec mSpec;
    private ViewPager mPager;
    private PagerAdapter mAdapter;
    private TextView mCheckView;
    private TextView mPositionView;
    private TextView mButtonApply;
    private CheckBox mOriginal;
    private View mTopBar;
    private View mBottomBar;
    private boolean mOriginalEnable;
    private boolean mIsAlreadySetPosition;
    private boolean mBarsShown = true;

    static String text(Context context, String english, String chinese) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage()) ? chinese : english;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) {
            setTheme(mSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (!mSpec.hasInited) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (mSpec.needOrientationRestriction()) {
            setRequestedOrientation(mSpec.orientation);
        }
        if (savedInstanceState == null) {
            mSelectedCollection.onCreate(getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE));
            mOriginalEnable = getIntent().getBooleanExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        } else {
            mSelectedCollection.onCreate(savedInstanceState);
            mOriginalEnable = savedInstanceState.getBoolean(CHECK_STATE);
        }
        setContentView(createContentView());

        Album album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        Item item = getIntent().getParcelableExtra(EXTRA_ITEM);
        if (album != null) {
            if (item != null) {
                mItems.add(item);
            }
            mAdapter.notifyDataSetChanged();
            mCollection.onCreate(this, LoaderManager.getInstance(this), this);
            mCollection.load(album);
        } else {
            mItems.addAll(mSelectedCollection.asList());
            mAdapter.notifyDataSetChanged();
        }
        updateUi();
    }

    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mPager = new ViewPager(this);
        mAdapter = new PreviewPagerAdapter();
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateUi();
            }
        });
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0xCC000000);
        TextView back = barText("\u2190");
        back.setOnClickListener(v -> onBackPressed());
        top.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mPositionView = barText("");
        top.addView(mPositionView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mCheckView = barText("");
        mCheckView.setOnClickListener(v -> onCheckClicked());
        top.addView(mCheckView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTopBar = top;

        LinearLayout bottom = new LinearLayout(this);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0xCC000000);
        bottom.setPadding(dp(12), 0, dp(12), 0);
        mOriginal = new CheckBox(this);
        mOriginal.setTextColor(Color.WHITE);
        mOriginal.setText(text(this, "Original", "原图"));
        mOriginal.setVisibility(mSpec.originalable ? View.VISIBLE : View.GONE);
        mOriginal.setOnClickListener(v -> onOriginalClicked());
        bottom.addView(mOriginal);
        bottom.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        mButtonApply = barText("");
        mButtonApply.setOnClickListener(v -> {
            sendBackResult(true);
            finish();
        });
        bottom.addView(mButtonApply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomBar = bottom;
        return root;
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(8), 0, dp(8), 0);
        return view;
    }

    private Item currentItem() {
        int position = mPager.getCurrentItem();
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    private void onCheckClicked() {
        Item item = currentItem();
        if (item == null) {
            return;
        }
        if (mSelectedCollection.isSelected(item)) {
            mSelectedCollection.remove(item);
        } else {
            String cause = mSelectedCollection.isAcceptable(item);
            if (cause != null) {
                Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
                return;
            }
            mSelectedCollection.add(item);
        }
        updateUi();
        if (mSpec.onSelectedListener != null) {
            mSpec.onSelectedListener.onSelected(mSelectedCollection.asListOfUri(), mSelectedCollection.asListOfString());
        }
    }

    private void onOriginalClicked() {
        // The over-size count runs only when turning original on, so turning it off always
        // succeeds, and the refusal is a toast. Matisse counts on every click, refuses in both
        // directions while any picked image is too large, and shows a dialog.
        if (!mOriginalEnable) {
            int tooLarge = 0;
            for (Item item : mSelectedCollection.asList()) {
                if (item.isImage() && item.size / (1024f * 1024f) > mSpec.originalMaxSize) {
                    tooLarge++;
                }
            }
            if (tooLarge > 0) {
                Toast.makeText(this, String.format(Locale.getDefault(), text(this,
                        "%d images are over %d MB, original size is not available",
                        "%d 张图片超过 %d M，无法使用原图"), tooLarge, mSpec.originalMaxSize), Toast.LENGTH_SHORT).show();
                mOriginal.setChecked(false);
                return;
            }
        }
        mOriginalEnable = !mOriginalEnable;
        mOriginal.setChecked(mOriginalEnable);
        if (mSpec.onCheckedListener != null) {
            mSpec.onCheckedListener.onCheck(mOriginalEnable);
        }
    }

    private void updateUi() {
        Item item = currentItem();
        mPositionView.setText(mItems.isEmpty() ? "" : (mPager.getCurrentItem() + 1) + "/" + mItems.size());
        boolean checked = item != null && mSelectedCollection.isSelected(item);
        if (checked) {
            mCheckView.setText(mSpec.countable ? String.valueOf(mSelectedCollection.checkedNumOf(item)) : "\u2713");
        } else {
            mCheckView.setText("\u25CB");
        }
        mCheckView.setEnabled(item != null && (checked || !mSelectedCollection.maxSelectableReached()));
        int count = mSelectedCollection.count();
        String apply = text(this, "Apply", "使用");
        mButtonApply.setEnabled(count > 0);
        mButtonApply.setText(count == 0 || (count == 1 && mSpec.singleSelectionModeEnabled())
                ? apply : apply + "(" + count + ")");
        mOriginal.setChecked(mOriginalEnable);
    }

    private void toggleBars() {
        if (!mSpec.autoHideToobar) {
            return;
        }
        mBarsShown = !mBarsShown;
        mTopBar.setVisibility(mBarsShown ? View.VISIBLE : View.GONE);
        mBottomBar.setVisibility(mBarsShown ? View.VISIBLE : View.GONE);
    }

    private void sendBackResult(boolean apply) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_BUNDLE, mSelectedCollection.getDataWithBundle());
        intent.putExtra(EXTRA_RESULT_APPLY, apply);
        intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginalEnable);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        sendBackResult(false);
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSelectedCollection.onSaveInstanceState(outState);
        outState.putBoolean(CHECK_STATE, mOriginalEnable);
    }

    @Override
    protected void onDestroy() {
        mCollection.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        Item shown = currentItem();
        List<Item> items = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Item item = Item.valueOf(cursor);
                if (!item.isCapture()) {
                    items.add(item);
                }
            } while (cursor.moveToNext());
        }
        if (items.isEmpty()) {
            return;
        }
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        if (!mIsAlreadySetPosition) {
            Item opened = getIntent().getParcelableExtra(EXTRA_ITEM);
            int index = opened == null ? 0 : Math.max(0, mItems.indexOf(opened));
            mPager.setCurrentItem(index, false);
            mIsAlreadySetPosition = true;
        } else if (shown != null && mItems.contains(shown)) {
            mPager.setCurrentItem(mItems.indexOf(shown), false);
        }
        updateUi();
    }

    @Override
    public void onAlbumMediaReset() {
        // the items already shown stay until a new load arrives
        updateUi();
    }

    /** One page per item: the image (fitted), or a video's frame with a play button. */
    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Item item = mItems.get(position);
            FrameLayout page = new FrameLayout(AlbumPreviewActivity.this);
            // This is a plain ImageView, so pages here cannot be pinch-zoomed, unlike Matisse's
            // preview, which shows images in a zoomable view.
            ImageView image = new ImageView(AlbumPreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (item.isGif()) {
                mSpec.imageEngine.loadGifImage(AlbumPreviewActivity.this, metrics.widthPixels, metrics.heightPixels, image, item.getContentUri());
            } else {
                mSpec.imageEngine.loadImage(AlbumPreviewActivity.this, metrics.widthPixels, metrics.heightPixels, image, item.getContentUri());
            }
            if (item.isVideo()) {
                ImageView play = new ImageView(AlbumPreviewActivity.this);
                play.setImageResource(android.R.drawable.ic_media_play);
                play.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(item.getContentUri(), "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AlbumPreviewActivity.this, text(AlbumPreviewActivity.this,
                                "No app can play this video", "没有可播放此视频的应用"), Toast.LENGTH_SHORT).show();
                    }
                });
                page.addView(play, new FrameLayout.LayoutParams(dp(64), dp(64), Gravity.CENTER));
            }
            image.setOnClickListener(v -> toggleBars());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Shows a list of ImageViews as a banner pager with a row of indicator dots, optional looping and
 * optional timed paging. setData hands the images to a pager adapter and builds the dots;
 * onPageSelected then tracks currentPosition and the selected dot. In cycle mode, the first and
 * last images act as edge pages without dots: landing on one remaps currentPosition to an inner
 * page, and when paging goes idle the pager jumps there without animation. Timed paging posts
 * autoScrollRunnable, which sends MSG_SCROLL or MSG_WAIT to the AutoScrollHandler depending on how
 * long ago paging last went idle. setCycle or setWheel(true) has to come before setData, since
 * setupPages reads cycleEnabled for the dot count and the start page.
 */
package com.renrilio.goskibase.widget.cycleviewplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's tap listener in initView and as its page-change listener in
 * setupPages.
 */
@SuppressLint("NewApi")
public class CycleViewPager<T> extends LinearLayout implements ViewPager.OnPageChangeListener, BaseViewPager.OnSingleTouchListener {
    /**
     * Drawable ids for unselected and selected dots; 0 falls back to the built-in banner images in
     * setIndicator.
     */
    int normalIndicatorRes;
    int selectedIndicatorRes;
    protected BaseViewPager viewPager;
    private LinearLayout indicatorLayout;
    private RelativeLayout contentLayout;
    private CyclePagerAdapter adapter;
    private AutoScrollHandler handler;
    /**
     * One ImageView per dot, rebuilt by each setupPages call.
     */
    private ImageView[] indicators;
    /**
     * The adapter holds only a weak reference to this list, so this field is what keeps the pages
     * reachable.
     */
    protected List<ImageView> imageViews = new ArrayList<>();
    /**
     * Delay in milliseconds before each scheduled run of autoScrollRunnable.
     */
    protected int interval = 5000;
    /**
     * Adapter index of the page shown; in cycle mode, edge indices are mapped to an inner index.
     */
    protected int currentPosition = 0;
    protected boolean scrolling = false;
    protected boolean cycleEnabled = false;
    protected boolean wheelEnabled = false;
    /**
     * Time in milliseconds when paging last went idle, compared by autoScrollRunnable.
     */
    protected long lastScrollTime = 0;
    /**
     * What codes that autoScrollRunnable sends to the handler.
     */
    protected int MSG_SCROLL = 100;
    protected int MSG_WAIT = 101;
    protected OnItemClickListener itemClickListener;
    private OnPageSelectedListener pageChangeListener;
    /**
     * Pixel size given to new dots in setupPages; 0 keeps the layout's size.
     */
    private int indicatorSize = 0;

    public CycleViewPager(Context context) {
        super(context);
        initView();
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The handler is created only here, and stopWheel clears it, so timed paging cannot restart on
     * this instance after stopWheel.
     */
    private View initView() {
        View topview = inflate(getContext(), R.layout.common_cycle_viewpager_contet, this);
        viewPager = (BaseViewPager) topview.findViewById(R.id.viewPager);
        viewPager.setOnSingleTouchListener(this);
        indicatorLayout = (LinearLayout) topview.findViewById(R.id.layout_viewpager_indicator);
        contentLayout = (RelativeLayout) topview.findViewById(R.id.layout_viewager_content);
        handler = new AutoScrollHandler(this);
        return topview;
    }


    /**
     * 刷新数据
     */
    private void setupPages(List<ImageView> imageData,
                            List<T> objects, OnItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        // An empty list hides the whole content area and returns before any dot or adapter work.
        imageViews.clear();
        if (imageData.size() == 0) {
            contentLayout.setVisibility(GONE);
            return;
        }
        contentLayout.setVisibility(VISIBLE);

        for (ImageView item : imageData) {
            imageViews.add(item);
        }
        indicators = new ImageView[imageData.size()];
        // With cycling on, the two edge pages get no indicator, so 5 views give 3 dots. Fewer than
        // 2 views here give no dots.
        if (cycleEnabled) {
            indicators = new ImageView[Math.max(0, imageData.size() - 2)];
        }
        indicatorLayout.removeAllViews();
        // A single dot is hidden, the same as no dots.
        if (indicators.length <= 1) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < indicators.length; i++) {
                View indicatorRoot = LayoutInflater.from(getContext()).inflate(R.layout.common_cycle_viewpager_indicator, null);
                indicators[i] = (ImageView) indicatorRoot.findViewById(R.id.image_indicator);
                if (indicatorSize != 0) {
                    indicators[i].setLayoutParams(new LinearLayout.LayoutParams(indicatorSize, indicatorSize));
                }
                indicatorLayout.addView(indicatorRoot);
            }
            setIndicator(0);
        }
        adapter = new CyclePagerAdapter(imageViews);
        viewPager.setOffscreenPageLimit(1);
        // Removed first so that repeated setData calls keep a single registration.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        adapter.setItemClickListener(itemClickListener);
        // An out-of-range start falls back to the first page. With cycling, the index is shifted
        // past the leading edge page, so a start of 0 with 5 images selects adapter item 1.
        if (position < 0 || position >= imageData.size()) {
            position = 0;
        }
        if (cycleEnabled) {
            position = position + 1;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Resets every dot to 14 by 14 dp with the normal image, then widens the selected one to 25 by
     * 14 dp with the selected image; a position at or past the dot count leaves all dots normal.
     */
    private void setIndicator(int position) {
        if (indicators.length <= 1) {
            return;
        }
        for (ImageView view : indicators) {
            ViewGroup.LayoutParams blueRlay = view.getLayoutParams();
            blueRlay.width = CommonUtils.dp2px(getContext(), 14);
            blueRlay.height = CommonUtils.dp2px(getContext(), 14);
            view.setLayoutParams(blueRlay);
            view.setImageResource(normalIndicatorRes==0?R.mipmap.common_banner_pitch:normalIndicatorRes);
        }
        if (indicators.length > position) {
            ViewGroup.LayoutParams redRlay = indicators[position].getLayoutParams();
            redRlay.width = CommonUtils.dp2px(getContext(), 25);
            redRlay.height = CommonUtils.dp2px(getContext(), 14);
            indicators[position].setLayoutParams(redRlay);
            indicators[position].setImageResource(selectedIndicatorRes==0?R.mipmap.common_banner_pitch_on:selectedIndicatorRes);
        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging only sets the flag; the return skips both the idle handling and the reset
        // below.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrolling = true;
            return;
        }
        // Once paging stops, the pager jumps without animation to currentPosition, which
        // onPageSelected may have remapped. With 5 images, settling on edge index 4 sets
        // currentPosition to 1, so the view moves to index 1 and dot 0 stays selected.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            lastScrollTime = System.currentTimeMillis();
            viewPager.setCurrentItem(currentPosition, false);
        }
        scrolling = false;
    }

    @Override
    public void onPageSelected(int position) {
        // With cycling, index 0 maps to max - 1, index max maps to 1, and dot n belongs to index n
        // + 1. For 5 images, max is 4: index 0 gives currentPosition 3 and dot 2, and index 4
        // gives currentPosition 1 and dot 0.
        int max = imageViews.size() - 1;
        currentPosition = position;
        if (cycleEnabled) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }

            setIndicator(currentPosition - 1);
        } else {
            setIndicator(position);
        }

        // The listener gets the raw adapter index, before edge mapping.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * onPageSelected reads this on every selection, while setupPages reads it once per setData.
     */
    public void setCycle(boolean cycle) {
        this.cycleEnabled = cycle;
    }

    public void setIndicatorLayoutBackground(int res) {
        if (res != 0) {
            indicatorLayout.setBackgroundResource(res);
        }
    }

    public void setIndicatorResources(int normalResource,int selectedResource){
        this.normalIndicatorRes=normalResource;
        this.selectedIndicatorRes=selectedResource;
    }


    /**
     * Padding is in pixels, while the row height is fixed at 30 dp and pinned to the pager's
     * bottom edge; the new layout params replace any earlier ones.
     */
    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dp2px(getContext(), 30));
        rlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.viewPager);

        indicatorLayout.setPadding(left, top, right, bottom);
        indicatorLayout.setLayoutParams(rlp);
    }

    /**
     * 设置切换时间
     */
    public void setTime(int time) {
        // In milliseconds; it takes effect at the next post of autoScrollRunnable.
        this.interval = time;
    }

    public void setIndicatorSize(int size) {
        this.indicatorSize = size;
    }

    public int getCurrentPostion() {
        return this.currentPosition;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A wheelState of -1 means setWheel was never called, so the current wheelEnabled is used;
        // otherwise the last request is applied again, which restarts timed paging after a detach.
        setWheel(wheelState == -1 ? wheelEnabled : wheelState != 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the runnable from acting while detached; wheelState keeps the request for
        // reattachment.
        wheelEnabled = false;
    }

    /**
     * -1 until setWheel is first called, then 1 for on and 0 for off.
     */
    private int wheelState = -1;

    /**
     * Turning the wheel on also turns cycling on. Each call with true posts another delayed run.
     */
    public void setWheel(boolean wheel) {
        wheelEnabled = wheel;
        this.wheelState = wheelEnabled ? 1 : 0;
        cycleEnabled = cycleEnabled || wheel;
        if (wheel && handler != null) {
            handler.postDelayed(autoScrollRunnable, interval);
        }
    }

    /**
     * Clears the handler and the runnable, so later setWheel calls and reattachment post nothing.
     */
    public void stopWheel() {
        if (handler != null) {
            wheelEnabled = false;
            handler.removeCallbacks(autoScrollRunnable);
            autoScrollRunnable = null;
            handler = null;
        }
    }

    protected Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing once wheelEnabled is false. With the default 5000 ms interval the
            // cutoff is 4500 ms, so if paging went idle 3000 ms ago, MSG_WAIT is sent instead of
            // MSG_SCROLL.
            if (wheelEnabled) {
                long now = System.currentTimeMillis();
                if ((now - lastScrollTime) > (interval - 500)) {
                    handler.sendEmptyMessage(MSG_SCROLL);
                } else {
                    handler.sendEmptyMessage(MSG_WAIT);
                }
            }
        }
    };

    public BaseViewPager getViewPager() {
        return viewPager;
    }

    public void setData(List<ImageView> imageData,
                        List<T> objects, OnItemClickListener itemClickListener) {
        // Always starts on the first page, or on the first inner page when cycling.
        setupPages(imageData, objects, itemClickListener, 0);
    }

    public void setScrollable(boolean scrollable) {
        viewPager.setScrollable(scrollable);
    }

    public void setViewPagerSize(RelativeLayout.LayoutParams lp) {
        if (viewPager != null) {
            viewPager.setLayoutParams(lp);
        }
    }

    public void setStateChangListener(OnPageSelectedListener listener) {
        this.pageChangeListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Serves the given ImageViews as pages, one view per index, holding the list only weakly;
     * getCount drops to 0 once the list is gone.
     */
    private static class CyclePagerAdapter extends PagerAdapter {

        private OnItemClickListener itemClickListener;
        WeakReference<List<ImageView>> imageViews;

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // The list's own view is added, so it must not still be in another parent; destroyItem
            // removes it when the pager releases it.
            ImageView imageView = imageViews.get().get(position);
            if (itemClickListener != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the adapter index, which with cycling is one above the dot
                        // index.
                        itemClickListener.onItemClick(position);
                    }
                });
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return imageViews != null && imageViews.get() != null ? imageViews.get().size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the view itself.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private CyclePagerAdapter(List<ImageView> imageViews) {
            this.imageViews = new WeakReference<>(imageViews);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    @Override
    public void onSingleTouch(View view) {
        if (view instanceof BaseViewPager) {
            int index = ((BaseViewPager) view).getCurrentItem();
            ImageView imageView = imageViews.get(index);
            if (itemClickListener != null) {
                // Reports currentPosition, the edge-mapped adapter index, so with cycling it is
                // also one above the dot index; nothing is sent when no item listener is set.
                itemClickListener.onItemClick(currentPosition);
            }
        }
    }
}

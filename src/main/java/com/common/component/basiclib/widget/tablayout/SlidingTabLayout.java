/*
 * Draws a horizontally scrolling row of tabs and keeps a sliding indicator and the selected tab's
 * style in step with a ViewPager. Each tab exists twice, as a Tab object in tabs and as its view
 * in tabsContainer at the same index, and every add or clear changes both together. Selection
 * always goes through selectTab, reached from a tap (onTabClick, setCurrentTab) or from the
 * pager's onPageSelected; it sets currentTab, restyles every tab, scrolls the strip and calls the
 * listener. Swipes feed onPageScrolled into scrollPosition and scrollOffset, which indicatorBounds
 * turns into a rectangle used by both onDraw and scrollToCurrentTab. Tab positions exist only
 * after layout, so both give up until tabs have a width.
 */
package com.common.component.basiclib.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.common.component.basiclib.R;
import com.common.component.basiclib.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling strip of tabs with a sliding indicator under the current one. Bound to a
 * ViewPager, the tabs follow the pager: the indicator slides with page swipes and a tap on a tab
 * turns to its page. Tabs come from the titles given to setViewPager(pager, titles), or are added
 * one by one (text, text with an icon, or a Lottie animation). Each tab can show a small dot, for
 * example for unread content. Styles are set with the stl_* attributes.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds each tab's view as a child at the same index as its Tab in tabs; click handling finds
     * a tab by that child index.
     */
    private final LinearLayout tabsContainer;
    private final List<Tab> tabs = new ArrayList<>();

    /**
     * Pager this strip is registered on as a page-change listener; null until a setViewPager call.
     */
    private ViewPager viewPager;
    /**
     * Titles given to setViewPager(pager, titles), from which notifyDataSetChanged rebuilds the
     * tabs; null when the tabs are added one by one.
     */
    private String[] titles;
    private OnTabSelectListener onTabSelectListener;

    /**
     * Index of the selected tab, taken from the pager on binding; when no tab has this index,
     * every tab is styled as unselected.
     */
    private int currentTab;
    /**
     * Page the indicator is over while a swipe moves it, and how far it is towards the next one.
     */
    private int scrollPosition;
    /**
     * Fraction from 0 to 1 taken from onPageScrolled; 0 means the indicator rests exactly under
     * scrollPosition.
     */
    private float scrollOffset;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final float indicatorHeight;
    /**
     * When above 0 the indicator has this fixed width, centred on the tab content; at 0 it spans
     * the title or animation.
     */
    private final float indicatorWidth;
    private final float indicatorCornerRadius;
    private final float indicatorMarginBottom;
    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSize;
    /**
     * Defaults to textSize, so the selected tab changes size only when stl_text_select_size is
     * set.
     */
    private final float textSelectSize;
    private final boolean textSelectBold;
    private final int tabPadding;
    /**
     * Equal spacing takes precedence over tabWidth when both are set; see addTab.
     */
    private final boolean tabSpaceEqual;
    private final int tabWidth;
    private final int dotColor;
    private final int dotSize;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to at least the strip's width, which the weighted
        // equal-width tabs need; setWillNotDraw(false) is needed because a view group skips onDraw
        // by default, and the indicator is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        // Lets a tab's dot, which sits outside its title, still be drawn when it reaches past the
        // tab's bounds.
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);

        // Every value below falls back to the given default when the attribute is absent;
        // dimensions come back already in pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout, defStyleAttr, 0);
        try {
            indicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout_stl_indicator_color, 0xFF1A9AFF));
            indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_stl_indicator_height, dp(2));
            indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_stl_indicator_width, 0f);
            indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_stl_indicator_corner_radius, dp(1));
            indicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout_stl_indicator_margin_bottom, dp(2));
            textSelectColor = a.getColor(R.styleable.SlidingTabLayout_stl_text_select_color, 0xFF333333);
            textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_stl_text_unselect_color, 0xFF999999);
            textSize = a.getDimension(R.styleable.SlidingTabLayout_stl_text_size, sp(15));
            textSelectSize = a.getDimension(R.styleable.SlidingTabLayout_stl_text_select_size, textSize);
            textSelectBold = a.getBoolean(R.styleable.SlidingTabLayout_stl_text_select_bold, true);
            tabPadding = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_tab_padding, (int) dp(12));
            tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_stl_tab_space_equal, false);
            tabWidth = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_tab_width, 0);
            dotColor = a.getColor(R.styleable.SlidingTabLayout_stl_dot_color, 0xFFFF3B30);
            dotSize = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_dot_size, (int) dp(6));
        } finally {
            // Recycled in finally so the array is returned even when reading an attribute throws.
            a.recycle();
        }

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setClipChildren(false);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        // Converts dp to pixels with the screen density, e.g. dp(2) at density 3 gives 6.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        // Like dp, but also scaled by the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Binds the strip to the pager without making tabs; add them with addTab, addTextTab,
     * addTitleTab, addTabWithIcon or addAnimTab, in page order.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            throw new IllegalArgumentException("ViewPager is null");
        }
        // Tabs from an earlier binding are dropped and titles cleared, so notifyDataSetChanged
        // won't rebuild them; the caller adds the new tabs after this.
        bindViewPager(viewPager);
        titles = null;
        removeAllTabs();
    }

    /**
     * Binds the strip to the pager and makes one text tab per title. The pager's adapter must be
     * set already and have exactly one page per title.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter is null");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalArgumentException("Titles must not be empty");
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // Each tab maps to the page of the same index, so a mismatch would leave pages without a
        // tab or tabs without a page.
        if (titles.length != adapter.getCount()) {
            throw new IllegalStateException("Titles length " + titles.length + " differs from the page count " + adapter.getCount());
        }
        bindViewPager(viewPager);
        // A copy, so changing the caller's array afterwards has no effect on the tabs.
        this.titles = titles.clone();
        notifyDataSetChanged();
    }

    private void bindViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detaches from the previous pager so it no longer moves this strip.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // Removing first keeps the listener from being registered twice when the same pager is
        // bound again.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Selection follows the pager's current page and the indicator rests under it; e.g.
        // binding a pager on page 2 makes tab 2 current.
        currentTab = pager.getCurrentItem();
        scrollPosition = currentTab;
        scrollOffset = 0f;
    }

    /**
     * Rebuilds the tabs from the titles given to setViewPager(pager, titles), or, for tabs added
     * one by one, redraws them for the current selection.
     */
    public void notifyDataSetChanged() {
        // Only the titles path rebuilds; tabs added one by one are kept and just restyled.
        if (titles != null) {
            removeAllTabs();
            for (String title : titles) {
                addTab(new Tab(getContext(), title, null, 0, 0));
            }
        }
        updateTabStyles();
        requestLayout();
        invalidate();
    }

    /**
     * Clears the list and the container together so their indices stay matched.
     */
    private void removeAllTabs() {
        tabs.clear();
        tabsContainer.removeAllViews();
        invalidate();
    }

    /**
     * Adds a text tab.
     */
    public void addTab(String title) {
        addTextTab(title);
    }

    /**
     * Adds a text tab.
     */
    public void addTitleTab(String title) {
        addTextTab(title);
    }

    public void addTextTab(String title) {
        addTab(new Tab(getContext(), title, null, 0, 0));
    }

    /**
     * Adds a text tab with an icon right of the title, drawablePaddingDp apart; a null icon gives
     * a plain text tab.
     */
    public void addTabWithIcon(String title, int drawablePaddingDp, Drawable icon) {
        // The padding is given in dp and cut to whole pixels, e.g. 4 dp at density 2.5 gives 10
        // px.
        addTab(new Tab(getContext(), title, icon, (int) dp(drawablePaddingDp), 0));
    }

    /**
     * Adds a tab showing the Lottie animation in the given raw resource instead of a title. The
     * animation loops while the tab is the current one.
     */
    public void addAnimTab(int animationRawRes) {
        addTab(new Tab(getContext(), null, null, 0, animationRawRes));
    }

    private void addTab(Tab tab) {
        // The new tab goes at the end, so its index is the list size before adding.
        int position = tabs.size();
        tabs.add(tab);
        // The index is looked up at click time rather than captured, so it stays right after tabs
        // are cleared and rebuilt; a view no longer in the container gives -1, which onTabClick
        // ignores.
        tab.view.setOnClickListener(v -> onTabClick(tabsContainer.indexOfChild(v)));
        LinearLayout.LayoutParams params;
        // Equal spacing gives each tab width 0 and weight 1, so e.g. four tabs in a 360 px strip
        // get 90 px each; otherwise a positive tabWidth fixes the width, else the tab wraps its
        // content.
        if (tabSpaceEqual) {
            params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        } else if (tabWidth > 0) {
            params = new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        tabsContainer.addView(tab.view, position, params);
        // Styled at once so a tab added at the index of currentTab already appears selected.
        updateTabStyle(position);
        invalidate();
    }

    private void onTabClick(int position) {
        // Taps on a view not found in the container are ignored.
        if (position < 0) {
            return;
        }
        // Tapping the current tab reports a reselect instead of selecting it again.
        if (position == currentTab) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /**
     * Makes the tab at position the current one, and turns the bound pager to its page. The
     * listener's onTabSelect is called when the current tab changes.
     */
    public void setCurrentTab(int position) {
        if (position < 0) {
            return;
        }
        // The pager is turned only to a page it has; a position beyond its count changes only the
        // strip.
        if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            // The pager reports the change back through onPageSelected.
            viewPager.setCurrentItem(position);
        }
        // If the pager already reported the change through onPageSelected, currentTab equals
        // position here and only styles and scroll are refreshed; otherwise selectTab makes the
        // change and calls the listener.
        if (position != currentTab) {
            selectTab(position);
        } else {
            updateTabStyles();
            scrollToCurrentTab();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * The whole view of the tab at position, for click listeners or for anchoring a popup.
     */
    public View getTabView(int position) {
        // Throws IndexOutOfBoundsException for a position without a tab, as List.get does.
        return tabs.get(position).view;
    }

    public TextView getTitleView(int position) {
        return tabs.get(position).title;
    }

    /**
     * Shows a small dot at the top right of the tab's title; positions without a tab are ignored.
     */
    public void showDot(int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).dot.setVisibility(VISIBLE);
        }
    }

    public void hideDot(int position) {
        if (position >= 0 && position < tabs.size()) {
            // GONE rather than INVISIBLE, so the hidden dot takes no room.
            tabs.get(position).dot.setVisibility(GONE);
        }
    }

    /**
     * Hides the tab's new-content marker, the dot of showDot.
     */
    public void hideMsg(int position) {
        hideDot(position);
    }

    private void selectTab(int position) {
        // Compared before currentTab is overwritten, so a repeated selection restyles without
        // calling onTabSelect.
        boolean changed = position != currentTab;
        currentTab = position;
        scrollPosition = position;
        // A zero offset snaps the indicator under the new tab even if a swipe left it between
        // tabs.
        scrollOffset = 0f;
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
        // The listener is called last, when styles and scroll already show the new tab.
        if (changed && onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            updateTabStyle(i);
        }
    }

    private void updateTabStyle(int position) {
        Tab tab = tabs.get(position);
        boolean selected = position == currentTab;
        tab.title.setTextColor(selected ? textSelectColor : textUnselectColor);
        // Sizes are already in pixels from getDimension, so COMPLEX_UNIT_PX keeps them from being
        // scaled a second time.
        tab.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSelectSize : textSize);
        tab.title.setTypeface(selected && textSelectBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Only the current animation tab plays; the others pause and rewind to their first frame.
        if (tab.animation != null) {
            if (selected) {
                tab.animation.playAnimation();
            } else {
                tab.animation.pauseAnimation();
                tab.animation.setProgress(0f);
            }
        }
    }

    /**
     * Scrolls the strip so the tab under the indicator is centred, as far as the strip can scroll.
     */
    private void scrollToCurrentTab() {
        // Nothing to scroll to before layout (width 0), with no tabs, or while the pager's page
        // has no tab.
        if (tabs.isEmpty() || getWidth() == 0 || scrollPosition >= tabs.size()) {
            return;
        }
        if (!indicatorBounds()) {
            return;
        }
        // Offset that puts the indicator's centre in the middle of the strip, e.g. centre 500 in a
        // 360 px strip gives 320; negative values near the start become 0.
        int target = (int) (indicatorRect.centerX() - getWidth() / 2f);
        scrollTo(Math.max(target, 0), 0);
    }

    /**
     * Puts the indicator's place under the tab it is over into indicatorRect, moved towards the
     * next tab by the swipe offset.
     *
     * @return false when there is no laid-out tab to draw it under
     */
    private boolean indicatorBounds() {
        if (scrollPosition < 0 || scrollPosition >= tabs.size()) {
            return false;
        }
        Tab tab = tabs.get(scrollPosition);
        // A zero width means the tab has not been laid out yet, so its edges would all read 0.
        if (tab.view.getWidth() == 0) {
            return false;
        }
        float left = contentLeft(tab);
        float right = contentRight(tab);
        // Mid-swipe both edges move linearly towards the next tab's content: with the title at
        // 24..84, the next at 132..212 and offset 0.5, the indicator spans 78..148.
        if (scrollOffset > 0f && scrollPosition + 1 < tabs.size()) {
            Tab next = tabs.get(scrollPosition + 1);
            left += (contentLeft(next) - left) * scrollOffset;
            right += (contentRight(next) - right) * scrollOffset;
        }
        // A fixed width keeps the moving centre; continuing the example with width 20, the centre
        // 113 gives 103..123.
        if (indicatorWidth > 0f) {
            float center = (left + right) / 2f;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        // The bar sits indicatorMarginBottom above the strip's bottom, e.g. height 48, margin 2
        // and bar height 2 give top 44 and bottom 46.
        float bottom = getHeight() - indicatorMarginBottom;
        indicatorRect.set(left, bottom - indicatorHeight, right, bottom);
        return true;
    }

    /**
     * Left edge of the tab's title or animation, in the strip's scrolled content coordinates.
     */
    private float contentLeft(Tab tab) {
        // Sums the container's, the tab's and the content's left offsets, each relative to its
        // parent, so tab padding is excluded and the indicator drawn in onDraw moves along with
        // the scrolled tabs.
        return tabsContainer.getLeft() + tab.view.getLeft() + tab.content().getLeft();
    }

    private float contentRight(Tab tab) {
        return tabsContainer.getLeft() + tab.view.getLeft() + tab.content().getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing with a zero height, in the layout editor, or when no laid-out tab is under
        // the indicator.
        if (indicatorHeight <= 0f || isInEditMode() || !indicatorBounds()) {
            return;
        }
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions are known only now, so the strip scrolls to the current tab here too.
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the page left of the swipe and the fraction towards the next one, e.g.
        // halfway from page 1 to 2 gives 1 and 0.5; swiping back from 2 to 1 also reports 1, with
        // the offset falling.
        scrollPosition = position;
        scrollOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Goes through selectTab so the listener hears of swipes just as it does of taps.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            // A swipe that settles back leaves the indicator exactly under the current page.
            scrollPosition = viewPager.getCurrentItem();
            scrollOffset = 0f;
            invalidate();
        }
    }

    /**
     * One tab: a title centred in its cell (or a Lottie animation in its place), an optional icon
     * right of the title, and a dot at the title's top right.
     */
    private final class Tab {
        /**
         * The cell that goes into tabsContainer and carries the click listener.
         */
        final RelativeLayout view;
        final TextView title;
        /**
         * Null for a text tab.
         */
        final LottieAnimationView animation;
        final View dot;

        Tab(Context context, String text, Drawable icon, int iconPadding, int animationRawRes) {
            view = new RelativeLayout(context);
            // Horizontal padding only; since the indicator follows the content, it never covers
            // this padding.
            view.setPadding(tabPadding, 0, tabPadding, 0);
            view.setClipChildren(false);

            title = new TextView(context);
            // Generated ids let the dot's RelativeLayout rules refer to the title or the
            // animation.
            title.setId(View.generateViewId());
            title.setGravity(Gravity.CENTER);
            // One line, cut with an ellipsis when a fixed or shared tab width is too narrow.
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setText(text);
            if (icon != null) {
                // The icon is part of the TextView, so the indicator spans the title and its icon
                // together.
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                title.setCompoundDrawablePadding(iconPadding);
            }
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.addView(title, titleParams);

            View anchor = title;
            if (animationRawRes != 0) {
                // The title stays in the tab, hidden, so styling and getTitleView still work; the
                // animation takes its place as the dot's anchor.
                title.setVisibility(GONE);
                animation = new LottieAnimationView(context);
                animation.setId(View.generateViewId());
                animation.setAnimation(animationRawRes);
                // Loops without end; updateTabStyle starts and stops it with the selection.
                animation.setRepeatCount(LottieDrawable.INFINITE);
                animation.setAdjustViewBounds(true);
                RelativeLayout.LayoutParams animationParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                animationParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                view.addView(animation, animationParams);
                anchor = animation;
            } else {
                animation = null;
            }

            dot = new View(context);
            GradientDrawable dotShape = new GradientDrawable();
            dotShape.setShape(GradientDrawable.OVAL);
            dotShape.setColor(dotColor);
            dot.setBackground(dotShape);
            // Hidden until showDot.
            dot.setVisibility(GONE);
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
            // Right of the anchor with tops aligned puts the dot at its top right corner.
            dotParams.addRule(RelativeLayout.RIGHT_OF, anchor.getId());
            dotParams.addRule(RelativeLayout.ALIGN_TOP, anchor.getId());
            view.addView(dot, dotParams);
        }

        /**
         * The view the indicator is sized to: the animation of an animation tab, else the title.
         */
        View content() {
            return animation != null ? animation : title;
        }
    }
}

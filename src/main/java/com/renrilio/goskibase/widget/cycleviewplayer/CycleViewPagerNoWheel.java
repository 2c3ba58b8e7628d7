/*
 * Shows caller-supplied ImageViews in a ViewPager with a dot indicator, with no timed advance
 * (setTime does nothing). setData runs bindData, which copies the views into items, builds one dot
 * per real page and attaches an adapter that reads items weakly. In cycle mode the list must carry
 * an extra page at each end. onPageSelected maps those edge pages back to real ones, and
 * onPageScrollStateChanged jumps there once scrolling stops. setCycle and setIndicatorSize are
 * read only inside bindData, so call them before setData.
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

import com.renrilio.goskibase.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的CycleViewPager，支持单页显示
 * @param <T> type of item
 */
@SuppressLint("NewApi")
public class CycleViewPagerNoWheel<T> extends LinearLayout implements ViewPager.OnPageChangeListener, BaseViewPager.OnSingleTouchListener {
	
	private CyclePagerAdapter adapter;
	private OnPageSelectedListener pageSelectedListener;
	protected OnItemClickListener itemClickListener;
	/**
	 * 圆点指示器
	 */
	private LinearLayout indicatorLayout; 
	private ImageView[] indicators;
	/**
	 * Owns the page views, and the adapter sees this same list, so clearing or refilling it
	 * changes what getCount reports.
	 */
	protected List<ImageView> items = new ArrayList<ImageView>();
	int indicatorResId;
	int indicatorOnResId;

	/**
	 * 当前页面，循环模式下，由于头尾各加一张，因此与{@link ViewPager#getCurrentItem()}可能不同
	 */
	protected int currentPosition = 0;
	protected boolean cycle = false;
	
	/**
	 * UI相关
	 */
	private RelativeLayout contentLayout;
	protected BaseViewPager viewPager;
	private int indicatorSize = 0;
	
	public CycleViewPagerNoWheel(Context context) {
		super(context);
		initView();
	}
	
	public CycleViewPagerNoWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * 初始化轮播View
	 */
	private View initView() {
		View view = inflate(getContext(), R.layout.common_cycle_viewpager_contet, this);
		viewPager = (BaseViewPager) view.findViewById(R.id.viewPager);
		viewPager.setOnSingleTouchListener(this);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		contentLayout = (RelativeLayout) view.findViewById(R.id.layout_viewager_content);
		return view;
	}

	/**
	 * 绑定数据到界面
	 */
	private void bindData(List<ImageView> imageViews, List<T> infos, OnItemClickListener listener, int delay){
		itemClickListener = listener;
		items.clear();
		// On empty input the old adapter, which reads the now-cleared items, is told to refresh
		// and reports zero pages, and the whole content is hidden.
		if (imageViews.size() == 0) {
			// 轮播图为空
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			contentLayout.setVisibility(View.GONE);
			return;
		}
		contentLayout.setVisibility(View.VISIBLE);
		for (ImageView imgView : imageViews) {
			items.add(imgView);
		}
		indicators = new ImageView[imageViews.size()];
		if (cycle) {
			// There are two fewer dots in cycle mode because the first and last views are edge
			// copies, so 5 views give 3 dots.
			indicators = new ImageView[imageViews.size() - 2];
		}
		indicatorLayout.removeAllViews();
		if (indicators.length <= 1) {
			// 只有一页，隐藏点点
			indicatorLayout.setVisibility(View.GONE);
		} else {
			indicatorLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < indicators.length; i++) {
				View indicatorItem = LayoutInflater.from(getContext()).inflate(R.layout.common_cycle_viewpager_indicator, null);
				indicators[i] = (ImageView) indicatorItem.findViewById(R.id.image_indicator);
				// Zero keeps the size from the indicator layout, and any other value forces a
				// square of that many pixels.
				if (indicatorSize != 0) {
					indicators[i].setLayoutParams(new LayoutParams(indicatorSize, indicatorSize));
				}
				indicatorLayout.addView(indicatorItem);
			}
			setIndicator(0);
		}
		adapter = new CyclePagerAdapter(items);
		adapter.setOnItemClickListener(itemClickListener);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(adapter);
		// 设置当前位置
		if(delay < 0 || delay >= imageViews.size()) delay = 0;
		int currentItem = delay;
		if (cycle) {
			// Adds 1 to skip the leading edge copy, so start 0 selects adapter page 1.
			currentItem = delay + 1;
		}
		viewPager.setCurrentItem(currentItem);
	}

	/**
	 * 圆点指示器
	 */
	private void setIndicator(int position) {
		if (indicators.length <= 1) {
			return;
		}
		for (ImageView indicatorImageView : indicators) {
			// Resets every dot to the off drawable first, using the default mipmap when no
			// resource id was set, so only one dot ends lit.
			int resids = indicatorResId == 0 ? R.mipmap.common_banner_pitch : indicatorResId;
			indicatorImageView.setBackgroundResource(resids);
		}
		if (indicators.length > position) {
			int resids2 = indicatorOnResId == 0 ? R.mipmap.common_banner_pitch_on : indicatorOnResId;
			indicators[position].setBackgroundResource(resids2);
		}
	}




	/**
	 * 图片点击回调
	 */
	@Override
	public void onSingleTouch(View view) {
		// Reports currentPosition rather than the ViewPager index. In cycle mode that value runs
		// from 1 to the number of real pages.
		if (view instanceof BaseViewPager) {
			int index = ((BaseViewPager) view).getCurrentItem();
			ImageView imageView = items.get(index);
			if (itemClickListener != null) {
				itemClickListener.onItemClick(currentPosition);
			}
		}
	}
	/**
	 * ViewPager适配器
	 */
	private static class CyclePagerAdapter extends PagerAdapter {
		WeakReference<List<ImageView>> itemsRef;
		private OnItemClickListener listener;
		private CyclePagerAdapter(List<ImageView> items) {
			this.itemsRef = new WeakReference<List<ImageView>>(items);
		}

		public void setOnItemClickListener(OnItemClickListener listener) {
			this.listener = listener;
		}

		@Override
		public int getCount() {
			if (itemsRef != null && itemsRef.get() != null) {
				return itemsRef.get().size();
			}
			return 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every notifyDataSetChanged drop and re-create all pages, so a
			// changed items list is picked up.
			return POSITION_NONE;
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			// Adds the caller's own view instance to the container. The click callback gets the
			// adapter position, which in cycle mode counts the leading copy.
			ImageView imageView = itemsRef.get().get(position);
			if (listener != null) {
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onItemClick(position);
					}
				});
			}
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

    public void setTime(int delay) {
    }

	public void setData(List<ImageView> imageViews, List<T> imageTitles, OnItemClickListener listener) {
		bindData(imageViews, imageTitles, listener, 0);
	}

	/**
	 * Read on every setIndicator call, so a change shows at the next page selection. 0 keeps the
	 * default mipmap.
	 */
	public void setIndicatorResources(int resid, int resid2){
		indicatorResId = resid;
		indicatorOnResId = resid2;
	}


	/**
	 * 当前页面
	 */
	public int getCurrentPostion(){
		return currentPosition;
	}
	/**
	 * 获取 viewpager
	 */
	public BaseViewPager getViewPager() {
		return viewPager;
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * ScrollState定义
	 * 0：未滚动状态
	 * 1：拖动ViewPager
	 * 2：ViewPager由拖动释放，自动滚动至最终位置
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		// On idle (0) the pager jumps without animation to currentPosition, which moves it off an
		// edge copy to its real twin. For other pages it equals the current item.
		if(state == 1){
		}else if (state == 0){
			long nowTime = System.currentTimeMillis();
			viewPager.setCurrentItem(currentPosition, false);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Cycle example with 5 views (3 real): position 0 maps to 3 and position 4 maps to 1. The
		// dot is then currentPosition - 1, so 3 lights dot 2.
		int size = items.size() - 1;
		currentPosition = position;
		int indicatorPosition = position;
		if(cycle){
			if (position == 0) {
				currentPosition = size - 1;
			} else if (position == size) {
				currentPosition = 1;
			}
			indicatorPosition = currentPosition - 1;
		}
		setIndicator(indicatorPosition);
		if (pageSelectedListener != null) {
			// Listeners receive the raw ViewPager position, not the mapped one.
			pageSelectedListener.onPageSelected(position);
		}
	}


	
	public void setCycle(boolean cycle){
		this.cycle = cycle;
	}

	
	public interface OnPageSelectedListener{
		void onPageSelected(int position);
	}
	
	public interface OnItemClickListener<T> {
		/**
		 * callback when item clicked
		 * 
		 * @param position
		 *            index of item which clicked
		 */
		void onItemClick(int position);

	}

	/**
	 * Pixel size for new dots, used only by dots built in a later setData.
	 */
	public void setIndicatorSize(int size){
	   this.indicatorSize = size;
	}

	public void setScrollable(boolean able){
		viewPager.setScrollable(able);
	}

	public void setViewPagerSize(RelativeLayout.LayoutParams params){
		if(viewPager != null){
			viewPager.setLayoutParams(params);
		}
	}
}

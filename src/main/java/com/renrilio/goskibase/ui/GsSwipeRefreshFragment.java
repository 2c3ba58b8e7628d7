/*
 * Base list fragment that sets up the view with id common_recyclerview from subclass hooks for its
 * layout manager, divider and adapter, and builds an empty-state view that reflects network
 * status. When state is saved it keeps the list position and adapter data, and it applies them
 * again after the view is recreated. It also drives inline video playback: lifecycle callbacks
 * pause, resume and release players, and addVideoListScrollListener passes a play band around the
 * screen centre to VideoScrollHelper and stops a player once its row scrolls out of view.
 */
package com.renrilio.goskibase.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.listener.PlayControl;
import com.common.component.basiclib.ui.BaseSwipeRefreshFragment;
import com.common.component.basiclib.utils.s.NetworkStateUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.widget.listrefresh.GsRefreshView;
import com.renrilio.goskibase.widget.videoplayer.VideoPlayerManager;
import com.renrilio.goskibase.widget.videoplayer.VideoScrollHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.Date;
import java.util.List;

/**
 * 封装 recycleview 基本配置及列表视频播放的页面
 */
public abstract class GsSwipeRefreshFragment<VM extends BaseViewModel, V extends ViewDataBinding> extends BaseSwipeRefreshFragment<VM, V> {
    /**
     * Null when the inflated layout lacks common_recyclerview; in that case no list is set up and
     * no position is saved.
     */
    public RecyclerView mRecycleView;

    /**
     * Adapter data captured in onSaveInstanceState; it lives on the fragment object, not in the
     * Bundle, so onViewCreated can restore it only when the same instance is reused.
     */
    public List<Object> mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View getDefaultEmptyView() {
        // Inflated without a parent, so the root's layout params are not applied until the caller
        // attaches the view.
        View mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_list_empty_data, null);
        ImageView imageView = mEmptyView.findViewById(R.id.empty_image);
        boolean isNetWorkOff = NetworkStateUtils.getNetType() == NetType.NONE;
        int cimgRes = getEmptyTipsImgRes();
        // Image: a subclass value of 0 always gives the no-message image, even offline; otherwise
        // offline gives the network image and online gives the subclass image.
        cimgRes = cimgRes == 0 ? R.mipmap.common_other_default_nomessage : isNetWorkOff ? R.mipmap.common_network_not_work : getEmptyTipsImgRes();
        imageView.setImageResource(cimgRes);
        TextView tips = mEmptyView.findViewById(R.id.empty_text);
        int tipText = getEmptyTipsTextRes();
        // Text: offline always wins; otherwise 0 gives the generic tip. Example: both hooks return
        // 0 with no network, giving the no-message image but the network-failure text.
        tipText = isNetWorkOff ? R.string.common_net_work_not_working : tipText == 0 ? R.string.common_empty_tips : getEmptyTipsTextRes();
        tips.setText(getString(tipText));
        return mEmptyView;

    }

    /**
     * 获取空数据页面提示文本
     */
    public int getEmptyTipsTextRes() {
        // 0 means no custom text, which getDefaultEmptyView replaces with the generic tip.
        return 0;
    }

    /**
     * 获取空数据页面图片资源
     */
    public int getEmptyTipsImgRes() {
        // 0 also selects the default image, even when offline.
        return 0;
    }


    @Override
    public void setUpRefreshAnim() {
        // Replaces the swipe layout's refresh header with the app's own view, sized to its
        // content.
        GsRefreshView headView = new GsRefreshView(getContext());
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getSwipeRefreshLayout().setRefreshView(headView, lp1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager manages, not only those from this list.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses GSY playback and stops the player tracked by VideoPlayerManager; onResume resumes
        // only the GSY side.
        GSYVideoManager.onPause();
        VideoPlayerManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        //获取位置
        super.onSaveInstanceState(outState);
        if (mRecycleView != null) {
            // Staggered grids are skipped entirely, so nothing is saved and onViewCreated reads 0
            // for both index and offset.
            if (mRecycleView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                return;
            }
            // Other managers are cast to LinearLayoutManager; the first visible position is -1
            // when no item is laid out, its view is then null and the offset falls back to 0.
            int index = ((LinearLayoutManager) mRecycleView.getLayoutManager()).findFirstVisibleItemPosition();
            outState.putInt("index", index);
            View topView = ((LinearLayoutManager) mRecycleView.getLayoutManager()).findViewByPosition(index);
            // Pixel top of the first visible row, negative when it is partly scrolled off, so
            // scrollToPositionWithOffset can put it back exactly.
            int top = (topView == null ? 0 : topView.getTop());
            outState.putInt("offset", top);
            RecyclerView.Adapter mAdapter = mRecycleView.getAdapter();
            if (mAdapter != null) {
                if (mRecycleView.getAdapter().getItemCount() > 0) {
                    // Only a non-empty BaseQuickAdapter's list is kept.
                    if (mAdapter instanceof BaseQuickAdapter)
                        mData = (List<Object>) ((BaseQuickAdapter) mAdapter).getData();
                }
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and its adapter must exist before the restore below uses them.
        this.initRecycleView(view);
        if (savedInstanceState != null) {
            // Missing keys read as 0.
            int index = savedInstanceState.getInt("index");
            int offset = savedInstanceState.getInt("offset");
            // Any failure in the casts or calls below is only printed, leaving the list as
            // initRecycleView built it.
            try {
                if (mData != null && mData.size() > 0) {
                    ((BaseQuickAdapter) mRecycleView.getAdapter()).setNewData(mData);
                    ((LinearLayoutManager) mRecycleView.getLayoutManager()).scrollToPositionWithOffset(index, offset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void initRecycleView(View view) {
        mRecycleView = view.findViewById(R.id.common_recyclerview);
        if (mRecycleView != null) {
            //设置LayoutManger
            RecyclerView.LayoutManager mManager = initRecycleLayoutManager();
            // Defaults to a vertical LinearLayoutManager, which the position saving and the scroll
            // listener casts depend on.
            mManager = mManager == null ? new LinearLayoutManager(getContext()) : mManager;
            mRecycleView.setLayoutManager(mManager);
            //设置 分割线
            RecyclerView.ItemDecoration mItenDecoration = initRecycleItemDecoration();
            if (mItenDecoration != null) {
                mRecycleView.addItemDecoration(mItenDecoration);
            }
            //设置 RecycleAdapter
            BaseQuickAdapter mAdpter = initRecycleViewAdapter();
            // With no adapter the list stays empty, and the restore in onViewCreated fails
            // quietly.
            if (mAdpter != null) {
                mRecycleView.setAdapter(mAdpter);
            }
        }
    }

    /**
     * 初始化RecycleView的LayoutManager
     */
    public RecyclerView.LayoutManager initRecycleLayoutManager() {
        return null;
    }

    /**
     * 初始化recycleView的 ItemDecoration
     */
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        return null;
    }


    /**
     * 初始化recycleView的adapter
     */
    public abstract BaseQuickAdapter initRecycleViewAdapter();


    /**
     * 初始化需要滚动播放的recycleView
     */
    public void addVideoListScrollListener(RecyclerView mRecycleView) {
        // The play band is half the screen height ±180dp; for a 1920px screen at density 3 that
        // gives 960−540=420 to 960+540=1500 px.
        int screenHeight = CommonUtil.getScreenHeight(getContext()) / 2;
        int screenSpace = CommonUtil.dip2px(getContext(), 180);
        int topSpace = screenHeight - screenSpace;
        int bottomSpace = screenHeight + screenSpace;
        // Works on the list passed in, which shadows the mRecycleView field; the helper finds
        // players by the common_video_player id.
        VideoScrollHelper videoScrollHelper = new VideoScrollHelper(R.id.common_video_player, topSpace, bottomSpace);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range kept by this listener alone and updated on every scroll.
            int firstVisibleItem, lastVisibleItem;
            //最近一次停止滑动的时间
            long lastIdleTime = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoScrollHelper.handleScrollState(recyclerView, newState);
                //停止滑动超过1s后再次拖动时 回调当前可见范围
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastIdleTime = new Date().getTime();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    long timeSpce = new Date().getTime() - lastIdleTime;
                    // The check lastIdleTime != 0 skips drags before any idle, and the reset below
                    // means only the first drag after a pause of more than one second reports the
                    // range.
                    if (timeSpce > 1000 && lastIdleTime != 0) {
                        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        catchUserCareShare(firstVisibleItem, lastVisibleItem);
                    }
                    lastIdleTime = 0;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Casts assume a LinearLayoutManager, and getContext() must be an Activity for the
                // checks below.
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                PlayControl mPlayControl = VideoPlayerManager.getInstance();
                //如果当前是activity 不做滑动判断
                if (!mPlayControl.isInActivity((Activity) getContext())) {
                    videoScrollHelper.updateVisibleRange(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
                }
                //释放不可见的播放器
                if (mPlayControl.getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = mPlayControl.getPlayPosition();
                    //对应的播放列表TAG
                    if (mPlayControl.getPlayTag().equals(getContext().getClass().getSimpleName())) {
                        // Stopped when its row is outside the visible range, e.g. first=3, last=7
                        // and position 9.
                        if ((position < firstVisibleItem || position > lastVisibleItem) && !mPlayControl.isInActivity((Activity) getContext())) {
                            mPlayControl.stop();
                        }
                    }
                }
            }
        });
    }

    /**
     * 停止滑动超过1s后再次拖动时回调当前可见范围
     */
    public void catchUserCareShare(int firstVisibleItem, int lastVisibleItem) {

    }

    @Override
    public View getDataView() {
        // Uses the list as the data view when it exists, otherwise the base class's choice.
        if (mRecycleView != null) {
            return mRecycleView;
        }
        return super.getDataView();
    }
}

/*
 * Adds pull-to-refresh to BaseFragment. After the base view setup finishes, it looks up a
 * RecyclerRefreshLayout with id swipe_refresh_layout and routes its refresh gesture to
 * requestDataRefresh. refreshDelayed starts the spinner from code and onRefreshComplete stops it.
 * In a layout without that id, refreshDelayed, onRefreshComplete and setRefreshingListener do
 * nothing.
 */
package com.common.component.basiclib.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.component.basiclib.R;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;

/**
 * @描述:  包含下啦刷新和数据
 */
public abstract class BaseSwipeRefreshFragment<VM extends BaseViewModel, V extends ViewDataBinding> extends BaseFragment<VM, V> {

    private RecyclerRefreshLayout mSwipeRefreshLayout;//刷新布局
    private boolean mIsRequestDataRefresh = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public RecyclerRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public boolean isRequestDataRefresh() {
        return mIsRequestDataRefresh;
    }

    public void onRefreshComplete() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so initData and viewCreated have already run before the refresh layout
        // is found.
        trySetupSwipeRefresh(view);
    }

    /**
     * 延时进入刷新
     */
    public void refreshDelayed() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.setRefreshing(true);
            // The spinner shows at once and requestDataRefresh follows 200 ms later on the
            // layout's handler; a disabled or missing layout skips both.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestDataRefresh();
                }
            }, 200);
        }
    }

    protected void setRefreshLayoutEnabled(boolean enabled) {
        // Must be called only when the layout contains swipe_refresh_layout.
        mSwipeRefreshLayout.setEnabled(enabled);
    }

    protected void setRefreshingListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Call after onViewCreated, because trySetupSwipeRefresh installs its own listener and
        // would replace one set earlier.
        if (listener != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    public abstract void setUpRefreshAnim();

    private void trySetupSwipeRefresh(View view) {
        mSwipeRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The listener removes itself on the first layout pass and does nothing else. It is
        // only registered when the layout contains swipe_refresh_layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mSwipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Called whether or not the layout was found, so implementations must handle a null
        // getSwipeRefreshLayout().
        setUpRefreshAnim();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setNestedScrollingEnabled(true);
            // Pulling down calls requestDataRefresh, which is empty in BaseFragment.
            mSwipeRefreshLayout.setOnRefreshListener(() -> requestDataRefresh());
        }
    }

}

/*
 * Switches a content area between its own content and a loading view. The builder collects the
 * views and a retry listener. build() creates the helper, which at once wraps the content view in
 * a ViewSwapper and so changes the view hierarchy, and then binds whichever optional views were
 * supplied. showLoading puts the loading view over the content and starts its progress wheel.
 */
package com.common.component.basiclib.helper;

import android.view.View;

import com.common.component.basiclib.R;
import com.common.component.basiclib.widget.ProgressWheel;

/**
 * @描述: VaryViewHelper
 */

public class VaryViewHelper {
    /**
     * Created in the constructor and cleared by reset, so showLoading must not run after reset.
     */
    private ViewSwapper viewSwapper;
    // Layouts
    private View loadingView;
    private View emptyView;
    private View errorView;
    // Loading spin inside layout
    private ProgressWheel loadingProgress;

    private VaryViewHelper(View view) {
        this(new ViewSwapper(view));
    }

    private VaryViewHelper(ViewSwapper viewSwapper) {
        super();
        this.viewSwapper = viewSwapper;
    }

    /**
     * 切换加载中的视图
     */
    public void showLoading() {
        // With no loading view bound, the replacer ignores the null view and loadingProgress is
        // null, so nothing happens.
        viewSwapper.switchView(loadingView);
        stopLoadingSpin();
    }

    /**
     * 保存加载中的布局文件
     */
    private void bindLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // Made clickable so that touches on the overlay are consumed there and don't reach the
        // content beneath it.
        this.loadingView.setClickable(true);
        // Expects the layout to hold a ProgressWheel with id loading_progress; a view of another
        // type with that id makes this cast throw.
        this.loadingProgress = (ProgressWheel) loadingView.findViewById(R.id.loading_progress);
    }

    /**
     * 保存加载失败的布局文件
     */
    private void bindErrorView(View errorView, View.OnClickListener listener) {
        this.errorView = errorView;
        this.errorView.setClickable(true);
        // The retry button is optional; without an error_refresh child the listener is simply not
        // attached.
        View retry = errorView.findViewById(R.id.error_refresh);
        if (retry != null) {
            retry.setOnClickListener(listener);
        }
    }

    /**
     * 保存空数据的布局文件
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        this.emptyView.setClickable(true);
    }

    private void stopLoadingSpin() {
        // Starts the wheel only when it is not already spinning, so repeated showLoading calls
        // don't restart it.
        if (loadingProgress != null && !loadingProgress.isSpinning()) {
            loadingProgress.spin();
        }
    }

    /**
     * 重置，释放持有的视图
     */
    public void reset() {
        // Only drops references; the wrapper FrameLayout and whichever view is shown stay in the
        // hierarchy.
        viewSwapper = null;
        emptyView = null;
        errorView = null;
        loadingView = null;
    }


    public static class VaryViewHelperBuilder {
        private View contentView;
        private View loadingView;
        private View emptyView;
        private View errorView;
        private View.OnClickListener retryListener;

        public VaryViewHelperBuilder() {
        }

        public VaryViewHelper build() {
            VaryViewHelper helper = new VaryViewHelper(contentView);
            if (emptyView != null) {
                helper.setEmptyView(emptyView);
            }
            if (errorView != null) {
                helper.bindErrorView(errorView, retryListener);
            }
            if (loadingView != null) {
                helper.bindLoadingView(loadingView);
            }
            return helper;
        }


        public VaryViewHelperBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public VaryViewHelperBuilder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public VaryViewHelperBuilder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public VaryViewHelperBuilder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public VaryViewHelperBuilder setRetryListener(View.OnClickListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }
    }
}

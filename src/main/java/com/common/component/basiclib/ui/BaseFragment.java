/*
 * Base fragment that wires together a data-binding layout, a ViewModel, an optional loading
 * overlay and a loading dialog. onCreate resets the visibility flags, runs initParam and retains
 * the instance, and onCreateView inflates the binding. onViewCreated then builds the overlay,
 * resolves and binds the ViewModel, and calls the subclass's initData, viewCreated and
 * initViewObservable in that order. onResume and onPause drive the visibility callbacks, and
 * onDestroy releases the overlay, the binding and the lifecycle observer.
 */
package com.common.component.basiclib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.common.component.basiclib.R;
import com.common.component.basiclib.helper.VaryViewHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.widget.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @描述: 普通数据 fragment
 */
public abstract class BaseFragment<VM extends BaseViewModel, V extends ViewDataBinding> extends Fragment {
    /**
     * 是否第一次可见
     */
    private boolean isFirstVisible;
    /**
     * 页面是否可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否复用视图
     */
    private boolean isReuseView;

    /**
     * Created lazily by showDialog and discarded on every pause, so each resumed session gets a
     * fresh dialog.
     */
    private LoadingDialog mNetWorkProgressDl;

    public V binding;
    public VM viewModel;
    public View mRootView;

    /**
     * Stays null unless getDataView returns a view; reloadData checks for that.
     */
    public VaryViewHelper mVaryViewHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the ViewModel is resolved on first creation, so getDataView overrides can
        // read binding but not viewModel.
        initVaryView();
        initViewDataBinding();
        initData();
        viewCreated(savedInstanceState);
        initViewObservable();
    }


    /**
     * 初始状态变化
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        isReuseView = true;
    }

    private void initVaryView() {
        // The default getDataView returns null, so each subclass opts into the overlay by
        // overriding it.
        View view = getDataView();
        if (view == null) {
            return;
        }
        VaryViewHelper.VaryViewHelperBuilder builder = new VaryViewHelper.VaryViewHelperBuilder();
        builder.setContentView(view);
        builder.setLoadingView(LayoutInflater.from(getContext()).inflate(R.layout.layout_loadingview, null));
        builder.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_emptyview, null));
        builder.setErrorView(LayoutInflater.from(getContext()).inflate(R.layout.layout_errorview, null));
        builder.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        mVaryViewHelper = builder.build();
    }


    private void initViewDataBinding() {
        // Resolved only once per instance; with setRetainInstance(true), a recreated view reuses
        // the existing ViewModel.
        if (viewModel == null) {
            // Searches the superclass chain for a concrete ViewModel type argument; otherwise a plain
            // BaseViewModel is used. That instance is not an VM subtype and is cast unchecked.
            Class modelClass = BaseViewModel.class;
            for (Class c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
                Type type = c.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    // Example: for MyFragment extends BaseFragment<MyVM, MyBinding>, the first
                    // step sees BaseFragment<MyVM, MyBinding> and picks MyVM; a type-variable
                    // argument is not a Class, so the search moves up one level.
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class) arg)) {
                        modelClass = (Class) arg;
                        break;
                    }
                }
            }
            // ViewModelProviders scopes the ViewModel to this fragment, so the same fragment and
            // class get back the same instance.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        bindViewModel();
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 显示覆盖dialog
     */
    public void coverDialog() {
        dismissDialog();
        showDialog();
    }


    /**
     * 创建viewModel
     *
     * @param cls
     * @param <T>
     * @return
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * dimess dialog
     */
    public void dismissDialog() {
        if (mNetWorkProgressDl != null && mNetWorkProgressDl.isShowing()) {
            mNetWorkProgressDl.dismiss();
        }
    }

    /**
     * 绑定ViewModel
     */
    public abstract void bindViewModel();

    public View getDataView() {
        // Override to return the view the overlay should cover; it is wrapped in place on each
        // onViewCreated.
        return null;
    }

    /**
     * 是否需要处理回退事件
     *
     * @return bolean
     */
    public boolean isBackPressed() {
        return false;
    }

    /**
     * 当前fragment 是否可见
     *
     * @return boolean
     */
    protected boolean isFragmentVisible() {
        // True between onResume and onPause.
        return isFragmentVisible;
    }


    /**
     * 界面参数初始化
     */
    public void initParam(Bundle savedInstanceState) {

    }


    /**
     * 显示界面
     *
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }


    /**
     * 初始化根布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 初始化ViewModel与View的接口回调
     */
    public void initViewObservable() {

    }

    /**
     * 第一次可见
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 设备可见变化监听
     *
     * @param isVisible
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 请求刷新数据
     */
    public void requestDataRefresh() {

    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        if (viewModel != null) {
            bindViewModel();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are reset only here; a retained instance skips onCreate on configuration
        // changes, so onFragmentFirstVisible runs once per instance.
        initVariable();
        initParam(savedInstanceState);
        // The instance survives configuration changes and keeps viewModel and the visibility
        // flags; only the view is rebuilt.
        setRetainInstance(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNetWorkProgressDl != null) {
            mNetWorkProgressDl = null;
        }
        if (mVaryViewHelper != null) {
            // Releases the overlay's view references; the overlay is rebuilt only on the next
            // onViewCreated.
            mVaryViewHelper.reset();
            mVaryViewHelper = null;
        }
        //取消与View的绑定
        if (binding != null) {
            binding.unbind();
        }
        // Undoes the addObserver done in initViewDataBinding.
        getLifecycle().removeObserver(viewModel);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mNetWorkProgressDl != null) {
            mNetWorkProgressDl.dismiss();
            // Nulled as well as dismissed, so the next showDialog builds a new dialog for the
            // current context.
            mNetWorkProgressDl = null;
        }
        // The change callback fires before the flag flips, so isFragmentVisible() still reads true
        // inside it.
        onFragmentVisibleChange(false);
        isFragmentVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume only, onFragmentFirstVisible runs before
        // onFragmentVisibleChange(true).
        if (isFirstVisible) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // The callback runs while isFragmentVisible() still reads false.
        onFragmentVisibleChange(true);
        isFragmentVisible = true;
    }

    /**
     * 重加载数据
     */
    public void reloadData() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showLoading();
        }
    }

    /**
     * view 创建完成后回调
     *
     * @param savedInstanceState
     */
    public void viewCreated(Bundle savedInstanceState) {

    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        showDialog("");
    }

    /**
     * 显示dialog
     *
     * @param message 消息
     */
    public void showDialog(String message) {
        // No context means the fragment is detached, so no dialog can be built.
        if (getContext() == null) {
            return;
        }
        if (mNetWorkProgressDl == null) {
            mNetWorkProgressDl = new LoadingDialog(getContext());
            mNetWorkProgressDl.setCancelable(true);
        }
        // Shown only while the host activity is not finishing; the message is set after show.
        if (!getActivity().isFinishing()) {
            mNetWorkProgressDl.show();
            mNetWorkProgressDl.setMessage(message);
        }
    }
}

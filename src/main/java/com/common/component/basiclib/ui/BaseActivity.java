/*
 * Base activity that ties together a data-binding layout, a lifecycle-aware ViewModel, a shared
 * loading dialog and an optional loading overlay. onCreate fixes the order of steps. First comes
 * the subclass's early hook, then the content view and ViewModel, then binding, then the overlay
 * and toolbar lookups, which need the content view to be set. After that come parameters, the
 * immersion bar and data, and finally the observers through which the ViewModel shows or dismisses
 * the dialog and closes the activity. Subclasses supply the layout id, bindViewModel and initData.
 */
package com.common.component.basiclib.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.common.component.basiclib.R;
import com.common.component.basiclib.bean.DialogState;
import com.common.component.basiclib.helper.VaryViewHelper;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.TypeArgumentUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.widget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @描述: 基类activity
 */
public abstract class BaseActivity<VM extends BaseViewModel, V extends ViewDataBinding> extends AppCompatActivity {

    public V binding;
    public VM viewModel;
    /**
     * Fetched in onCreate, and again in onKeyDown if still null; used only for the volume keys.
     */
    private AudioManager mAudioManager = null;
    /**
     * Created on the first showDialog and then reused; dismissed on pause and dropped in
     * onDestroy.
     */
    private LoadingDialog mNetWorkProgressDl;

    private VaryViewHelper mVaryViewHelper;


    private void initVaryView() {
        VaryViewHelper.VaryViewHelperBuilder builder = new VaryViewHelper.VaryViewHelperBuilder();
        // content_layout is the area the overlay covers; onCreate calls this only when that id
        // exists, so ViewSwapper never receives a null view.
        builder.setContentView(findViewById(R.id.content_layout));
        builder.setLoadingView(LayoutInflater.from(this).inflate(R.layout.layout_loadingview, null));
        builder.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_emptyview, null));
        builder.setErrorView(LayoutInflater.from(this).inflate(R.layout.layout_errorview, null));
        builder.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's retry button calls reloadData, which by default only switches
                // to the loading view.
                reloadData();
            }
        });
        mVaryViewHelper = builder.build();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        //用DataBindingUtil来初始化
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    private VM initViewModel() {
        // TypeArgumentUtils derives the ViewModel class from this activity's type arguments; a
        // null result leaves viewModel null.
        Class<VM> viewModelClass = (Class<VM>) TypeArgumentUtils.getViewModelClass(this);
        if (viewModelClass != null) {
            return ViewModelProviders.of(this).get(viewModelClass);
            //保证多次返回相同的viewModel
        }
        return null;
    }


    /**
     * 显示覆盖dialog
     */
    public void coverDialog() {
        // Dismisses before showing, so the dialog comes back with an empty message in place of any
        // earlier text.
        dismissDialog();
        showDialog();
    }


    /**
     * 操作dialog方法
     */
    public void dialogController() {
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop after destroy; values other than DialogState are ignored.
        viewModel.getStateLiveData().observe(this, o -> {
            if (o == null) return;
            if (o instanceof DialogState) {
                DialogState state = (DialogState) o;
                if (state.isShow()) {
                    showDialog(state.getMessage());
                } else {
                    dismissDialog();
                }
            }
        });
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
     * finish当前页面
     */
    public void finishActivityController() {
        viewModel.getCloseLiveData().observe(this, o -> {
            // Only a Boolean true closes the page; false, null or any other type is ignored.
            if (o instanceof Boolean) {
                if ((boolean) o)
                    finish();
            }
        });
    }

    /**
     * 获取加载dialog
     *
     * @return LoadingDialog
     */
    public LoadingDialog getNetWorkProgressDl() {
        return mNetWorkProgressDl;
    }

    /**
     * 根据id查找视图
     *
     * @param id
     * @param <T>
     * @return
     */
    protected <T extends View> T getView(int id) {
        // Unchecked cast: a wrong T throws ClassCastException at the caller's assignment, and a
        // missing id returns null.
        return (T) findViewById(id);
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists; then there is no token and
        // nothing is hidden.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(R.id.common_toolbar)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(false).init();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view is set, so overrides must not touch views or the binding.
        initFirstController(); //优先加载的数据
        initViewDataBinding(savedInstanceState);
        //绑定ViewModel
        bindViewModel();
        //初始化多状态视图
        if (getView(R.id.content_layout) != null) {
            // Built only when the layout has content_layout; otherwise mVaryViewHelper stays null
            // and reloadData does nothing.
            initVaryView();
        }
        //初始化 toolbar
        View toolbarView = getView(R.id.common_toolbar);
        // Only a Toolbar with id common_toolbar becomes the action bar; home and up are enabled so
        // that the up arrow reaches onOptionsItemSelected.
        if (toolbarView != null && toolbarView instanceof Toolbar) {
            //setContentView 必须需放在setSupportActionBar之前
            setSupportActionBar((Toolbar) toolbarView);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //参数传递
        initParam(savedInstanceState);
        //初始化沉浸式
        initImmersionBar();
        //初始化数据
        initData();
        //私有的初始化dialog,以后所有dialog的操作，由viewModel控制
        dialogController();
        //finish当前activity
        finishActivityController();
        //私有的ViewModel与View的接口回调
        initViewObservable();
        //音量调节用
        if (mAudioManager == null) {
            // Cached here so that onKeyDown normally finds it already set.
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        if (viewModel != null) {
            // Reruns the subclass's bindViewModel against the current binding; skipped before a
            // ViewModel exists.
            bindViewModel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNetWorkProgressDl != null) {
            mNetWorkProgressDl = null;
        }
        //解除Databinding框架对本界面的绑定
        binding.unbind();

        // Undoes the addObserver done in initViewDataBinding.
        getLifecycle().removeObserver(viewModel);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        }
        // The volume keys adjust the music stream, and returning true keeps super from also
        // handling them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:    //音量增大
                if (mAudioManager != null) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 5);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN://音量减小
                if (mAudioManager != null) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 5);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses but keeps the instance, so the next showDialog reuses it.
        if (mNetWorkProgressDl != null) {
            mNetWorkProgressDl.dismiss();
        }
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
     * 显示dialog
     */
    public void showDialog() {
        showDialog("");
    }

    /**
     * 显示输入键盘
     *
     * @param et
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 1);
    }

    /**
     * 显示dialog
     *
     * @param message 消息
     */
    public void showDialog(String message) {
        if (mNetWorkProgressDl == null) {
            mNetWorkProgressDl = new LoadingDialog(this);
            // Cancelable, so the back key can dismiss it.
            mNetWorkProgressDl.setCancelable(true);
        }
        // Nothing is shown while the activity is finishing; the message is set after show.
        if (!isFinishing()) {
            mNetWorkProgressDl.show();
            mNetWorkProgressDl.setMessage(message);
        }
    }

    /**
     * 绑定ViewModel
     */
    public abstract void bindViewModel();


    /**
     * 界面参数初始化
     */
    public void initParam(Bundle savedInstanceState) {

    }

    /**
     * 初始化根布局
     *
     * @param savedInstanceState
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化第一个加载的数据内容
     */
    public void initFirstController() {

    }

    /**
     * 初始化ViewModel与View的接口回调
     */
    public void initViewObservable() {
    }

    /**
     * 监听网络状态改变
     *
     * @param netType
     */
    public void observerNetWorkState(NetType netType) {
    }
}

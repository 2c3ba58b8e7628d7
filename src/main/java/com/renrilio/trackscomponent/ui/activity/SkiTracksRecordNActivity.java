/*
 * Runs the live ski-recording screen. TrackPoint events arrive over EventBus, update altitude and
 * GPS status in the view model, and redraw four summary slots whose item types come from the view
 * model and whose values come from TracksSummaryBuilder. Tapping a slot opens the
 * /tracks/changedata picker with request code 1001 to 1004, and the chosen type is written back
 * into the comma-separated tracks_items preference. A paused event starts a Timer whose ticks go
 * to RecordHandler, which cross-scales the pause and action controls against the record layout and
 * then settles their visibility. Completing the circular stop button ends recording, keeps or
 * discards the session by its detail-row count, resets SkiTracksManager and closes the screen.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.tracks.TracksingData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.slidetoact.SlideToActView;
import com.renrilio.goskibase.widget.tracks.CircularProgressButton;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksRecordBinding;
import com.renrilio.trackscomponent.listeners.LocationChangeListener;
import com.renrilio.trackscomponent.location.TrackPoint;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.locationimp.SkiTracksRecorder;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.service.LocationUpdateService;
import com.renrilio.trackscomponent.viewmodel.TracksRecordViewModel;
import com.renrilio.trackscomponent.widget.TracksSummaryBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own slide, circular-button and location listener, so all of those callbacks land on
 * this activity.
 */
public class SkiTracksRecordNActivity extends GsBaseActivity<TracksRecordViewModel, TracksRecordBinding> implements SlideToActView.OnSlideCompleteListener, CustomAdapt, CircularProgressButton.CircularProgressListener, LocationChangeListener {
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final int TRACKS_CHANGE_SUMMARY = 1001;
    private Location mLastLocation;
    private TracksSummaryBuilder mSummaryBuilder;
    private Handler mHandler;
    private int mProgress;
    /**
     * Reveal centre in pixels, filled from the start_x and start_y extras by ARouter injection;
     * the reveal runs only when both values are positive.
     */
    @Autowired(name = "start_x")
    public int startX;
    @Autowired(name = "start_y")
    public int startY;
    boolean isOpened = true;
    float downY = 0;
    float moveY = 0;

    /**
     * Filled from the startSos extra and handed to SkiTracksManager.setSaved at the start of
     * initData.
     */
    @Autowired
    boolean startSos = false;

    //mCurrentSelectType[0]是第一个汇总项，mCurrentSelectType[1]是第二个汇总项，一次叠加，
    private int[] mCurrentSelectType;

    /**
     * Cached paused-data dialog, built on the first onResume that finds the manager paused and
     * reused afterwards, so repeated resumes do not stack dialogs.
     */
    private BaseDialog mRxDialog;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void finish() {
        super.finish();
        // Paired with the same fade pair in initParam, so the screen fades both in and out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_ski_tracks_record;
    }

    @Override
    public void initData() {
        // Injection must run first, because startSos is read on the next line and startX/startY
        // are read by the posted reveal.
        ARouter.getInstance().inject(this);
        SkiTracksManager.getInstance().setSaved(startSos);

        // Registering here enables onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Each of the three side summary views gets a third of the screen width and is centred;
        // for example, a 1080 px wide screen gives 360 px each.
        int screenWidth = DeviceUtils.getScreenWidth(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth / 3,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        binding.durationView.setLayoutParams(params);

        FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(screenWidth / 3,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        p2.gravity = Gravity.CENTER;
        binding.summaryView.setLayoutParams(p2);

        FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(screenWidth / 3,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        p3.gravity = Gravity.CENTER;
        binding.speedView.setLayoutParams(p3);
        binding.slideToAct.setOnSlideCompleteListener(this);
        binding.actionButton.setOnComplateListener(this);
        mSummaryBuilder = TracksSummaryBuilder.getInstance();
        // The array holds one item type per slot, as notifySummaryData reads it: index 0 for the
        // large time text and indexes 1 to 3 for the side views.
        mCurrentSelectType = viewModel.getSelectedItemTypes();
        mSummaryBuilder.refreshData(mCurrentSelectType);
        // Locating state is on only when the manager's run count is exactly 1.
        viewModel.setLocating(SkiTracksManager.getInstance().getRunCount() == 1);
        // Created here so its messages are handled on this thread's looper, which lets the Timer's
        // background ticks reach the views.
        mHandler = new RecordHandler(this);
        Typeface mTypefaceBebas = ResourcesCompat.getFont(this, R.font.bebasneue);
        binding.timeText.setTypeface(mTypefaceBebas);
        List<ADModel> mBannerModels = AdCache.getInstance().loadAds();
        // Only ads whose id is 5 load into the stop icon, and a later match overwrites an earlier
        // one.
        if (mBannerModels != null && mBannerModels.size() > 0) {
            for (ADModel model : mBannerModels) {
                if (model.getId() == 5) {
                    GlideUtils.loadImageWithPlaceholder(this, binding.stopIcon, model.getIcon(), -1);
                }
            }
        }
        // Posting defers the reveal until the container has been laid out, so createRevealAnimator
        // reads its real width and height instead of zero. Circular reveal needs API 21, and it is
        // skipped when no positive centre was passed.
        binding.chartContainer.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(startX > 0 && startY > 0){
                        Animator animRevel = createRevealAnimator(false, startX, startY);
                        animRevel.start();
                    }
                }
            }
        });
        initObservable();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .titleBar(R.id.common_toolbar)
                .flymeOSStatusBarFontColor(R.color.white)
                .fullScreen(false)
                .init();
    }

    @Override
    public void initParam(Bundle data) {
        super.initParam(data);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    // Circular reveal of the record view from (centerX, centerY); reversed shrinks it instead
    private Animator createRevealAnimator(boolean reversed, int centerX, int centerY) {
        // A forward reveal makes the container visible first so the growing circle can be seen; a
        // reversed run leaves visibility to the caller.
        if (!reversed) {
            binding.chartContainer.setVisibility(View.VISIBLE);
        }
        View view = binding.chartContainer;
        // The diagonal is the radius that covers the whole view from any centre inside it; a 1080
        // by 1920 view gives about 2203.
        float radius = (float) Math.hypot(view.getHeight(), view.getWidth());
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                reversed ? radius : 0f, reversed ? 0f : radius);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    private void initObservable() {
        // Navigation type 0 is ignored. Types 1001 to 1004 pick the slot's current item type and
        // the layout used as the shared-element view, and the type is reused as the request code
        // so onActivityResult knows which slot to replace. Any other type falls through with
        // selectId -1 and a null view.
        viewModel.getNavigationEvent().observe(this, type -> {
            if (type == 0) {
                return;
            } else {
                int selectId = -1;
                View view = null;
                switch (type) {
                    case 1001:
                        selectId = viewModel.getFirstItemType();
                        view = binding.headerLayout;
                        break;
                    case 1002:
                        selectId = viewModel.getSecondItemType();
                        view = binding.buttonLayout;
                        break;
                    case 1003:
                        selectId = viewModel.getThirdItemType();
                        view = binding.bottomLayout;
                        break;
                    case 1004:
                        selectId = viewModel.getFourthItemType();
                        view = binding.bottomButtons;
                        break;
                    default:
                        break;
                }
                recordDataButtonClick(type, selectId, view);
            }
        });

        viewModel.getBackEvent().observe(this, o -> {
            onBackPressed();
        });

        // Each pause-state change restarts the scale animation, and the boolean decides which side
        // grows.
        viewModel.getPausedEvent().observe(this, isVisible -> {
            stratRecordAnimation(isVisible);
        });
    }

    private void stratRecordAnimation(boolean show) {
        showScaleControl(show);
    }


    private void recordDataButtonClick(int type, int selectId, View view) {
        // completion resolves the route's destination class, so a plain Intent can be built and
        // started for a result with a shared-element transition; the picker receives the slot's
        // current type under the type extra.
        Postcard postcard = ARouter.getInstance().build("/tracks/changedata");
        LogisticsCenter.completion(postcard);

        Intent intent = new Intent(SkiTracksRecordNActivity.this,
                postcard.getDestination());
        intent.putExtra("type", selectId);
        startActivityForResult(intent, type, ActivityOptions
                .makeSceneTransitionAnimation(SkiTracksRecordNActivity.this, view, "sharedView").toBundle());
    }

    private void showScaleControl(boolean startStatus) {
        // Cancels any running animation first, so only one Timer feeds the handler at a time.
        if (mTimer != null) {
            mTimer.cancel();
            mTask.cancel();
            mTask = null;
            mTimer = null;
        }
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; each tick sends the running count as message.what, so
                // the first tick is 1.
                mProgress++;
                Message message = new Message();
                message.what = mProgress;
                Bundle bundle = new Bundle();
                bundle.putBoolean("startTracks", startStatus);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        };
        // The first tick comes after 5 ms, then one every 10 ms until RecordHandler cancels the
        // Timer.
        mTimer.schedule(mTask, 5, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // -1 means the picker returned no type, and the stored selection is left unchanged.
            int selectId = data.getIntExtra("type", -1);
            if (selectId == -1) {
                return;
            }
            PreferenceHelper preferencesHelper = new PreferenceHelper(getApplication(), "tracks_perferences");
            String result = (String) preferencesHelper.get("tracks_items", "");
            // requestCode picks which comma-separated entry is replaced. For example, a stored
            // 3,5,7,9, with request 1002 and selectId 4 is rewritten as 3,4,7,9,: split drops the
            // trailing empty entry, and the loop adds a comma after each item.
            String[] items = result.split(",");
            switch (requestCode) {
                case 1001:
                    items[0] = String.valueOf(selectId);
                    break;
                case 1002:
                    items[1] = String.valueOf(selectId);
                    break;
                case 1003:
                    items[2] = String.valueOf(selectId);
                    break;
                case 1004:
                    items[3] = String.valueOf(selectId);
                    break;
                default:
                    break;
            }
            StringBuilder builder = new StringBuilder();
            for (String item : items) {
                builder.append(item + ",");
            }
            preferencesHelper.put("tracks_items", builder.toString());
            // The view model reloads the selection from the preference before the summary is
            // redrawn.
            viewModel.loadSelectedItems();
            notifySummaryData();
        }
    }

    public void notifySummaryData() {
        // Reads four entries of mCurrentSelectType: the first fills the large title and time
        // texts, and the next three fill the duration, summary and speed views in that order.
        mSummaryBuilder.refreshData(mCurrentSelectType);
        TracksSummaryItemData itemData1 = mSummaryBuilder.getItem(mCurrentSelectType[0]);
        binding.pauseText.setText(itemData1.getTitle());
        binding.timeText.setText(itemData1.getData());
        binding.durationView.setSummaryData(mSummaryBuilder.getItem(mCurrentSelectType[1]));
        binding.summaryView.setSummaryData(mSummaryBuilder.getItem(mCurrentSelectType[2]));
        binding.speedView.setSummaryData(mSummaryBuilder.getItem(mCurrentSelectType[3]));
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Screen adaptation is based on height, not width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onSlideComplete(SlideToActView view) {
        // Sliding to the end dismisses the stop confirmation, which also lets back presses through
        // again.
        viewModel.stopConfirmVisible.set(false);
    }

    private void startRecordService() {
        // Drops Glide's memory cache before the location service starts.
        clearMemory();
        Intent intent = new Intent(SkiTracksRecordNActivity.this, LocationUpdateService.class);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // Android 8.0 使用startForegroundService
            startForegroundService(intent);
        } else {
            // Android 8.0以下
            startService(intent);
        }
        // Registering makes the recorder call sendLocationChange on this activity.
        SkiTracksRecorder.getInstance().addListener(SkiTracksRecordNActivity.this);
    }

    @Override
    public void onCancle() {
        // Releasing the circular button early clears the GPS-ready flag that pressing it set.
        viewModel.setGpsReady(false);
    }

    @Override
    public void onPress() {
        viewModel.setGpsReady(true);
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while the stop confirmation is shown.
        if(viewModel.stopConfirmVisible.get())return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so notifySummaryData uses the current selection.
        mCurrentSelectType = viewModel.getSelectedItemTypes();
        if (SkiTracksManager.getInstance().isPaused()) {
            if (mRxDialog == null) {
                SureCancelDialog dialog = new SureCancelDialog(this);
                dialog.setSureText(getString(R.string.common_sure));
                dialog.setCancelText(getString(R.string.common_cancle));
                dialog.setContent(getString(R.string.common_have_over_time_gps_data));
                dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {

                        LinkRouter.getInstance().openWebView(UrlConfig.getInstance(getApplication()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/speed_set" +
                                ".html");
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
                mRxDialog = dialog;
            }
            if (!mRxDialog.isShowing()) {
                mRxDialog.show();
            }
        }
    }

    /**
     * Turns Timer ticks into view changes. Tick 1 makes the pause layout, action button and record
     * layout all visible. Later ticks scale them by what/mTimeController and its complement; for
     * example, tick 15 of 30 gives 0.5 and 0.5. When startTracks is true the pause layout and
     * button grow while the record layout shrinks, and the reverse happens when it is false.
     */
    private static class RecordHandler extends Handler {
        private final SkiTracksRecordNActivity activity;

        RecordHandler(SkiTracksRecordNActivity activity) {
            WeakReference<SkiTracksRecordNActivity> weakReference = new WeakReference<>(activity);//创建弱引用
            this.activity = weakReference.get();//获取弱引用中的activity
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean startTracks = msg.getData().getBoolean("startTracks");
            if (msg.what == 1) {
                activity.binding.pauseLayout.setVisibility(View.VISIBLE);
                activity.binding.actionButton.setVisibility(View.VISIBLE);
                activity.binding.recordLayout.setVisibility(View.VISIBLE);
            } else {
                float increaseScale = msg.what * (1f / activity.mTimeController);
                float decreaseScale = (1 - msg.what * (1f / activity.mTimeController));
                // Once the ratio passes 1, after about 30 ticks or 300 ms, the final visibility is
                // set and locating becomes true only when the record layout ends visible. The
                // counter is then reset and the Timer is stopped.
                if (increaseScale > 1 || decreaseScale < 0) {
                    activity.binding.pauseLayout.setVisibility(startTracks ? View.VISIBLE : View.GONE);
                    activity.binding.actionButton.setVisibility(startTracks ? View.VISIBLE : View.GONE);
                    activity.binding.recordLayout.setVisibility(!startTracks ? View.VISIBLE : View.GONE);
                    activity.viewModel.setLocating(!startTracks);
                    activity.mProgress = 0;
                    if (activity.mTimer != null) {
                        activity.mTimer.cancel();
                        activity.mTask.cancel();
                        activity.mTask = null;
                        activity.mTimer = null;
                    }
                    return;
                }
                activity.binding.pauseLayout.setScaleX(startTracks ? increaseScale : decreaseScale);
                activity.binding.pauseLayout.setScaleY(startTracks ? increaseScale : decreaseScale);
                activity.binding.recordLayout.setScaleX(startTracks ? decreaseScale : increaseScale);
                activity.binding.recordLayout.setScaleY(startTracks ? decreaseScale : increaseScale);
                activity.binding.actionButton.setScaleX(startTracks ? increaseScale : decreaseScale);
                activity.binding.actionButton.setScaleY(!startTracks ? decreaseScale : increaseScale);
            }
        }
    }

    /**
     * The Timer and task are shared by showScaleControl, RecordHandler and onDestroy, and each of
     * them cancels both and nulls them together.
     */
    Timer mTimer;
    /**
     * Number of ticks the scale animation takes to go from 0 to 1.
     */
    private int mTimeController = 30;
    private TimerTask mTask;

    private void clearMemory() {
        Glide.get(getApplication()).clearMemory();
    }

    io.reactivex.disposables.Disposable mDisposable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackPoint point) {
        FileUtils.isSupported("SkiTracksRecordActivity onEvent 更新位置信息 start");
        Location location = point.getLocation();
        if (location != null) {
            viewModel.setCurrentHeight(location.getAltitude());
        }

        mLastLocation = location;
        // The point's index is handed to the view model as the GPS status before the summary is
        // redrawn.
        viewModel.updateGpsStatus(point.getIndex());
        notifySummaryData();
        FileUtils.isSupported("SkiTracksRecordActivity onEvent 更新位置信息 end");
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stopping the Timer here keeps ticks from reaching the handler after the activity is
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTask.cancel();
            mTask = null;
            mTimer = null;
        }
        super.onDestroy();
    }

    private void opLocationService(String operate) {
    }

    @Override
    public void onComplate() {
        FileUtils.isSupported("SkiTracksRecordActivity onComplate start");
        opLocationService("com.renrilio.tracks.stoplocation");
        Intent intent = new Intent();
        intent.setAction("stop_reciver");
        // The stop_reciver broadcast and the false record status tell other components that
        // recording has ended.
        sendBroadcast(intent);
        new TracksContentProvider().setRecordStatus(this, false);
        long skiId = SkiTracksManager.getInstance().getSkiId();
        int detailSize = AppDataBaseHelper.getInstance().getSkiRecordDetailDao().queryCountDetailSize(skiId, Account.getCurrentAccount().getUserId());
        SkiTracksManager.getInstance().setRunCount(0);
        FileUtils.isSupported("SkiTracksRecordActivity onComplate skiId-->" + skiId + "detailSize-->" + detailSize);
        // A session with fewer than 20 detail rows for this user is discarded with a toast, so 12
        // rows would be deleted. A session with 20 or more rows opens the result screen with the
        // ski id and dataFlag 1.
        if (detailSize < 20) {
            ToastHelper.showToast(this, getString(R.string.tracks_uncountsking));
            AppDataBaseHelper.getInstance().getSkiRecordDetailDao().deleteRecordDetailData(skiId, Account.getCurrentAccount().getUserId());
        } else {
            ARouter.getInstance().build("/tracks/showresult")
                    .withLong("skiId", SkiTracksManager.getInstance().getSkiId())
                    .withInt("dataFlag", 1)
                    .navigation();
        }
        // The reset comes after the ski id has been read for the count query, the deletion and the
        // result route.
        SkiTracksManager.getInstance().reset();
        finish();
        FileUtils.isSupported("SkiTracksRecordActivity onComplate end");
    }

    @Override
    public void sendLocationChange(TracksingData tracksData) {
        // Each location change from the recorder reloads the selected summary items.
        viewModel.loadSelectedItems();
    }
}

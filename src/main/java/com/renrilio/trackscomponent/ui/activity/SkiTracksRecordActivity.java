/*
 * Ski track recording screen. It opens with a circular reveal from the launch coordinates and
 * shows four chosen summary values, refreshed on every TrackPoint posted to EventBus. It also
 * animates between the recording controls and the paused controls. The view model drives it
 * through LiveData events for back, item navigation, confirm and pause; an item click opens a
 * picker whose result rewrites the stored item list and refreshes the display. RecordHandler and
 * showScaleControl share mProgress, mTimer and mTask: a Timer thread posts ticks that the handler
 * turns into scale steps, and the handler ends the run and clears that state. Completing the hold
 * on the action button stops the location service and then either discards a short ride or opens
 * its result.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.animation.Animator;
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
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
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
import com.renrilio.trackscomponent.locationimp.TrackVoicePlayer;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.service.LocationUpdateService;
import com.renrilio.trackscomponent.viewmodel.TracksRecordViewModel;
import com.renrilio.trackscomponent.widget.TracksSummaryBuilder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.Disposable;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/tracks/startrecord")
public class SkiTracksRecordActivity extends GsBaseActivity<TracksRecordViewModel, TracksRecordBinding> implements SlideToActView.OnSlideCompleteListener, CustomAdapt, CircularProgressButton.CircularProgressListener, LocationChangeListener
{
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * Reveal origin in pixels from the "start_x" extra; the reveal only runs when both this and
     * startY are above zero.
     */
    @Autowired(name = "start_x")
    public int startX;

    @Autowired(name = "start_y")
    public int startY;

    boolean isOpened = true;
    Disposable mDisposable;
    float downY = 0;
    float moveY = 0;

    private static final int TRACKS_CHANGE_SUMMARY = 0x3E9;
    /**
     * Turns timer ticks into a scale animation: the message's what is the tick count, and the
     * "startTracks" flag picks the direction.
     */
    private static class RecordHandler extends Handler
    {
        private final SkiTracksRecordActivity activity;

        RecordHandler(SkiTracksRecordActivity activity)
        {
            WeakReference<SkiTracksRecordActivity> reference = new WeakReference<>(activity);
            this.activity = reference.get();
        }
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            boolean isStartRecord = msg.getData().getBoolean("startTracks");
            // The first tick makes all three views visible, so both control groups can be drawn
            // while they scale.
            if (msg.what == 0x01)
            {
                activity.binding.recordLayout.setVisibility(View.VISIBLE);
                activity.binding.actionButton.setVisibility(View.VISIBLE);
                activity.binding.pauseLayout.setVisibility(View.VISIBLE);
            } else
            {
                // With mTimeController at 30, tick 15 gives scaleOut 0.5 and scaleIn 0.5, and tick
                // 30 gives 1 and 0. Tick 31 pushes scaleOut past 1 and ends the run.
                float scaleOut = (1f / activity.mTimeController) * msg.what;
                float scaleIn = 1 - (1f / activity.mTimeController) * msg.what;
                // End state: when starting, the record layout and action button stay and the pause
                // layout goes; otherwise the reverse, and GPS ready is set to the opposite of the
                // flag. The counter is zeroed and the timer stopped so the next run begins at tick
                // one.
                if (scaleOut > 1 || scaleIn < 0)
                {
                    activity.binding.recordLayout.setVisibility(isStartRecord ? View.VISIBLE : View.GONE);
                    activity.binding.actionButton.setVisibility(isStartRecord ? View.VISIBLE : View.GONE);
                    activity.binding.pauseLayout.setVisibility(!isStartRecord ? View.VISIBLE : View.GONE);
                    activity.viewModel.setGpsReady(!isStartRecord);
                    activity.mProgress = 0;
                    if (activity.mTimer != null)
                    {
                        activity.mTimer.cancel();
                        activity.mTask.cancel();
                        activity.mTask = null;
                        activity.mTimer = null;
                    }
                    return;
                }
                // When starting, the record layout and action button grow while the pause layout
                // shrinks; when pausing, the roles swap.
                activity.binding.recordLayout.setScaleX(isStartRecord ? scaleOut : scaleIn);
                activity.binding.recordLayout.setScaleY(isStartRecord ? scaleOut : scaleIn);
                activity.binding.pauseLayout.setScaleX(isStartRecord ? scaleIn : scaleOut);
                activity.binding.pauseLayout.setScaleY(isStartRecord ? scaleIn : scaleOut);
                activity.binding.actionButton.setScaleX(isStartRecord ? scaleOut : scaleIn);
                activity.binding.actionButton.setScaleY(isStartRecord ? scaleOut : scaleIn);
            }
        }
    }

    /**
     * Ticks for a full scale change; at one tick per 10 ms the switch takes about 300 ms.
     */
    private int mTimeController = 30;

    /**
     * Tick counter raised on the Timer thread and sent as the message's what; it is only reset
     * when the handler finishes a run.
     */
    private int mProgress;

    /**
     * Selected summary item types: index 0 feeds the headline title and time text, and indexes 1
     * to 3 feed the three summary views.
     */
    private int[] mCurrentSelectType;

    private Location mLastLocation;

    private TracksSummaryBuilder mSummaryBuilder;

    private TrackVoicePlayer mAudioPlayerLisener;

    private Handler mHandler;

    Timer mTimer;

    /**
     * Filled from the "startSos" extra and handed to SkiTracksManager.setSaved in initData.
     */
    @Autowired
    boolean startSos = false;

    /**
     * Paired with mTimer; the two are always cancelled and nulled together.
     */
    private TimerTask mTask;

    private BaseDialog mRxDialog;

    /**
     * Builds an 800 ms circular reveal of the chart container around the given point. The radius
     * is the container's diagonal, so a 300 by 400 px container gives 500 and the circle covers it
     * from any centre. Reverse runs from that radius down to 0, and only the forward direction
     * makes the container visible first.
     */
    private Animator createRevealAnimator(boolean reverse, int centerX, int centerY)
    {
        if (!reverse)
        {
            binding.chartContainer.setVisibility(View.VISIBLE);
        }
        View view = binding.chartContainer;
        float endRadius = (float) Math.hypot(view.getHeight(), view.getWidth());
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, centerX, centerY, reverse ? endRadius : 0,
                        reverse ? 0 : endRadius);
        anim.setDuration(800);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        return anim;
    }

    private void initObservable()
    {
        // Closes the screen only when the back event carries true.
        viewModel.getBackEvent().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    SkiTracksRecordActivity.this.finish();
                }
            }
        });

        viewModel.getNavigationEvent().observe(this, clicktype -> {
            // A code of 0 means no click and is dropped. Each other code picks an item slot and a
            // shared-element view: 1001 the first with the duration view, 1002 the second with the
            // summary view, 1003 the third with the divider, and 1004 the fourth with the speed
            // view.
            if (clicktype == 0) return;
            View sharedView = null;
            int selectItemType = -1;
            switch (clicktype)
            {
                case 1001:
                    selectItemType = viewModel.getFirstItemType();
                    sharedView = binding.durationView;
                    break;
                case 1002:
                    selectItemType = viewModel.getSecondItemType();
                    sharedView = binding.summaryView;
                    break;
                case 1004:
                    selectItemType = viewModel.getFourthItemType();
                    sharedView = binding.speedView;
                    break;
                case 1003:
                    selectItemType = viewModel.getThirdItemType();
                    sharedView = binding.divider;
                    break;
                default:
                    break;
            }


            // The click code doubles as the request code, so onActivityResult knows which slot to
            // rewrite.
            recordDataButtonClick(clicktype, selectItemType, sharedView);

        });

        // Any confirm event opens the map screen, whatever its value.
        viewModel.confirmEvent.observe(this, value -> ARouter.getInstance().build("/tracks/showmapactivity").navigation());

        // The paused flag becomes isStartRecord for the scale switch, and only a pause plays the
        // pause prompt.
        viewModel.getPausedEvent().observe(this, isPaused -> {
            stratRecordAnimation(isPaused);
            if (isPaused)
            {
                mAudioPlayerLisener.onResult("暂停");
            }
        });
    }

    @Override
    public void bindViewModel()
    {
        binding.setViewModel(viewModel);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Applied after super.finish so the closing uses a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public int initContentView(Bundle savedInstanceState)
    {
        return R.layout.tracks_activity_ski_tracks_record;
    }


    @Override
    public void initData()
    {
        // Injection runs first so startSos holds the extra before it is passed on below.
        ARouter.getInstance().inject(this);
        SkiTracksManager.getInstance().setSaved(startSos);
        // Registers for TrackPoint events delivered to onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Each summary view gets a third of the screen width, centred in its frame; for example, a
        // 1080 px screen gives 360 px.
        int mScreenWidth = DeviceUtils.getScreenWidth(this);
        int mWidth = mScreenWidth / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        binding.durationView.setLayoutParams(params);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        binding.summaryView.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        binding.speedView.setLayoutParams(params2);
        binding.slideToAct.setOnSlideCompleteListener(this);
        binding.actionButton.setOnComplateListener(this);

        mSummaryBuilder = TracksSummaryBuilder.getInstance();

        // Types are loaded here for the first refresh, and onResume loads them again.
        mCurrentSelectType = viewModel.getSelectedItemTypes();
        mSummaryBuilder.refreshData(mCurrentSelectType);
        // GPS counts as ready only when the manager's run count is exactly 1.
        viewModel.setGpsReady(SkiTracksManager.getInstance().getRunCount() == 1);
        // The handler binds to the looper of the thread running initData, so timer ticks are
        // handled there rather than on the Timer thread.
        mHandler = new RecordHandler(SkiTracksRecordActivity.this);

        Typeface dataTypeFace = ResourcesCompat.getFont(this, R.font.bebasneue);
        binding.timeText.setTypeface(dataTypeFace);

        // Puts the icon of the cached ad whose id is 5 into the stop icon, passing -1 as the
        // placeholder; a null or empty list changes nothing.
        List<ADModel> mAdList = AdCache.getInstance().loadAds();
        if (mAdList != null && mAdList.size() > 0)
        {
            for (ADModel adModel : mAdList)
            {
                if (adModel.getId() == 5)
                {
                    GlideUtils.loadImageWithPlaceholder(this, binding.stopIcon, adModel.getIcon(), -1);
                }
            }
        }

        // Observers are attached last, after the views, builder and handler exist.
        initObservable();
    }

    @Override
    public void initParam(Bundle savedInstanceState)
    {
        super.initParam(savedInstanceState);
        mAudioPlayerLisener = new TrackVoicePlayer();
        mAudioPlayerLisener.setContext(getApplication().getApplicationContext());
        // Posted so the container has been laid out and has a size for the radius. Without API 21
        // or positive start coordinates, no reveal runs and the container keeps its layout
        // visibility.
        binding.chartContainer.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    if (startX > 0 && startY > 0)
                    {
                        Animator animator = createRevealAnimator(false, startX, startY);
                        animator.start();
                    }
                }
            }
        });
    }

    private void startRecordService()
    {
        clearMemory();
        Intent intent = new Intent(this, LocationUpdateService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            startForegroundService(intent);
        } else
        {
            startService(intent);
        }
        SkiTracksRecorder.getInstance().addListener(this);
    }

    /**
     * Rebuilds the values for the current types, then writes slot 0 to the headline and slots 1 to
     * 3 to the three views. mCurrentSelectType needs at least four entries.
     */
    public void notifySummaryData()
    {
        mSummaryBuilder.refreshData(mCurrentSelectType);
        TracksSummaryItemData titleData = mSummaryBuilder.getItem(mCurrentSelectType[0]);

        binding.pauseText.setText(titleData.getTitle());
        binding.timeText.setText(titleData.getData());

        binding.durationView.setSummaryData(mSummaryBuilder.getItem(mCurrentSelectType[1]));
        binding.summaryView.setSummaryData(mSummaryBuilder.getItem(mCurrentSelectType[2]));
        binding.speedView.setSummaryData(mSummaryBuilder.getItem(mCurrentSelectType[3]));
    }

    private void recordDataButtonClick(int flag, int type, View sharedView)
    {
        // Resolves the picker route to its activity class, so the picker can be started for a
        // result with a shared-element transition.
        Postcard postcard = ARouter.getInstance().build("/tracks/changedata");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this, postcard.getDestination());
        // The picker receives the slot's current type under "type".
        intent.putExtra("type", type);

        startActivityForResult(intent, flag, ActivityOptions.makeSceneTransitionAnimation(this, sharedView, "sharedView").toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results and results without a type leave the stored list untouched.
        if (resultCode != RESULT_OK) return;
        int type = data.getIntExtra("type", -1);
        if (type == -1) return;

        // The stored list is a comma-separated string of types, and request codes 1001 to 1004
        // pick slots 0 to 3. For example, "2,5,7,9," with code 1002 and type 4 becomes "2,4,7,9,".
        // split drops the trailing empty piece, so the trailing comma written back adds no slot.
        PreferenceHelper preferenceHelper = new PreferenceHelper(getApplication(), "tracks_perferences");
        String items = (String) preferenceHelper.get("tracks_items", "");
        String[] itemsCache = items.split(",");
        switch (requestCode)
        {
            case 1001:
                itemsCache[0] = String.valueOf(type);
                break;
            case 1002:
                itemsCache[1] = String.valueOf(type);
                break;
            case 1003:
                itemsCache[2] = String.valueOf(type);
                break;
            case 1004:
                itemsCache[3] = String.valueOf(type);
                break;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String i : itemsCache)
        {
            stringBuilder.append(i + ",");
        }

        preferenceHelper.put("tracks_items", stringBuilder.toString());
        // Reloads into the view model before refreshing, so the new type is shown at once.
        viewModel.loadSelectedItems();
        notifySummaryData();
    }


    @Override
    public void onSlideComplete(SlideToActView view)
    {
        // Hides the slide-to-stop confirmation, which also lets the back key act again.
        viewModel.stopConfirmVisible.set(false);
    }

    /**
     * 是否按照宽度进行等比例适配
     */
    @Override
    public boolean isBaseOnWidth()
    {
        // False makes the screen adaptation scale by height instead of width.
        return false;
    }

    @Override
    protected void initImmersionBar()
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads the types on every resume, so changes made elsewhere are picked up.
        mCurrentSelectType = viewModel.getSelectedItemTypes();
        // While the manager reports a pause, one confirm dialog is built on first need and then
        // reused. It is only shown if not already on screen, so repeated resumes don't stack it.
        // Sure opens a page under the configured host in a web view; cancel does nothing.
        if (SkiTracksManager.getInstance().isPaused())
        {
            if (mRxDialog == null)
            {
                mRxDialog = new SureCancelDialog(this);
                ((SureCancelDialog) mRxDialog).setSureText(getString(R.string.common_sure));
                ((SureCancelDialog) mRxDialog).setCancelText(getString(R.string.common_cancle));
                ((SureCancelDialog) mRxDialog).setContent(getString(R.string.common_have_over_time_gps_data));
                mRxDialog.setConfirmListener(new BaseDialog.ConfirmListener()
                {
                    @Override
                    public void onSureClick()
                    {
                        LinkRouter.getInstance().openWebView(UrlConfig.getInstance(getApplication()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/speed_set.html");
                    }

                    @Override
                    public void onCancleClick()
                    {
                    }
                });
            }
            if (!mRxDialog.isShowing())
            {
                mRxDialog.show();
            }
        }
    }


    @Override
    public void onPress()
    {
        // Holding the action button marks the view model as locating; onCancle clears it when the
        // hold is abandoned.
        viewModel.setLocating(true);
    }

    private void stratRecordAnimation(boolean isStart)
    {
        showScaleControl(isStart);
    }

    @Override
    public void onCancle()
    {
        viewModel.setLocating(false);
    }

    /**
     * 开启停止控制
     */
    private void showScaleControl(final boolean isStartRecord)
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTask.cancel();
            mTask = null;
            mTimer = null;
        }
        mTimer = new Timer();
        mTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // Runs on the Timer thread; only the message crosses to the handler's looper.
                mProgress += 1;
                Message msg = new Message();
                msg.what = mProgress;
                Bundle bundle = new Bundle();
                bundle.putBoolean("startTracks", isStartRecord);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        };
        mTimer.schedule(mTask, 5, 10);
    }

    @Override
    public void onComplate()
    {
        mAudioPlayerLisener.onResult("停止");
        FileUtils.isSupported("SkiTracksRecordActivity onComplate start");
        opLocationService("com.renrilio.tracks.stoplocation");
        Intent intent = new Intent();
        intent.setAction("stop_reciver");
        sendBroadcast(intent);

        TracksContentProvider provider = new TracksContentProvider();
        provider.setRecordStatus(this, false);

        long skiId = SkiTracksManager.getInstance().getSkiId();
        // Counts stored detail rows for this ski id and the current user. Fewer than 20 rows shows
        // a toast and deletes them; otherwise the result screen opens with the ski id and dataFlag
        // 1.
        int detailSize = AppDataBaseHelper.getInstance().getSkiRecordDetailDao().queryCountDetailSize(skiId, Account.getCurrentAccount().getUserId());
        SkiTracksManager.getInstance().setRunCount(0);
        FileUtils.isSupported("SkiTracksRecordActivity onComplate skiId-->" + skiId + "detailSize-->" + detailSize);
        if (detailSize < 20)
        {
            ToastHelper.showToast(this, getString(R.string.tracks_uncountsking));
            AppDataBaseHelper.getInstance().getSkiRecordDetailDao().deleteRecordDetailData(skiId, Account.getCurrentAccount().getUserId());
        } else
        {
            ARouter.getInstance().build("/tracks/showresult").withLong("skiId", SkiTracksManager.getInstance().getSkiId()).withInt("dataFlag", 1).navigation();
        }
        // Reset comes after the route reads getSkiId, so the result screen still gets the id; then
        // the screen closes.
        SkiTracksManager.getInstance().reset();
        finish();
        FileUtils.isSupported("SkiTracksRecordActivity onComplate end");
    }

    private void opLocationService(String action)
    {
        // Sends the action to the location service: an explicit intent when ExplicitIntentUtils
        // resolves one, otherwise the implicit intent as is. From API 26 it is started as a
        // foreground service.
        Intent stopTrackIntent = new Intent();
        stopTrackIntent.setAction(action);
        Intent serviceIntent = ExplicitIntentUtils.getExplicitIntent(this, stopTrackIntent);
        if (serviceIntent != null)
        {
            stopTrackIntent = new Intent(serviceIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            startForegroundService(stopTrackIntent);
        } else
        {
            startService(stopTrackIntent);
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackPoint point)
    {
        FileUtils.isSupported("SkiTracksRecordActivity onEvent 更新位置信息 start");
        Location currentLocation = point.getLocation();
        // Altitude is only updated for a non-null location, but mLastLocation takes the value even
        // when it is null.
        if (currentLocation != null)
        {
            viewModel.setCurrentHeight(currentLocation.getAltitude());
        }
        mLastLocation = currentLocation;
        // The point's index drives the GPS status shown by the view model.
        viewModel.updateGpsStatus(point.getIndex());
        notifySummaryData();
        FileUtils.isSupported("SkiTracksRecordActivity onEvent 更新位置信息 end");
    }

    private void clearMemory()
    {
        Glide.get(getApplication()).clearMemory();//清理内存缓存  可以在UI主线程中进行
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters before teardown so no TrackPoint arrives during destruction. The timer is
        // cancelled so no more ticks reach the handler.
        EventBus.getDefault().unregister(this);
        if (mTimer != null)
        {
            mTimer.cancel();
            mTask.cancel();
            mTask = null;
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public float getSizeInDp()
    {
        return 0;
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while the stop confirmation is visible; onSlideComplete hides it.
        if (!viewModel.stopConfirmVisible.get())
        {
            super.onBackPressed();
        }
    }

    @Override
    public void sendLocationChange(TracksingData data)
    {
        viewModel.loadSelectedItems();
    }
}

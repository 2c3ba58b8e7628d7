/*
 * Shows the tracking map: the user's own marker, the route of a recording in progress, other users
 * fetched for the selected tab, SOS and rescue markers, and the ski field's name and weather.
 * Location fixes from the AMap controller callback and from an EventBus LocationChangeEvent both
 * go through locationChange, which draws the own marker, extends the live route, looks up the
 * field and reports to the view model. MainTracksViewModel's LiveData then drives user requests
 * bounded by the visible map corners, and marker redraws go through TracksMapShowImpl. The
 * SkiTracksManager singleton's status, mLastLocation, mMapStoped and isWaitMapInit are shared by
 * these paths. initData must create the map and the location controller before a visibility change
 * requests permission and starts location.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.BadgeBean;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.basebean.weather.SkiFiledWeather;
import com.renrilio.goskibase.callback.HomePagerCallback;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordDetailDao;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.provider.CoordinateTransform;
import com.renrilio.goskibase.widget.actswitchanimtool.ActSwitchAnimTool;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.CommonSureDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.MainTracksBaseBinding;
import com.renrilio.trackscomponent.event.LocationChangeEvent;
import com.renrilio.trackscomponent.listeners.SaveClickListener;
import com.renrilio.trackscomponent.listeners.TracksMapController;
import com.renrilio.trackscomponent.locationimp.CameraChangeListener;
import com.renrilio.trackscomponent.locationimp.MarkClickListener;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.locationimp.TracksMapShowImpl;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.model.TracksMarkBean;
import com.renrilio.trackscomponent.service.TracskResultUploadService;
import com.renrilio.trackscomponent.utils.SkiRunAnalyzer;
import com.renrilio.trackscomponent.viewmodel.MainTracksViewModel;
import com.renrilio.trackscomponent.widget.RescuePersonDialog;
import com.renrilio.trackscomponent.widget.TracksMapAvatarView;
import com.renrilio.trackscomponent.widget.TracksMapSosAvatarView;
import com.lxj.xpopup.XPopup;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path so that other modules obtain it by path. The implemented
 * interfaces let the location controller, the map, its markers and the rescue dialog call back
 * into this fragment.
 */
@Route(path = "/tracks/tracksfragment")
public class MainTracksFragment extends BaseFragment<MainTracksViewModel, MainTracksBaseBinding> implements LocationCallback, CameraChangeListener, MarkClickListener, SaveClickListener {
    private final static String FIRST_HIDDE_POSITION = "first_hidde";
    /**
     * Request code for the quick-search screen; onActivityResult turns its OK result into a search
     * result drawn on the map.
     */
    private final static int REQUEST_TRACKS_ACTIVITY = 2033;
    /**
     * Request code for the join-group screen opened from the group event.
     */
    private final static int REQUEST_JOIN_GROUP_ACTIVITY = 2034;

    /**
     * 检测是否打开GPS服务
     */
    private boolean checkGpsEnable() {
        // Only the GPS provider is checked, so network location being on does not count as
        // enabled. The method returns false right after showing the dialog; the caller must stop,
        // and the user retries after changing settings.
        LocationManager manager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_status = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_status) {
            SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
            sureCancelDialog.setContent
                    (getString(R.string.tracks_open_gps_tips));
            sureCancelDialog.setSureText(getString(R.string.common_ok));

            sureCancelDialog.setCancelText(getString(R.string.common_cancle));
            // Confirm opens the system location settings. Cancel asks the host to switch to pager
            // index 1, and only when the host implements HomePagerCallback.
            sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onSureClick() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onCancleClick() {
                    if (mStartListener != null) {
                        mStartListener.homePagerChange(1);
                    }
                }
            });
            sureCancelDialog.show();
            return false;
        }
        return true;
    }

    private SkiRecordDetailDao mDetailDao;
    /**
     * Stops recording when a "stop_reciver" broadcast arrives: the status is set to 0, then
     * stopTracks is called. It is registered on the host activity in initData and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("stop_reciver")) {
                SkiTracksManager.getInstance().setCurrentSkiTracksStatus(0);
                SkiTracksManager.getInstance().stopTracks();
            }
        }
    };
    boolean isFirstShowSos = true;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_main_tracks;
    }

    /**
     * Location source. It is created as an AmapLocationController in initAmapLocationListener,
     * started once permission is granted, and stopped on pause or when the page is hidden outside
     * recording.
     */
    LocationController mChangeListener;

    /**
     * Child list of nearby friends, added to R.id.container in initData. It receives user lists
     * only when it is a NearbyFriendFragment.
     */
    Fragment fragment;

    /**
     * Arrow next to the title, looked up in onCreateView. It is rotated to 0 when the bottom sheet
     * collapses and to 180 when it expands.
     */
    ImageView ivTitleFlag;

    private ActSwitchAnimTool mActSwitchAnimTool;

    /**
     * Settings dialog for denied location permission, built once and reused. While it is showing,
     * onFragmentVisibleChange does nothing.
     */
    private SureCancelDialog sureCancelDialog;

    /**
     * Used by checkShareMyLocationStatus to read and change the position-sharing status.
     */
    TracksContentProvider tracksContentProvider;

    ValueAnimator valueAnimator;


    @SuppressLint("CheckResult")
    private void requestPermision() {
        // Errors from a permission request are only printed, so in that case the flow ends with no
        // dialog and no location start.
        RxPermissions rxPermissions = new RxPermissions(this);
        // On Android Q, background location is requested together with foreground
        // location so that recording can continue off screen. The callback fires once per
        // permission set, with granted-all as a single boolean.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q) {
            rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .subscribe(permission -> stratShowQuestLocation(permission), error -> error.printStackTrace());
        } else {
            // Otherwise, foreground location is requested when not yet granted; a denial
            // leads to the settings dialog.
            String[] needPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            // isP is true when neither permission is missing; no request is then made and location
            // starts directly.
            boolean isP = !lacksPermissions(getContext(), needPermission);
            if (isP) {
                stratShowQuestLocation(isP);
            } else {
                rxPermissions
                        .request(needPermission)
                        .subscribe(permission -> stratShowQuestLocation(permission), error -> error.printStackTrace());
            }
        }
    }

    /**
     * Host activity callback set in onAttach. It is null when the host does not implement
     * HomePagerCallback, so each use checks for null first.
     */
    HomePagerCallback mStartListener;

    /**
     * 开始请求地图定位
     */
    private void stratShowQuestLocation(boolean permission) {
        // Denied: offer the location settings instead of starting location.
        if (!permission) {
            if (sureCancelDialog == null) {
                sureCancelDialog = new SureCancelDialog(getContext());
                sureCancelDialog.setContent
                        (getString(R.string.common_tracks_location_tips));
                sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                sureCancelDialog.setSureText(getString(R.string.common_goto_setview));
                sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onCancleClick() {
                        if (mStartListener != null) {
                            mStartListener.homePagerChange(1);
                        }
                    }
                });
            }
            // Repeated denials reuse the same dialog and never stack a second one.
            if (!sureCancelDialog.isShowing()) {
                sureCancelDialog.show();
            }
        } else {
            // Granted: mMapStoped is cleared here because onPause set it, and addMarkView ignores
            // markers while it is true. Old tracks and route are cleared before location restarts,
            // and the view model shows recording while the status is 1 or 2.
            mMapStoped = false;
            mMapShowListener.clearTracks();
            mMapShowListener.drawRoute(new ArrayList<>());
            viewModel.updateRecordingState(SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1 || SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 2);
            // Fixes started here come back through locationChangeListener into locationChange.
            mChangeListener.startLocationIfEnabled("gps");
        }
    }

    /**
     * True only when ContextCompat reports PERMISSION_DENIED for this permission.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as pager callback only when it implements HomePagerCallback; otherwise
        // mStartListener stays null.
        if (context instanceof HomePagerCallback) {
            mStartListener = (HomePagerCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up from the inflated root so that the bottom sheet callback set in initData can
        // rotate it.
        ivTitleFlag = (ImageView) view.findViewById(R.id.iv_title_flag);
        return view;
    }

    /**
     * 检查是否缺少权限
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        // Returns at the first missing permission. An empty array returns false, which counts as
        // nothing missing.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Below Android M, true is returned without a check. On M and above, a missing PowerManager
     * yields false. The package name is fixed and is not taken from the context.
     */
    public boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations("com.renrilio.gosking");
            }
        } else {
            isIgnoring = true;
        }
        return isIgnoring;
    }

    /**
     * Request code for the battery-optimization exemption screen; its result is handled in
     * onActivityResult.
     */
    private final static int TRACKS_OPEN_BATTERY_IGNORE = 10003;
    /**
     * Set when the exemption screen cannot be opened; from then on, recording may start without
     * the exemption.
     */
    private boolean mBatteryIgnoreUnavailable = false;
    /**
     * True while the map's visible corners are not known, so the user request for the tab is
     * waiting. The next location fix re-posts the tab to retry, and camera changes refresh only
     * when this is false.
     */
    boolean isWaitMapInit = true;

    @Override
    public void initData() {
        // Registered only once even if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tracksContentProvider = new TracksContentProvider();
        IntentFilter filter = new IntentFilter();
        filter.addAction("stop_reciver");
        if (getActivity() != null)
            getActivity().registerReceiver(receiver, filter);
        // The bottom bar is 44dp high and sits below the status bar, with a top margin equal to
        // the status bar's height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 44.0F));
        params.topMargin = DeviceUtils.getStatusBarHeight(getContext());
        binding.bottomLayout.setLayoutParams(params);
        //地图位置更改监听
        mMapShowListener = new TracksMapShowImpl();
        mMapShowListener.setMapView(binding.mapView);
        mMapShowListener.initialize(getContext());
        mMapShowListener.setCarmeraChangeListener(this);
        mMapShowListener.setMarkClickListener(this);


        perferencesUtils = new PreferenceHelper(BaseApplication.getAppContext(), "data_perferences");

        //加载高德位置更新监听
        initAmapLocationListener();
        initObserver();

        // The map mask acts as a bottom sheet that cannot be hidden. Its peek height is set to 0
        // or 145dp to hide or show the nearby list.
        behavior = BottomSheetBehavior.from(binding.mapMask);
        behavior.setHideable(false);

        behavior.setFitToContents(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
                Log.d("MainTracks", "slideOffset:" + v);
                binding.mapOverlay.setAlpha(v);
                if (binding.mapOverlay.getVisibility() != View.VISIBLE) {
                    binding.mapOverlay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                Log.d("MainTracks", "newState:" + i);
                // Collapsed hides the overlay, and every other state shows it. Rotation changes
                // only for collapsed and expanded, so dragging and settling keep the last
                // rotation.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.mapOverlay.setVisibility(View.GONE);
                } else {
                    binding.mapOverlay.setVisibility(View.VISIBLE);
                }

                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    ivTitleFlag.setRotation(0);
                } else if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    ivTitleFlag.setRotation(180);
                }
            }
        });

        // Tapping the dimmed area collapses the sheet unless it is already collapsed.
        binding.mapOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // The nearby-friends fragment is fetched by route path and added as a child of this
        // fragment.
        fragment = (Fragment) ARouter.getInstance().build("/tracks/nearbyfriendsfragment").navigation();
        FragmentTransactionUtils.addFragment(getChildFragmentManager(), fragment, R.id.container);
    }

    private void initActSwitch() {
        Postcard postcard = ARouter.getInstance().build("/tracks/startrecord");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getContext(), postcard.getDestination());
        intent.putExtra("startSos", SkiTracksManager.getInstance().isSosStatus());
        if (getActivity() != null) {
            ActSwitchAnimTool animTool = new ActSwitchAnimTool(getActivity());
            animTool.setAnimType(0);
            animTool.setTargetView(binding.addButton);
            animTool.setAutoReverse(true);
            animTool.setStartColor(Color.parseColor("#252633"));
            animTool.setEndColor(Color.parseColor("#252633"));
            animTool.setStartIntent(intent, false);
            mActSwitchAnimTool = animTool;
        }
    }

    private void initAmapLocationListener() {
        // The controller is stored as the generic LocationController, but the
        // AmapLocationController cast is needed to set this fragment as its callback. Options are
        // configured after the client is initialized.
        mChangeListener = new AmapLocationController();
        mChangeListener.initClient(getContext());
        mChangeListener.configureOption();
        ((AmapLocationController) mChangeListener).setLocationCallback(this);
    }

    private Disposable mDisposable;

    BottomSheetBehavior behavior;

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    /**
     * Map wrapper used for markers, routes, camera moves and the visible corner locations.
     */
    TracksMapShowImpl mMapShowListener;
    private int mTracksLocationCount = 0;
    int lastBottomSheetState = 0;


    private void initObserver() {
        viewModel.resetTabs();
        ((MainTracksViewModel) viewModel).getTabSelection().observe(this, selectPosition -> {
            //切换菜单
            Log.d("MainTracks", "selectPosition:" + selectPosition);
            // The tab highlight moves from the view model's previousTab to the new tab. When both
            // are equal, no animation runs; onCarmeraChangeFinish relies on this.
            slideMenuBg(((MainTracksViewModel) viewModel).previousTab, selectPosition);
            // Each selection, including a repeated post of the same value, requests the users for
            // that tab.
            requestUsersByMapProjection(selectPosition);
        });

        ((MainTracksViewModel) viewModel).getBackEvent().observe(this, shouldFinish -> {
            if(shouldFinish) {
                // A back event asks the host to switch to pager index 1.
                if (mStartListener != null) {
                    mStartListener.homePagerChange(1);
                }
            }
        });

        ((MainTracksViewModel) viewModel).getDismissEvent().observe(this, shouldDismiss -> {
            if(shouldDismiss) {
                // Recording starts only after GPS is enabled and battery optimization is ignored
                // or cannot be requested on this device. A failed check shows a prompt, and the
                // user must tap again.
                if (!checkGpsEnable()) {
                    return;
                } else {
                    // The exemption screen opens asynchronously, so the second check sees the
                    // state from before the user answers, and recording then waits for another
                    // tap. If the screen cannot be opened, mBatteryIgnoreUnavailable becomes true
                    // inside the request, and the second check passes at once.
                    if (!isIgnoringBatteryOptimizations(getContext()) && !mBatteryIgnoreUnavailable) {
                        requestIgnoreBatteryOptimizations(getContext());
                    }
                    if (isIgnoringBatteryOptimizations(getContext()) || mBatteryIgnoreUnavailable) {
                        // A status of 1 is left untouched, so a repeated tap while recording does
                        // not restart the service. The field is cleared so that the next fix looks
                        // it up again, and status 1 makes later fixes extend the live route.
                        if (SkiTracksManager.getInstance().getCurrentSkiTracksStatus() != 1) {
                            TracksContentProvider tracksContentProvider = new TracksContentProvider();
                            tracksContentProvider.setRecordStatus(getContext(), true);
                            SkiTracksManager.getInstance().setField(null);
                            SkiTracksManager.getInstance().setCurrentSkiTracksStatus(1);
                            opLocationService("com.renrilio.tracks.startlocation");
                            addStartMarkView(mLastLocation);
                            ((MainTracksViewModel) viewModel).updateRecordingState(true);
                        }
                    }
                }
            }
        });

        // 恢复地图位置
        ((MainTracksViewModel) viewModel).getRestoreEvent().observe(this, shouldRestore -> {
            if(shouldRestore) {
                // Without a location fix, the restore event is ignored and the panel stays as it
                // is.
                if(mLastLocation != null) {
                    ((MainTracksViewModel) viewModel).setPanelVisible(false);
                    mMapShowListener.moveCamera(
                            mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());
                }
            }
        });

        // 场地信息
        ((MainTracksViewModel) viewModel).getFieldMessage().observe(this, supplier -> {
            // A null field hides the panel and leaves the name, roads and weather as they were.
            if(supplier == null) {
                ((MainTracksViewModel) viewModel).setPanelVisible(false);
                return;
            }

            binding.nameText.setText(supplier.getSr_name());
            // Stored in the singleton so that locationChange stops requesting the field on each
            // fix.
            SkiTracksManager.getInstance().setField(supplier);

            // 同步滑雪道信息到地图
            if (supplier.getExt_dat() != null &&
                    supplier.getExt_dat().getSkiresort() != null &&
                    supplier.getExt_dat().getSkiresort().getSkiroad() != null) {
                // Roads are drawn only when every link down to the road list is present.
                mMapShowListener.drawSkiRoads(supplier.getExt_dat().getSkiresort().getSkiroad());
            }

            // 更新面板可见性
            if (supplier != null && supplier.getExt_dat() != null) {
                ((MainTracksViewModel) viewModel).setPanelVisible(
                        !TextUtils.isEmpty(supplier.getExt_dat().getMap())
                );
            }

            // 处理天气
            SkiFiledWeather weatherInfo = supplier.getWeatherid();
            // The weather icon is scaled to a 20dp square and placed to the right of emptyText,
            // and dateText shows the current temperature. Without weather, both views are hidden.
            if (weatherInfo != null) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.VISIBLE);

                Drawable weatherDrawable = getResources().getDrawable(weatherInfo.getWeatherImgRes());
                int actSize = CommonUtils.dp2px(getContext(), 20.0F);
                weatherDrawable.setBounds(0, 0, actSize, actSize);
                binding.emptyText.setCompoundDrawables(null, null, weatherDrawable, null);
                binding.dateText.setText(weatherInfo.getCurrentWeatherTemp());
            } else {
                binding.dateText.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
            }
        });

        // 互相滑的列表
        ((MainTracksViewModel) viewModel).getSummaryEvent().observe(this, shouldShow -> {
            // The likeeachother screen gets the current fix and the visible map corners. The
            // corners can be null before the map reports them, which is the case
            // requestUsersByMapProjection checks for.
            Location leftLocation =mMapShowListener.getLeftBottomLocation();
            Location rightLocation = mMapShowListener.getRightTopLocation();
            ARouter.getInstance().build("/tracks/likeeachother")
                    .withParcelable("location", mLastLocation)
                    .withParcelable("leftbottom", leftLocation)
                    .withParcelable("righttop", rightLocation)
                    .navigation();
        });

        ((MainTracksViewModel) viewModel).getGroupUserData().observe(this, skiTracksGroupUserData -> {
            // Collects the users for the response's show type; each case adds its own list only
            // when it is non-null.
            List<TracksSynData> tracksSynDataList = new ArrayList<>();
            Log.d("MainTracksFragment", "skiTracksGroupUserData.getShowType()=" + skiTracksGroupUserData.getShowType());
            switch (skiTracksGroupUserData.getShowType()) {
                case "get_group":
                    if (skiTracksGroupUserData.getGetUsers() != null) {
                        tracksSynDataList.addAll(skiTracksGroupUserData.getGetUsers());
                    }
                    // Outside the nearby tab (index 2), group and photographer results collapse
                    // the nearby list.
                    if (viewModel.getTabSelection().getValue() != 2) {
                        hideNearbyFriendList();
                        slideLocationViewAndMenuView(true);
                    }
                    break;
                case "get_photoers":
                    if (skiTracksGroupUserData.getGetPhotoUsers() != null) {
                        tracksSynDataList.addAll(skiTracksGroupUserData.getGetPhotoUsers());
                    }
                    if (viewModel.getTabSelection().getValue() != 2) {
                        hideNearbyFriendList();
                        slideLocationViewAndMenuView(true);
                    }
                    break;
                case "get_nearusrs":
                    if (skiTracksGroupUserData.getGetNearUsers() != null) {
                        tracksSynDataList.addAll(skiTracksGroupUserData.getGetNearUsers());
                    }
                    // Only on the nearby tab are users turned into UserHomeData for the list. The
                    // uid is parsed as a long, and a missing or empty vip_code or r_usertag
                    // becomes "".
                    if (viewModel.getTabSelection().getValue() == 2) {
                        List<UserHomeData> userHomeDatas = new ArrayList<>();
                        for (TracksSynData tracksSynData : tracksSynDataList) {
                            HashMap<String, String> hashMap = tracksSynData.getUserInfo();
                            UserHomeData userHomeData = new UserHomeData(Long.parseLong(tracksSynData.getUid()),
                                    tracksSynData.getUserImg(), tracksSynData.getUserName());
                            userHomeData.setVipCode(TextUtils.isEmpty(hashMap.get("vip_code")) ? "" :
                                    hashMap.get("vip_code"));
                            // Each user gets a one-element badge list whose key is the r_usertag
                            // value.
                            List<BadgeBean> badgeBeans = new ArrayList<>();
                            BadgeBean badgeBean = new BadgeBean();
                            badgeBean.setKey(TextUtils.isEmpty(hashMap.get("r_usertag")) ? "" :
                                    hashMap.get("r_usertag"));
                            badgeBeans.add(badgeBean);
                            userHomeData.setBadge(badgeBeans);
                            userHomeDatas.add(userHomeData);
                        }

                        updateFriendFragment(userHomeDatas);


                        // A non-empty list raises the sheet to its 145dp peek and may show the
                        // location-sharing prompt; an empty list lowers it to 0.
                        if (!userHomeDatas.isEmpty()) {
                            showNearbyFriendList();

                            checkShareMyLocationStatus();
                            slideLocationViewAndMenuView(false);
                        } else {
                            hideNearbyFriendList();
                            slideLocationViewAndMenuView(true);
                        }
                    }
                    break;
            }


            // With no users at all, the map goes back to following and showing the user's own
            // position.
            if (tracksSynDataList.isEmpty()) {
                mMapShowListener.startTracking();
                mMapShowListener.showMyLocation();
            } else {
                //值用来判断所搜的人员是否存在
                Set<String> activityCodes = new HashSet<>();
                for (TracksSynData tracksSynData : tracksSynDataList) {
                    activityCodes.add(tracksSynData.getUid());
                }

                // isStopTrackings stays true only when no other user's marker is added, and then
                // own-position tracking resumes. isShowPoint marks another user with emergency
                // type "1". isShowSos marks an entry whose emergency type holds the current user's
                // id.
                boolean isStopTrackings = true;
                boolean isShowPoint = false;
                boolean isShowSos = false;

                mMapShowListener.showMyLocation();
                for (TracksSynData tracksSynData : tracksSynDataList) {
                    if (tracksSynData.getEmergencyType().equals("1")) {
                        if (tracksSynData.getUid().equals(Account.getCurrentAccount().getUserIdStr())) {
                            // The user's own entry with type "1" turns the own SOS status on;
                            // nothing in this loop turns it off.
                            SkiTracksManager.getInstance().setSosStatus(tracksSynData.getEmergencyType().equals("1"));
                        } else {
                            isShowPoint = true;
                        }
                    } else {
                        if (tracksSynData.getEmergencyType().equals(Account.getCurrentAccount().getUserIdStr())) {
                            isShowSos = true;
                        }
                    }
                    // The current user's own entry never gets a marker here; locationChange draws
                    // that marker from the live fix.
                    if (!tracksSynData.getUid().equals(Account.getCurrentAccount().getUserIdStr())) {
                        if (!activityCodes.isEmpty() && !activityCodes.contains(tracksSynData.getUid())) {
                            continue;
                        }
                        isStopTrackings = false;
                        Log.d("MainTracksFragment", "addMarkView()-----");
                        addMarkView(tracksSynData);
                    }
                }

                if (isStopTrackings) {
                    mMapShowListener.startTracking();
                }
                mMapShowListener.showMyLocation();
                ((MainTracksViewModel) viewModel).showNotice.set(isShowSos);
                ((MainTracksViewModel) viewModel).showLocationTips.set(isShowPoint);
            }
        });

        ((MainTracksViewModel) viewModel).getLocationEvent().observe(this, shouldRequestLocation -> {
            // The quick-search screen receives the last fix's coordinates, and its result comes
            // back under REQUEST_TRACKS_ACTIVITY. Without a fix, nothing opens.
            if(shouldRequestLocation) {
                if(mLastLocation != null) {
                    // 跳转到搜地图界面
                    Postcard postcard = ARouter.getInstance().build("/tracks/quicksearch");
                    LogisticsCenter.completion(postcard);

                    Intent intent = new Intent(getContext(), postcard.getDestination());
                    intent.putExtra("lat", mLastLocation.getLatitude());
                    intent.putExtra("lng", mLastLocation.getLongitude());
                    startActivityForResult(intent, REQUEST_TRACKS_ACTIVITY);
                }
            }
        });

        ((MainTracksViewModel) viewModel).getActionSelection().observe(this, action -> {
            // Action 1 resumes the map and action 2 centers it on the user; other values do
            // nothing.
            if (action == 1) {
                mMapShowListener.onResume();
            } else if (action == 2) {
                mMapShowListener.centerOnUser();
            }
        });

        ((MainTracksViewModel) viewModel).getGroupEvent().observe(this, shouldShow -> {
            TracksContentProvider tracksContentProvider = new TracksContentProvider();
            Location leftLocation =mMapShowListener.getLeftBottomLocation();
            Location rightLocation = mMapShowListener.getRightTopLocation();
            // With a share group code above 0, the member screen opens. With 0 or less, the
            // join-group screen opens for a result. Both screens get the same fix and map corners
            // as extras.
            if (tracksContentProvider.getShareGroupCode(getContext()) > 0) {
                ARouter.getInstance().build("/tracks/showmember")
                        .withParcelable("location", mLastLocation)
                        .withParcelable("leftbottom", leftLocation)
                        .withParcelable("righttop", rightLocation)
                        .navigation();
            } else {
                Postcard postcard = ARouter.getInstance().build("/tracks/joingroup");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getContext(), postcard.getDestination());
                intent.putExtra("location", mLastLocation);
                intent.putExtra("leftbottom", leftLocation);
                intent.putExtra("righttop", rightLocation);
                startActivityForResult(intent, REQUEST_JOIN_GROUP_ACTIVITY);
            }
        });
    }

    private void updateFriendFragment(List<UserHomeData> userHomeDatas) {
        // Lists reach the child only when it is a NearbyFriendFragment; any other route target
        // ignores them.
        if (fragment instanceof NearbyFriendFragment) {
            ((NearbyFriendFragment) fragment).setFriendList(userHomeDatas);
        }
    }

    private void hideNearbyFriendList() {
        // A peek height of 0 animates the collapsed sheet out of view; showNearbyFriendList raises
        // it again to 145dp.
        behavior.setPeekHeight(0, true);
    }

    private void showNearbyFriendList() {
        behavior.setPeekHeight(CommonUtils.dp2px(getContext(), 145.0F), true);
    }


    /**
     * Tabs 0, 1 and 2 request "get_group", "get_photoers" and "get_nearusrs" for the visible map
     * area, and other positions change nothing. Until both corners are known, isWaitMapInit stays
     * true and locationChange retries by re-posting the tab. When called from onResume on tab 0,
     * the fix passed can still be null.
     */
    private void requestUsersByMapProjection(int selectPosition) {
        if (selectPosition == 2) {
                if (mMapShowListener.getLeftBottomLocation() != null && mMapShowListener.getRightTopLocation() != null) {
                    isWaitMapInit = false;
                    viewModel.requestTrackData(mLastLocation, mMapShowListener.getLeftBottomLocation(), mMapShowListener.getRightTopLocation(), "get_nearusrs");
                } else {
                    isWaitMapInit = true;
                }
        } else if (selectPosition == 1) {
                if (mMapShowListener.getLeftBottomLocation() != null && mMapShowListener.getRightTopLocation() != null) {
                    isWaitMapInit = false;
                    viewModel.requestTrackData(mLastLocation, mMapShowListener.getLeftBottomLocation(), mMapShowListener.getRightTopLocation(), "get_photoers");
                } else {
                    isWaitMapInit = true;
                }
        } else if (selectPosition == 0) {
                if (mMapShowListener.getLeftBottomLocation() != null && mMapShowListener.getRightTopLocation() != null) {
                    isWaitMapInit = false;
                    viewModel.requestTrackData(mLastLocation, mMapShowListener.getLeftBottomLocation(), mMapShowListener.getRightTopLocation(), "get_group");
                } else {
                    isWaitMapInit = true;
                }
        }
    }


    private void slideLocationViewAndMenuView(boolean visible) {
    }

    /**
     * The divider's Y offset is position × 50dp − 50dp, so tab 0 sits at −50dp, tab 1 at 0 and tab
     * 2 at 50dp. The divider jumps to the old tab's offset and animates to the new one over
     * XPopup's animation duration. For example, going from tab 0 to tab 2 travels from −50dp to
     * 50dp.
     */
    private void slideMenuBg(int lastPosition, int currentPosition) {
        if (currentPosition == lastPosition) {
            return;
        }
        binding.bottomDivider.setTranslationY(lastPosition * CommonUtils.dp2px(getContext(), 50.0F) + (-CommonUtils.dp2px(getContext(), 50.0F)));
        binding.bottomDivider.setTranslationX(0);

        ViewPropertyAnimator likeEachAnimator = binding.bottomDivider.animate()
                .translationY(currentPosition * CommonUtils.dp2px(getContext(), 50.0F) + (-CommonUtils.dp2px(getContext(), 50.0F)))
                .translationX(0)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(XPopup.getAnimationDuration());
        likeEachAnimator.setListener(null);
        likeEachAnimator.start();
    }

    /**
     * 判断位置的时候是否可以上传服务器
     */
    public boolean isMustReportLocation = false;

    /**
     * 检测设置是否关闭位置共享，如果没有关闭显示弹窗
     */
    private void checkShareMyLocationStatus() {
        // "first_check_my_location" defaults to true and is cleared before the dialog is shown, so
        // the prompt appears at most once per preference store, even if it is dismissed without a
        // choice. It is shown only when the sharing status is not 2.
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "data_perferences");
        boolean isFirstCheckMyShare = (boolean) preferenceHelper.get("first_check_my_location", true);
        if (isFirstCheckMyShare) {
            preferenceHelper.put("first_check_my_location", false);
            if (tracksContentProvider.getShowPositionStatus(getContext()) != 2) {
                SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
                sureCancelDialog.setTitleText("提示");
                sureCancelDialog.setSureText("确定");
                sureCancelDialog.setCancelText("关闭位置共享");
                sureCancelDialog.setContent(getString(R.string.trakcs_open_share_location));
                sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancleClick() {
                        // The cancel button sets the sharing status to 0 and makes the next
                        // location fix go through requestTrackData.
                        tracksContentProvider.setShowPositionStatus(getContext(), 0);
                        isMustReportLocation = true;
                    }
                });
                sureCancelDialog.show();
            }
        }
    }


    private PreferenceHelper perferencesUtils;

    @Override
    public void viewCreated(Bundle savedInstanceState) {
        super.viewCreated(savedInstanceState);
        // The map view's state travels with the fragment's saved bundle: it is restored here and
        // saved in onSaveInstanceState. The bundle is null on a fresh creation.
        mMapShowListener.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapShowListener.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onEvent(getContext(), "v3_track_map_page_view");
        // Until the fragment has first become visible, permission is not requested here;
        // onFragmentVisibleChange covers that case.
        if (mHasInitMap) {
            requestPermision();
        }
        Log.d("mainTracks", "SkiTracksManager.getInstance().getCurrentSkiTracksStatus()=" + SkiTracksManager.getInstance().getCurrentSkiTracksStatus());
        // With status 0 the route is cleared. Otherwise the points stored since the recording's
        // start time are redrawn, because onPause clears the route.
        if (SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 0) {
            mMapShowListener.clearRoute();
        } else {
            if (mDetailDao == null) {
                mDetailDao = AppDataBaseHelper.getInstance().getSkiRecordDetailDao();
            }
            List<SkiRecordDetailBean> detailBeans = mDetailDao.getRecordDetailByCollectTime(SkiTracksManager.getInstance().getStartCollectTime(), Account.getCurrentAccount().getUserId());
            if (detailBeans == null || detailBeans.isEmpty()) {
                //如果当前正在滑雪，从数据库中没有取到值则不做位置点操作
            } else {
                ArrayList<LatLng> lineLatLngs = new ArrayList<>();
                for (SkiRecordDetailBean detailBean : detailBeans) {
                    // Points with a zero latitude or longitude are skipped; for example, (0,
                    // 116.4) is dropped.
                    if (detailBean.getLatitude() == 0 || detailBean.getLongitude() == 0) {
                        continue;
                    }
                    LatLng latLng = new LatLng();
                    latLng.setLongitude(detailBean.getLongitude());
                    latLng.setLatitude(detailBean.getLatitude());
                    lineLatLngs.add(latLng);
                }
                // If no point remains, onResume returns here, and the forced report and user
                // request below are skipped.
                if (lineLatLngs.isEmpty()) {
                    return;
                }
                // The first point gets a plain start marker, the camera moves to the last point,
                // and the full line is drawn.
                mMapShowListener.showMark(new TracksMarkBean(lineLatLngs.get(0).getLatitude(), lineLatLngs.get(0).getLongitude(), "", "", "", null, false, false));

                mMapShowListener.moveCamera(lineLatLngs.get(lineLatLngs.size() - 1).getLatitude(), lineLatLngs.get(lineLatLngs.size() - 1).getLongitude());
                mMapShowListener.drawRoute(lineLatLngs);
            }
        }
        // Forces the next fix to be reported. The user request runs when a fix is known, or on tab
        // 0 even without one.
        isMustReportLocation = true;
        if (mLastLocation != null || viewModel.getTabSelection().getValue() == 0)
            requestUsersByMapProjection(viewModel.getTabSelection().getValue());


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A ski-run result gives two points, its start and its end; bare coordinates give one
        // point. Each point is converted from WGS-84 to GCJ-02, and the returned array is read as
        // [longitude, latitude]. With no run and a zero latitude or longitude, the method returns
        // without touching the map.
        if (requestCode == REQUEST_TRACKS_ACTIVITY && resultCode == android.app.Activity.RESULT_OK) {
            SkiFieldMessageBean skiFieldMessageBean = (SkiFieldMessageBean) data.getParcelableExtra("result");
            double latitude = data.getDoubleExtra("lat", 0);
            double longitude = data.getDoubleExtra("lng", 0);
            if (skiFieldMessageBean == null && (latitude == 0 || longitude == 0)) {
                return;
            }
            ArrayList<LatLng> lineLatLngs = new ArrayList<>();
            if (skiFieldMessageBean != null) {
                LatLng streetLatlng = new LatLng(skiFieldMessageBean.getS_lat(), skiFieldMessageBean.getS_lng());
                LatLng endLatlng = new LatLng(skiFieldMessageBean.getE_lat(), skiFieldMessageBean.getE_lng());
                double[] streetDoubles = CoordinateTransform.wgs84ToGcj02(streetLatlng.getLongitude(), streetLatlng.getLatitude());
                streetLatlng.setLatitude(streetDoubles[1]);
                streetLatlng.setLongitude(streetDoubles[0]);
                lineLatLngs.add(streetLatlng);
                double[] endDoubles = CoordinateTransform.wgs84ToGcj02(endLatlng.getLongitude(), endLatlng.getLatitude());
                endLatlng.setLatitude(endDoubles[1]);
                endLatlng.setLongitude(endDoubles[0]);
                lineLatLngs.add(endLatlng);

            } else {
                if (latitude != 0 && longitude != 0) {
                    LatLng endLatlng = new LatLng(latitude, longitude);
                    double[] endDoubles = CoordinateTransform.wgs84ToGcj02(endLatlng.getLongitude(), endLatlng.getLatitude());
                    endLatlng.setLatitude(endDoubles[1]);
                    endLatlng.setLongitude(endDoubles[0]);
                    lineLatLngs.add(endLatlng);
                }
            }
            mMapShowListener.showSearchResult(lineLatLngs);
        } else if (requestCode == REQUEST_JOIN_GROUP_ACTIVITY && resultCode == android.app.Activity.RESULT_OK) {


        } else if (requestCode == TRACKS_OPEN_BATTERY_IGNORE && resultCode == android.app.Activity.RESULT_OK) {
            // When the exemption screen returns OK and the app is now exempt, a second dialog
            // offers a web page with further settings; cancel only closes it.
            if (isIgnoringBatteryOptimizations(getContext())) {
                SureCancelDialog dialog = new SureCancelDialog(getContext());
                dialog.setContent(getString(R.string.tracks_set_close_batter_model));
                dialog.setSureText(getString(R.string.common_to_set));
                dialog.setCancelText(getString(R.string.tracks_has_seting));
                dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        // An analytics event is logged before the page on the configured host
                        // opens.
                        MobclickAgent.onEvent(getContext(), "v3_track_interrupt_click");
                        LinkRouter.getInstance().openWebView(UrlConfig.getInstance(getContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/speed_set.html");
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * The package URI is fixed and must match the application id. A missing settings screen is
     * recorded so that recording can start without it.
     */
    public void requestIgnoreBatteryOptimizations(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:com.renrilio.gosking"));
            // The answer comes back under TRACKS_OPEN_BATTERY_IGNORE in onActivityResult.
            startActivityForResult(intent, TRACKS_OPEN_BATTERY_IGNORE);

        } catch (Exception e) {
            e.printStackTrace();
            mBatteryIgnoreUnavailable = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes initData: EventBus and the receiver are unregistered and the location client is
        // destroyed, and the map is paused first. The receiver is unregistered only when an
        // activity is attached, just as it was registered.
        EventBus.getDefault().unregister(this);

        mMapShowListener.onPause();
        if (getActivity() != null)
            getActivity().unregisterReceiver(receiver);
        mChangeListener.destroyClient();
    }

    private void checkTracksHasException() {
        AppDataBaseHelper dataBaseHelper = AppDataBaseHelper.getInstance();
        if (dataBaseHelper.getSkiRecordSummaryDao().getDetailMaxIdSummaryBean(Account.getCurrentAccount().getUserId()) == null) {

            //获取最后一个跑道数据，抛出异常的数据
            SkiRecordDetailDao detailDao = AppDataBaseHelper.getInstance().
                    getSkiRecordDetailDao();
            int recordId = detailDao.getMaxRecordDetailId(Account.getCurrentAccount().getUserId());
            int userId = Account.getCurrentAccount().getUserId();
            if (recordId != 0) {
                long skiId = recordId;
                SkiRecordDetailBean detailBean = detailDao.queryMaxIdDetailBean(skiId, userId);
                Date date = new Date();
                long long2 = date.getTime();
                long long1 = DateUtils.parseDateTime(detailBean.getCollectTime()).getTime();
                //如果距离最后一个点的时间小于1个半小时
                if (long2 - long1 < 5400000L) {
                    restartTracks();
                } else {
                    TracksContentProvider tracksContentProvider = new TracksContentProvider();
                    tracksContentProvider.setRecordStatus(getContext(), false);
                    int size = detailDao.queryCountDetailSize(skiId, userId);
                    //如果跑道数据少于10个,则删掉本条数据
                    if (size < 10) {
                        detailDao.deleteRecordDetailData(skiId, userId);
                    } else {
                        SkiRunAnalyzer skiRunAnalyzer = new SkiRunAnalyzer();
                        skiRunAnalyzer.markSkiRuns(skiId);
                        ARouter.getInstance().build("/tracks/showresult").withLong("skiId", skiId).withInt("dataFlag", 3).navigation();
                    }
                }
            }

        }
        TracskResultUploadService.startUpload(getContext());
    }

    /**
     * 重新开启跑道数据
     */
    private void restartTracks() {
        TracksContentProvider tracksContentProvider = new TracksContentProvider();
        tracksContentProvider.setRecordStatus(getContext(), true);
        SkiTracksManager.getInstance().setCurrentSkiTracksStatus(1);
        opLocationService("com.renrilio.tracks.startlocation");
        viewModel.updateRecordingState(true);
    }

    /**
     * The action is turned into an explicit intent when ExplicitIntentUtils resolves it; otherwise
     * the implicit intent is started as it is. From Android O on, startForegroundService is used,
     * and the started service must then call startForeground.
     */
    private void opLocationService(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        Intent eintent = ExplicitIntentUtils.toExplicitIntent(getContext(), intent);
        if (eintent != null) {
            intent = new Intent(eintent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    /**
     * Last own fix accepted by locationChange. It stays null until the first fix outside SOS and
     * is used for camera restore, searches, distances and emergency reports.
     */
    Location mLastLocation = null;
    /**
     * True from onPause until permission is granted again; addMarkView and route extension are
     * skipped while it is set.
     */
    private boolean mMapStoped = false;
    /**
     * Set on first visibility; onResume requests permission only after that.
     */
    private boolean mHasInitMap = false;

    @Override
    public void onPause() {
        super.onPause();
        // The map is marked stopped first, so user responses arriving during the pause add no
        // markers.
        mMapStoped = true;
        mMapShowListener.stopTracking();
        mChangeListener.stopLocation();
        mMapShowListener.clearRoute();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mHasInitMap = true;
        FileUtils.isSupported("MainTracksFragment onFragmentFirstVisible ");
        // When the ad cached under key 3 has an icon, it is loaded into avatarImage.
        ADModel adModel = AdCache.getInstance().getAd(3);
        if (adModel != null && !TextUtils.isEmpty(adModel.getIcon())) {
            GlideUtils.loadImageWithPlaceholder(getContext(),binding.avatarImage,adModel.getIcon(),-1);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (mMapShowListener != null) {
            // While the permission dialog is up, visibility changes are ignored, so location is
            // not restarted underneath it.
            if (sureCancelDialog != null && sureCancelDialog.isShowing()) {
                return;
            }

            mMapShowListener.setLocationEnabled(isVisible);
            FileUtils.isSupported("MainTracksFragment onFragmentFirstVisible-->" + isVisible + "   status-->" + SkiTracksManager.getInstance().getCurrentSkiTracksStatus());
            // Each time the page becomes visible, the config is reloaded and permission is
            // requested, which starts location when granted.
            if (isVisible) {
                viewModel.loadTracksConfig();
                requestPermision();
            }

            // Location keeps running when the page is hidden during status 1, so recording
            // continues. When the page is hidden with any other status, location is stopped.
            // Visible cases do nothing here.
            if ((isVisible && SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 0) || (!isVisible && SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1)) {
            } else if (!isVisible) {
                mChangeListener.stopLocation();
            }
        }
    }

    @Override
    public void locationChangeListener(Location location) {
        Log.d("MainTracksFragment", "locationChangeListener-------");
        // Both fix sources, this callback and the EventBus event, feed the same method.
        locationChange(location);
    }

    /**
     * The EventBus event is delivered on the main thread, like the controller callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationChangeEvent event) {
        Location location = event.getLocation();
        Log.d("MainTracksFragment", "onEvent-------");
        locationChange(location);
    }

    @Override
    public void locationFailListener(int code) {
        // Only code 13 shows the failure dialog; other codes are ignored.
        if (code == 13) {
            CommonSureDialog commonSureDialog = new CommonSureDialog(getContext());
            commonSureDialog.setContent(getResources().getString(R.string.tracks_location_fail));
            commonSureDialog.setSureText(getResources().getString(R.string.common_ok));
            commonSureDialog.show();
        }
    }

    @Override
    public void gpsChangeListener(int i) {

    }

    @Override
    public void onMarkClick(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A key with a comma, such as "123,x", opens the rescue dialog for id "123". A key without
        // one is a user name: the own name is ignored, and any other name opens that user's detail
        // page.
        String[] keys = key.split(",");
        if (keys != null && keys.length > 1) {
            showPersonDialog(keys[0]);
        } else {
            if (keys != null) {
                if (Account.getCurrentAccount().getUserName().equals(keys[0])) {
                    return;
                }
                LinkRouter.getInstance().openUserDetailByName(keys[0]);
            }
        }
    }

    private void showPersonDialog(String id) {
        // The dialog is for the first synced user with the given uid; an unknown id shows nothing.
        List<TracksSynData> synDatas = viewModel.getSynDataList();
        if (synDatas == null || TextUtils.isEmpty(id)) {
            return;
        }
        for (TracksSynData synData : synDatas) {
            if (id.equals(synData.getUid())) {
                Location userLocation = new Location("gps");
                userLocation.setLongitude(synData.getLng());
                userLocation.setLatitude(synData.getLat());

                Location myLocation = new Location("gps");
                // Without a location fix, the distance is left empty.
                if (mLastLocation != null) {
                    myLocation.setLatitude(mLastLocation.getLatitude());
                    myLocation.setLongitude(mLastLocation.getLongitude());
                }
                // The distance in meters comes from Location.distanceTo and is formatted by
                // formatFloatOneDecimal with an "m" suffix.
                float distance = myLocation.distanceTo(userLocation);
                RescuePersonDialog dialog = new RescuePersonDialog(getContext());
                dialog.show();
                dialog.setUserId(synData.getUid());
                // The dialog calls back onSaveClickListener, which reports an emergency with its
                // text.
                dialog.setListener(this);
                dialog.setUserInfo(synData.getUserInfo());
                dialog.setDistance(mLastLocation == null ? "" : CommonUtils.formatFloatOneDecimal(distance) + "m");
                break;
            }
        }
    }

    /**
     * 通过位置信息得到定位
     */
    private void locationChange(Location location) {

        // Fixes are dropped unless the fragment is resumed.
        if (location != null && isResumed()) {
            SkiRecordDetailBean detailBean = SkiTracksManager.getInstance().getLastDetail();
            // The speed on the own marker comes from the singleton's last recorded detail, or is
            // empty when nothing is recorded yet.
            String speed = (detailBean == null ? "": CommonUtils.formatFloatOneDecimal(detailBean.getSpeed()));
            Log.d("MainTracks", "locationChange()--location="+location.toString());

            // While in SOS, mLastLocation is not updated below, so this first-fix branch runs
            // again on every fix.
            if(mLastLocation == null) {
                // 判断当前位置是否在地图覆盖范围内
                mMapShowListener.setInCoverage(SkiRunAnalyzer.isInAMapCoverage(getContext(), location));
                // 首次定位
                mMapShowListener.moveCamera(
                        location.getLatitude(),
                        location.getLongitude());
                if (SkiTracksManager.getInstance().getCurrentSkiTracksStatus()==1){
                    addStartMarkView(location);
                }
            }

            if (SkiTracksManager.getInstance().isSosStatus()) {
                //紧急发送信息中不展示自己位置
            } else {
                // The own marker data is a JSON object with uname and img, plus the formatted
                // speed and the account's uid, so addMarkView draws it like any other user's
                // marker.
                String userString = String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}",
                        Account.getCurrentAccount().getUserName(), Account.getCurrentAccount().getAvatarUrl());

                TracksSynData mapBean = new TracksSynData(userString, speed, location.getLatitude(), location.getLongitude());
                mapBean.setUid(Account.getCurrentAccount().getUserIdStr());
                addMarkView(mapBean);

                mLastLocation = location;
                Log.d("MainTracks", "mMapStoped："+mMapStoped +"；SkiTracksManager.getInstance().getCurrentSkiTracksStatus()="+SkiTracksManager.getInstance().getCurrentSkiTracksStatus());
                // The live route grows only while recording with status 1 and not paused.
                if(!mMapStoped && SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1) {
                    mMapShowListener.updateTrackLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                }
            }

            if (SkiTracksManager.getInstance().getField() == null) {
                // 仅在尚无场地信息时捞取场地信息
                Bundle bundle = location.getExtras();
                if(bundle != null) {
                    String cityAndProvince = bundle.getString("city");
                    String nameInput = binding.nameText.getText().toString();
                    // The "city" extra is split on commas. Exactly two parts set the second part
                    // as the name when the name is still empty; for example, "a,b" shows "b".
                    String[] cityAndProvinceList = cityAndProvince.split(",");
                    if (cityAndProvinceList != null && cityAndProvinceList.length == 2 && TextUtils.isEmpty(nameInput)) {
                        binding.nameText.setText(cityAndProvinceList[1]);
                    }
                }
                // Requested on every fix until the field observer stores a field in the singleton.
                viewModel.requestSkiField(location);
            }

            // A forced report happens once and clears the flag. When the config allows track
            // upload, every fix is reported, with an empty show type.
            if (isMustReportLocation || UrlConfig.getInstance(getContext()).allowTrackUpload()) {
                isMustReportLocation = false;
                viewModel.requestTrackData(location,  mMapShowListener.getLeftBottomLocation(), mMapShowListener.getRightTopLocation(), "");
            }


            Log.d("Main", "isWaitMapInit:" + isWaitMapInit);
            Log.d("Main", "isWaitMapInitviewModel.getMenuSelectedPosition().getValue():" + viewModel.getTabSelection().getValue());
            // While the map corners are unknown, re-posting the same tab value makes the tab
            // observer run again and retry the user request.
            if (isWaitMapInit) {
                viewModel.getTabSelection().postValue(viewModel.getTabSelection().getValue());
            }
        }
    }


    @Override
    public void onCarmeraChangeFinish() {
        //当地图发生变化时，如果isWaitMapInit为false则刷新，当其为true时通过切换tab刷新
        if (!isWaitMapInit) {
            // Setting previousTab to the current tab makes slideMenuBg return early, so the
            // refresh reloads users for the new map area without moving the divider.
            viewModel.previousTab = viewModel.getTabSelection().getValue();
            viewModel.getTabSelection().postValue(viewModel.getTabSelection().getValue());
        }
    }

    private void addMarkView(TracksSynData data) {
        // While paused, no marker of any kind is drawn.
        if (mMapStoped) {
            return;
        }
        //该用户开启了SOS
        if ("1".equals(data.getEmergencyType())) {
            // An SOS marker is built and shown at once.
            TracksMapSosAvatarView avatarView = new TracksMapSosAvatarView(getContext());
            avatarView.setData(data);
            TracksMarkBean pointBean = new TracksMarkBean(data.getLat(), data.getLng(),
                    data.getUserName(), data.getUid(), "1", avatarView, data.isUserSelf(),
                    data.getUserTalent());
            mMapShowListener.showSosMark(pointBean);
        } else if (Account.getCurrentAccount().getUserIdStr().equals(data.getEmergencyType()) && SkiTracksManager.getInstance().isSosStatus()) {
            // The current user's id in the emergency type, while the own SOS is on, gives a rescue
            // marker. It is shown only when the avatar view's placeholder callback fires, so it
            // can appear after this method returns.
            TracksMapAvatarView trackPointView = new TracksMapAvatarView(getContext());
            trackPointView.bindData(data, new com.common.component.basiclib.listener.PlaceholderCallback() {
                @Override
                public void setPlaceholder(Drawable icon) {
                    TracksMarkBean pointBean = new TracksMarkBean(data.getLat(), data.getLng(), data.getUserName(), data.getUid(), "1", trackPointView, data.isUserSelf(), data.getUserTalent());
                    mMapShowListener.showRescueMark(pointBean);
                }
            });
        } else {
            TracksMapAvatarView trackPointView = new TracksMapAvatarView(getContext());
            trackPointView.bindData(data, new com.common.component.basiclib.listener.PlaceholderCallback() {
                @Override
                public void setPlaceholder(Drawable icon) {
                    // A plain marker with an empty type, also shown only from the placeholder
                    // callback.
                    TracksMarkBean pointBean = new TracksMarkBean(data.getLat(), data.getLng(), data.getUserName(), data.getUid(), "", trackPointView, data.isUserSelf(), data.getUserTalent());
                    mMapShowListener.showMark(pointBean);
                }
            });
        }
    }

    @Deprecated
    private void addStartMarkView(Location location) {
    }

    @Override
    public void onSaveClickListener(String text) {
        // The emergency report uses the last fix, which is null before the first fix arrives.
        viewModel.reportEmergency(mLastLocation, text);
    }
}

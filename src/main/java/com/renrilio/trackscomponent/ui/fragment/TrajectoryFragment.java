/*
 * Drives the tracks home page. It binds TrajectoryViewModel, fills the views and horizontal lists
 * from the view model's LiveData, and turns the view model's events into navigation, permission
 * prompts or the start of a recording. initData runs initView and then initObserver. Each onResume
 * asks for the page data, builds a new location controller, starts locating if no location has
 * been kept yet, applies cached ads once, and replays the return animation of the record screen.
 * Location results arrive through LocationCallback and go to locationChange, which asks for ski
 * field info. The field observer then stops location once weather data is present.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.listener.PlaceholderCallback;
import com.common.component.basiclib.ui.BaseSwipeRefreshFragment;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.widget.actswitchanimtool.ActSwitchAnimTool;
import com.renrilio.goskibase.widget.calendarview.Calendar;
import com.renrilio.goskibase.widget.calendarview.CalendarView;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.listrefresh.GsRefreshView;
import com.renrilio.goskibase.widget.recycleview.SpaceItemDecoration;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TrajectoryBinding;
import com.renrilio.trackscomponent.ui.adapter.RoundImageAdapter;
import com.renrilio.trackscomponent.ui.adapter.AvatarAdapter;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.locationimp.TrackVoicePlayer;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.viewmodel.ADViewModel;
import com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel;
import com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Route(path = "/tracks/fragment")
public class TrajectoryFragment extends BaseSwipeRefreshFragment<TrajectoryViewModel, TrajectoryBinding> implements CalendarView.OnCalendarSelectListener, LocationCallback {

    /**
     * Request code for the battery-optimization exemption screen opened by
     * requestIgnoreBatteryOptimizations.
     */
    private static final int TRACKS_OPEN_BATTERY_IGNORE=10003;
    /**
     * Replaced with a new controller on every onResume by initAmapLocationListener and released in
     * onDestroy. It is null before the first onResume, so the lifecycle methods null-check it.
     */
    LocationController mChangeListener;

    /**
     * Formats the current month for downloadText in initData: a four-digit year, then 年, then a
     * zero-padded two-digit month, then 月.
     */
    SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    RoundImageAdapter skiMatchAdapter;
    AvatarAdapter teachingSeriesAdapter;

    /**
     * Built on the first denial in stratShowQuestLocation and reused afterwards, so repeated
     * denials never create a second dialog.
     */
    private SureCancelDialog sureCancelDialog;



    /**
     * Set by initActSwitch when a recording screen is opened. It stays null until then, and
     * onResume reads it to play the return animation.
     */
    private ActSwitchAnimTool mActSwitchAnimTool;
    private TrackVoicePlayer mAudioPlayerLisener;

    /**
     * Location kept from the first fix that arrives while marketText is empty. requestDataRefresh
     * and the join-group route reuse it, and while it is non-null onResume skips starting
     * location.
     */
    Location lastLocation;

    /**
     * Fine and coarse location are always checked. Background location is added only when asked
     * for and on Android 10 (Q) or later, because the permission exists only there. Returns true
     * only if none of the listed permissions is denied.
     */
    private boolean checkGPSPermission(boolean needBackGround){
        String permission[] = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if( needBackGround && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            permission = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        }
        return !lacksPermissions(getContext(), permission);
    }

    /**
     * Month is passed through unchanged, so callers must give the 1-based month. groupCreateEvent
     * adds 1 to the 0-based MONTH of java.util.Calendar for this reason.
     */
    private void goToCalendarActivity(Calendar calendar) {
        ARouter.getInstance().build("/tracks/mycalendarstatisticalactivity")
                .withInt("year", calendar.getYear())
                .withInt("month", calendar.getMonth())
                .withInt("day", calendar.getDay())
                .navigation();
    }


    private void initActSwitch() {
        Postcard postcard = ARouter.getInstance().build("/tracks/startrecord");
        // completion resolves the route to its destination class, so a plain Intent can be built
        // and handed to the animation tool instead of navigating through ARouter.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this.getContext(), postcard.getDestination());
        // The "startSos" extra takes SkiTracksManager.isSaved() as it is at the moment the intent
        // is built.
        intent.putExtra("startSos", SkiTracksManager.getInstance().isSaved());
        // When detached, the method returns before building the tool, and mActSwitchAnimTool keeps
        // whatever value it had before.
        if (getActivity() == null) {
            return;
        }

        ActSwitchAnimTool switchTool = new ActSwitchAnimTool(getActivity());
        switchTool.setAnimType(0);
        switchTool.setTargetView(binding.trackButton);
        // The waiting-resume flag is what onResume checks to play the shrink-back animation (type
        // 1) once after returning from the record screen.
        switchTool.setWaitingResume(true);
        switchTool.setStartColor(Color.parseColor("#252633"));
        switchTool.setEndColor(Color.parseColor("#252633"));
        switchTool.setTargetIntent(intent, false);
        // The field is assigned only after the tool is fully configured.
        mActSwitchAnimTool = switchTool;
    }

    /**
     * Stops at the first denied permission and returns true. Returns false when every permission
     * is granted or the array is empty.
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        boolean lacksPermission = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                lacksPermission = true;
                break;
            }
        }
        return lacksPermission;
    }

    private void locationChange(Location location) {

        // Only fixes that arrive while marketText is blank are used. Once a city or field name is
        // shown, later fixes change nothing, lastLocation included.
        if (location != null && TextUtils.isEmpty(binding.marketText.getText().toString())) {
            lastLocation = location;
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                // The city name is read from the location extras under the key "city" and shown
                // only if present.
                String cityName = bundle.getString("city");
                String other = binding.marketText.getText().toString();
                if (!TextUtils.isEmpty(cityName) && TextUtils.isEmpty(other))
                    binding.marketText.setText(cityName);

                // 创建 drawable
                Drawable drawable = getResources().getDrawable(R.mipmap.tracks_defalut_weather);
                // setCompoundDrawables draws nothing without bounds, so the default weather icon
                // is given a 20dp square explicitly.
                int width = CommonUtils.dp2px(getContext(), 20);
                drawable.setBounds(0, 0, width, width);
                binding.circleMarketText.setCompoundDrawables(drawable, null, null, null);
            }
            // The result comes back through the getFieldMessage observer, which replaces
            // marketText and may stop location.
            viewModel.fetchFieldMessage(location);
        }
    }

    /**
     * 开始定位
     */
    private void opLocationService(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Resolves the implicit action into an explicit intent. When that returns null, the
        // implicit intent is used as is, which startService rejects on Android 5.0 and later.
        Intent eintent = ExplicitIntentUtils.getExplicitIntent(getContext(), intent);

        if (eintent != null) {
            intent = new Intent(eintent);
        }

        // From Android 8.0 (O), services started from the background must be foreground services.
        // startForegroundService requires the service to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }


    /**
     * Defaults to including background location, as the share and record-start flows need it.
     */
    private void requestPermision() {
        requestPermision(true);
    }


    /**
     * Receives the permission result. A denial shows the settings dialog. A grant only starts
     * location with the "gps" argument, so the flow that asked must be triggered again.
     */
    private void stratShowQuestLocation(boolean isGranted) {
        if (!isGranted) {
            if (sureCancelDialog == null) {
                sureCancelDialog = new SureCancelDialog(getContext());
                sureCancelDialog.setContent(getString(R.string.common_tracks_location_tips));
                sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                sureCancelDialog.setSureText(getString(R.string.common_goto_setview));
                sureCancelDialog.setCanceledOnTouchOutside(false);
                sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        // This action string is the value of
                        // Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                        Intent MIUIIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        startActivityForResult(MIUIIntent, 0);
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
            }
            // Showing is skipped while the reused dialog is already visible.
            if (!sureCancelDialog.isShowing())
                sureCancelDialog.show();

        } else {
            mChangeListener.startLocationIfEnabled("gps");
        }
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void gpsChangeListener(int flag) {
        // The flag is only copied into viewModel.pageType. The fragment does nothing else with it.
        viewModel.pageType.set(flag);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_trajectory;
    }

    @Override
    public void initData() {
        Log.d("TrajectoryFragment","initData()");
        // initView must run before initObserver, because the list observers call setNewData on
        // adapters that initView creates.
        initView();
        initObserver();
        binding.downloadText.setText(yearMonthFormat.format(java.util.Calendar.getInstance().getTime()));
    }


    /**
     * Below Android 6.0 (M) there is no battery optimization, so the result is true. Otherwise
     * PowerManager is asked about the hard-coded package name. The result is false when the
     * service is unavailable.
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

    private void initAmapLocationListener() {
        // Order matters: initClient with the context, then configureOption, then this fragment is
        // registered so results reach locationChangeListener.
        mChangeListener = new AmapLocationController();
        mChangeListener.initClient(getContext());
        mChangeListener.configureOption();
        mChangeListener.setLocationCallback(this);
    }

    private void initObserver() {
        // The voice player speaks "开始" when a new recording starts.
        mAudioPlayerLisener = new TrackVoicePlayer();
        mAudioPlayerLisener.setContext(getContext());
        viewModel.groupCreateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Calendar calendar = new Calendar();
                // java.util.Calendar MONTH is 0-based, so +1 gives the 1 to 12 month expected
                // here. For example, January gives 0 + 1 = 1.
                calendar.setYear(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
                calendar.setMonth(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)+1);
                calendar.setDay(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
                goToCalendarActivity(calendar);
            }
        });
        viewModel.helpEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStartTrack) {
                // Members go to the member list. Others go to the join screen with lastLocation,
                // which is still null if no fix has been kept.
                if (viewModel.getGroupJoined().getValue()){
                    ARouter.getInstance().build("/tracks/showmember").navigation();
                }else {
                    ARouter.getInstance().build("/tracks/joingroup")
                            .withParcelable("location", lastLocation).navigation();
                }
            }
        });
        // Swaps the icon and the label between joined ("已加入") and join ("加入") each time membership
        // changes.
        viewModel.getGroupJoined().observe(this, isjoined -> {
            if (isjoined){
                binding.circleTrackIcon.setImageResource(R.mipmap.tracks_record_joined_group);
                binding.rideUploadText.setText("已加入");
            }else {
                binding.circleTrackIcon.setImageResource(R.mipmap.tracks_record_join_group);
                binding.rideUploadText.setText("加入");
            }
        });
        //滑雪场信息
        viewModel.getFieldMessage().observe(this, skiFieldMessageBean -> {
            // The refresh indicator ends even when no field data came back. A null bean leaves the
            // current texts in place.
            onRefreshComplete();
            if (skiFieldMessageBean == null)
                return;
            binding.marketText.setText(skiFieldMessageBean.getSr_name());
            // Stores the field in the SkiTracksManager singleton. The record-start path resets it
            // to null.
            SkiTracksManager.getInstance().setField(skiFieldMessageBean);
            WeatherDataSet weatherDataSet = skiFieldMessageBean.getWeather();
            if (weatherDataSet != null) {
                Drawable drawable = getResources().getDrawable(weatherDataSet.getGsWeatherImgRes());
                int width = CommonUtils.dp2px(getContext(), 20);
                drawable.setBounds(0, 0, width, width);
                binding.circleMarketText.setCompoundDrawables(drawable, null, null, null);
                binding.circleMarketText.setText(weatherDataSet.getCurTemture());


                // Location stops only when weather data is present. Otherwise the controller keeps
                // running until onPause.
                if(mChangeListener!=null)
                    mChangeListener.stopLocation();
            }

        });

        viewModel.getCalendarMap().observe(this, new Observer<HashMap<String, Calendar>>() {
            @Override
            public void onChanged(HashMap<String, Calendar> calendarHashMap) {
                onRefreshComplete();
                // A null or empty map leaves the existing calendar marks untouched.
                if (calendarHashMap == null || calendarHashMap.isEmpty())
                    return;
                binding.calendarView.addSchemeDate(calendarHashMap);
            }
        });

        //活动位置共享
        viewModel.getSpeedShareEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Viewing the shared map needs background location. After a grant,
                // stratShowQuestLocation only starts location, so the map opens on the next event.
                if(aBoolean){
                    if(!checkGPSPermission(true)){
                        requestPermision();
                    }else{
                        ARouter.getInstance().build("/tracks/showmapactivity").navigation();
                    }

                }
            }
        });
        //开始雪季打卡
        viewModel.getWeatherEvent().observe(this, isTrackStart -> {
            // Record start is gated in turn by location permissions including background, then the
            // battery-optimization exemption. Each failed gate prompts and returns, and the user
            // must trigger the event again.
            if(isTrackStart ){
                if(!checkGPSPermission(true)){
                    requestPermision();
                }else {
                    if (!isIgnoringBatteryOptimizations(getContext())) {
                        //权限弹出
                        requestIgnoreBatteryOptimizations(getContext());
                    }else{
                        // A run count of 0 means no recording is in progress. The code marks the
                        // record status, clears the field, sets the count to 1, starts the
                        // location service and speaks. With any other count, only the UI refresh
                        // and the transition run.
                        if (SkiTracksManager.getInstance().getRunCount() == 0) {
                            (new TracksContentProvider()).setRecordStatus(getContext(), true);
                            SkiTracksManager.getInstance().setField(null);
                            SkiTracksManager.getInstance().setRunCount(1);
                            opLocationService("com.renrilio.tracks.startlocation");
                            mAudioPlayerLisener.onResult("开始");
                        }
                        viewModel.refreshTrackStatus(true);
                        // initActSwitch builds a fresh tool on every start. start() then plays the
                        // expand animation (type 0) for the intent prepared there.
                        initActSwitch();
                        mActSwitchAnimTool.setAnimType(0);
                        mActSwitchAnimTool.start();
                    }
                }

            }
        });


        //滑雪赛事
        viewModel.getMatchList().observe(this, new Observer<List<SkiMatchItemViewModel>>() {
            @Override
            public void onChanged(List<SkiMatchItemViewModel> skiMatchItemViewModels) {

                // A null or empty list keeps the adapter's current items.
                if (skiMatchItemViewModels == null || skiMatchItemViewModels.isEmpty())
                    return;
                skiMatchAdapter.setNewData(skiMatchItemViewModels);
            }
        });

        //教学系列
        viewModel.getTeachSeriesList().observe(this, new Observer<List<ADViewModel>>() {
            @Override
            public void onChanged(List<ADViewModel> adViewModels) {
                if (adViewModels == null || adViewModels.isEmpty())
                    return;
                teachingSeriesAdapter.setNewData(adViewModels);

            }
        });
    }


    private void initView() {

        Typeface face = ResourcesCompat.getFont(getContext(), R.font.bebasneue);
        // The bundled font is applied only to distanceText.
        binding.distanceText.setTypeface(face);

        // The calendar starts with an empty scheme map, and getCalendarMap later adds dates to it.
        binding.calendarView.setSchemeDate(new HashMap<>());
        binding.calendarView.setOnCalendarSelectListener(this);
        skiMatchAdapter = new RoundImageAdapter(R.layout.tracks_item_ski_match, new ArrayList<>());
        binding.selectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.selectRecyclerView.setAdapter(skiMatchAdapter);

        skiMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A url opens directly in the web view. Otherwise, when params.a is set, a signed link
            // is built. Items with null jsonData, or with neither url nor params.a, do nothing on
            // click.
            SkiMatchItemViewModel videoItem = (SkiMatchItemViewModel) adapter.getItem(position);
            //处理跳转处理
            if (videoItem.getSkiMatch().jsonData != null){
                if(!TextUtils.isEmpty(videoItem.getSkiMatch().jsonData.url)){
                    LinkRouter.getInstance().openWebView(videoItem.getSkiMatch().jsonData.url);
                }else if(videoItem.getSkiMatch().jsonData.params!=null){
                    if(!TextUtils.isEmpty(videoItem.getSkiMatch().jsonData.params.a)){
                        // The token is read from the "user_perferences" preferences and defaults
                        // to "" when absent.
                        String userToken = (String) new PreferenceHelper(getContext().getApplicationContext(), "user_perferences").get("token", "");
                        RequestParams rp = new RequestParams(getContext().getApplicationContext());
                        rp.addString("token", userToken);
                        rp.addString("~did", DeviceUtils.getUuid(getContext().getApplicationContext()));
                        rp.setHref(videoItem.getSkiMatch().jsonData.params.a);
                        if (!TextUtils.isEmpty(videoItem.getSkiMatch().jsonData.params.wn)) {
                            rp.addString("wn", videoItem.getSkiMatch().jsonData.params.wn);
                        }

                        // build(false) gives the parameter map of token, device id, optional wn
                        // and href. UrlSigner.buildGoUrl turns it into the URL that is opened,
                        // using the given key string.
                        String url = UrlSigner.buildGoUrl(getContext().getApplicationContext(), (HashMap) rp.build(false), "JBqSTz");
                        LinkRouter.getInstance().openWebView(url);
                    }
                }

            }
        });


        teachingSeriesAdapter = new AvatarAdapter(R.layout.tracks_item_teach_series, new ArrayList<>());
        binding.teachRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds a 10dp gap between teaching-series items.
        binding.teachRecyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(getContext(), 10)));
        binding.teachRecyclerView.setAdapter(teachingSeriesAdapter);

        teachingSeriesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ADViewModel adInfo = (ADViewModel) adapter.getItem(position);
            // Passes the item's ad info as a Parcelable to the series detail screen.
            ARouter.getInstance().build("/share/seriesdetailactivity").withParcelable("adInfo", adInfo.getAdInfo()).navigation();

        });
    }


    @SuppressLint("CheckResult")
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // With a kept location, pull-to-refresh reloads both the page and the field info for it.
        // Without one, the page is loaded for a Location at latitude and longitude 0, and field
        // info is skipped.
        if (lastLocation != null) {
            viewModel.fetchTrackPage(lastLocation);
            viewModel.fetchFieldMessage(lastLocation);

        } else {
            Location location = new Location("");
            location.setLatitude(0);
            location.setLongitude(0);
            viewModel.fetchTrackPage(location);
        }

    }

    @Override
    public void locationChangeListener(Location location) {
        // Forwarded as is. locationChange decides whether the fix is used, based on marketText.
        locationChange(location);

    }

    @Override
    public void locationFailListener(int errorCode) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks open the statistics screen. Selections made in code (isClick false) are
        // ignored.
        if (isClick) {
            goToCalendarActivity(calendar);
        }


    }

    @Override
    public void setUpRefreshAnim() {
        // Replaces the swipe-refresh header with GsRefreshView, sized to wrap its content.
        GsRefreshView refreshLoadingView = new GsRefreshView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getSwipeRefreshLayout().setRefreshView(refreshLoadingView, layoutParams);
    }


    @SuppressLint("CheckResult")
    private void requestPermision(boolean need_backgroud) {
        RxPermissions permission = new RxPermissions(this);

        // On Android 10+ RxPermissions shows the system request and emits true only if every
        // listed permission is granted. Below Q no dialog is shown: the current fine and coarse
        // status is passed on whatever the flag, so a denial goes straight to the settings dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(need_backgroud){
                permission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        .subscribe(aBoolean -> stratShowQuestLocation(aBoolean));
            }else{
                permission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(aBoolean -> stratShowQuestLocation(aBoolean));
            }

        } else {
            if(need_backgroud){
                String[] permissons = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                stratShowQuestLocation(!lacksPermissions(getContext(), permissons));

            }else{
                String[] permissons = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                stratShowQuestLocation(!lacksPermissions(getContext(), permissons));

            }

        }
    }

    /**
     * 请求加入电池白名单
     */
    public void requestIgnoreBatteryOptimizations(Context context) {
        // Opens the system prompt to exempt the hard-coded package. Any exception, such as no
        // activity handling the action, is printed and swallowed, so the record flow just stops
        // there.
        try {

            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

            intent.setData(Uri.parse("package:com.renrilio.gosking"));

            startActivityForResult(intent,TRACKS_OPEN_BATTERY_IGNORE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void initAd() {
        Log.d("TrajectoryFragment","initAd():isAdInit:"+viewModel.isFirstLoad);
        // Runs once per view model: isFirstLoad is set at the end, and later onResume calls return
        // here.
        if(viewModel.isFirstLoad)//已经初始化
            return;
        String currentDate = com.common.component.basiclib.utils.DateUtils.getCurrentDateTime();
        List<ADModel> ads = AdCache.getInstance().loadAds();
        if(ads!=null && ads.size()>0){
            for(ADModel item:ads){
                //时间范围内才展示
                if(currentDate.compareTo(item.getStartDate())>0&& currentDate.compareTo(item.getEndDate())<0){
                    // Id 15 shows the skiing entry icon and sets the share URL. Id 17 shows the
                    // invite popup unless entryDismissed is set. Id 16 shows the share card. Other
                    // ids are skipped.
                    if(item.getId()==15 && currentDate.compareTo(item.getStartDate())>0&& currentDate.compareTo(item.getEndDate())<0){
                        viewModel.isSkiing.set(true);
                        viewModel.setShareUrl(item.getUrl());
                        GlideUtils.loadDrawableWithoutCircle(getContext(), item.getIcon(), new PlaceholderCallback() {
                            @Override
                            public void setPlaceholder(Drawable drawable) {
                                binding.downloadTrackIcon.setImageDrawable(drawable);
                            }
                        });
                    }else if(item.getId()==17 && !viewModel.entryDismissed){//判断入口
                        viewModel.showPopup.set(true);
                        viewModel.setInviteUrl(item.getUrl());
                        GlideUtils.loadDrawableWithoutCircle(getContext(), item.getIcon(), new PlaceholderCallback() {
                            @Override
                            public void setPlaceholder(Drawable drawable) {
                                binding.downloadTrackIcon2.setImageDrawable(drawable);
                            }
                        });
                    }else if(item.getId()==16){//分享卡片
                        viewModel.isSharing.set(true);
                        viewModel.setDetailUrl(item.getUrl());
                        //重置显示屏幕高度
                        ViewGroup.LayoutParams params =binding.teachTrackIcon.getLayoutParams();
                        int iconWidth = CommonUtils.getScreenWidth(getContext())-CommonUtils.dp2px(getContext(),30);
                        int iconViewWidth =iconWidth;
                        // Keeps a 670:200 ratio. For example, a 1080px screen at density 3 leaves
                        // 1080 - 90 = 990px of width, and 990 / 670 * 200 = 295.5, which truncates
                        // to a height of 295.
                        int iconViewHeight = ((int)(((float)iconViewWidth)/670f*200));
                        params.height =iconViewHeight;
                        binding.teachTrackIcon.setLayoutParams(params);
                        // The card image is loaded into the resized view with a 4dp corner radius.
                        GlideUtils.loadImageWithRadius(getContext(), item.getIcon(),binding.teachTrackIcon,CommonUtils.dp2px(getContext(), 4));
                    }

                }
            }

        }

        viewModel.isFirstLoad  = true;
    }

    @Override
    public void onDestroy() {
        if(mChangeListener!=null) {
            // The callback is cleared before the client is destroyed, so no late result reaches
            // this fragment's binding.
            mChangeListener.setLocationCallback(null);
            mChangeListener.destroyClient();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location always stops on pause. onResume restarts it only while no location has been
        // kept.
        if(mChangeListener!=null)
            mChangeListener.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TrajectoryFragment","onResume()--viewModel.isShowCalendarViews.get()="+String.valueOf(viewModel.hasTrackRecord.get()));
        // Without a known track record, the page is fetched for a Location at latitude and
        // longitude 0.
        if(!viewModel.hasTrackRecord.get()){
            Location location = new Location("");
            location.setLongitude(0);
            location.setLatitude(0);
            viewModel.fetchTrackPage(location);
        }

        // A new controller is created on every resume, before startLocationIfEnabled uses it.
        initAmapLocationListener();

        if(lastLocation==null){
            if(checkGPSPermission(false)){
                mChangeListener.startLocationIfEnabled("gps");
            }else{
                // The permission request is made only once per view model, guarded by
                // groupTipsDismissed. Later resumes without permission only show a toast asking
                // the user to turn on location.
                if(!viewModel.groupTipsDismissed) {
                    requestPermision(false);
                    viewModel.groupTipsDismissed = true;
                }
                else{
                    ToastHelper.showAlert(getContext(),"请打开定位权限");
                }
            }

        }
        initAd();
        viewModel.fetchGroupStatus();

        // A run count of 1 or 2 is treated as a recording in progress.
        viewModel.refreshTrackStatus(SkiTracksManager.getInstance().getRunCount() == 1|| SkiTracksManager.getInstance().getRunCount() == 2);
        if (mActSwitchAnimTool == null) {
            return;
        }

        // On the first resume after the record screen, the return animation (type 1) plays once
        // without shrink-back and the pending flag is cleared. Later resumes set type -1.
        if (mActSwitchAnimTool.isWaitingResume()) {
            mActSwitchAnimTool.setAnimType(1);
            mActSwitchAnimTool.setShrinkBack(false);
            mActSwitchAnimTool.setWaitingResume(false);
            mActSwitchAnimTool.start();
        } else {
            mActSwitchAnimTool.setAnimType(-1);
        }

    }

}

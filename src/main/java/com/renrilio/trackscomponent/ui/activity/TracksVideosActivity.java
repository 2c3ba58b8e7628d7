/*
 * Replays a recorded ski session on a Mapbox map as an animated route that screen recording can
 * capture as a video. initData loads per-run summaries and simplified track points on io threads,
 * then draws the route and start and end markers on the main thread. When the view model's finish
 * event fires, the camera tilts toward the first point and initRunnable steps a marker along
 * latLngs every 100 ms, updating distance, time, speed and calorie texts from the current run's
 * summary. The view event asks for screen capture permission, and onActivityResult starts
 * ScreenRecordService. The service is stopped after the closing animation or on pause.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.RouteSimplifier;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.utils.provider.CoordinateTransform;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksVideosBinding;
import com.renrilio.trackscomponent.listeners.TracksMapController;
import com.renrilio.trackscomponent.locationimp.MapboxTracksMapController;
import com.renrilio.trackscomponent.model.TracksMarkBean;
import com.renrilio.trackscomponent.service.ScreenRecordService;
import com.renrilio.trackscomponent.service.TracskResultUploadService;
import com.renrilio.trackscomponent.utils.SkiRunAnalyzer;
import com.renrilio.trackscomponent.viewmodel.TracksResultViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 滑雪视频制作界面
 */
@Route(path = "/tracks/showtracks")
public class TracksVideosActivity extends GsBaseActivity<TracksResultViewModel, TracksVideosBinding> {
    /**
     * Record id, filled from the intent by ARouter in initData; it is passed to the view model,
     * SkiRunAnalyzer and deleteRecords.
     */
    @Autowired
    public long skiId;
    @Autowired
    public String ditu;
    /**
     * When not 2, both loaders run SkiRunAnalyzer.markSkiRuns before reading data, and a completed
     * summary load starts the upload service.
     */
    @Autowired
    public int dataFlag;
    /**
     * When true, stored coordinates are used as they are, and no WGS-84 to GCJ-02 conversion is
     * tried for any point or marker.
     */
    @Autowired
    public boolean iscoros;
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Request code that matches the screen capture permission result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    MapboxMap mapboxMap;
    MapboxTracksMapController mMapShowListener;
    /**
     * Per-run summaries from computeRunSummaries; the runnable reads entry runCount - 1, so run
     * numbers are taken as starting at 1.
     */
    List<SkiRecordSummaryBean> everySkiSummaryList = null;
    /**
     * Map points for the replay, set by tracksDrawLine; the runnable indexes them together with
     * detailBeanList by the same count.
     */
    ArrayList<LatLng> latLngs = null;

    /**
     * Simplified track kept by drawDetailMap; the markers and the runnable read run number, type
     * and speed from it.
     */
    List<SkiRecordDetailBean> detailBeanList = null;
    /**
     * Run number to number of simplified points in that run, used to split a run's distance and
     * time evenly per point.
     */
    HashMap<Integer, Integer> detailBeanEveryNum = new HashMap<>();
    /**
     * Scratch counter for drawDetailMap's per-run tally.
     */
    int runCount;
    /**
     * Index of the point the marker is leaving; the runnable animates from it toward latLngs[count
     * + 1].
     */
    private int count = 0;
    /**
     * Highest run number reached so far, so each run's summary is loaded only once, on its first
     * point.
     */
    int lastRunCount = 0;
    /**
     * Summary of the run being replayed, swapped in when a higher run number appears.
     */
    SkiRecordSummaryBean everySkiSummary;
    /**
     * Ski type of the latest replayed point, passed to drawTrackPoint on every animation frame.
     */
    int skiType = -1;
    long distance;
    long time;
    /**
     * Sum of effective times of all runs entered so far; it becomes the starting time of the next
     * run.
     */
    long lastRunCountTime;
    float speed;
    /**
     * Point count of the current run, the divisor for per-point distance and time.
     */
    int everyPerCount;
    private Handler handler;
    private Runnable runnable;
    long cal;
    long totalTime;

    /**
     * Simplifies the raw points with RouteSimplifier at tolerance 5.0, stores the result in
     * detailBeanList, recounts points per run and returns one LatLng per non-null point in order;
     * null or empty input returns null. Example: run numbers 1, 1, 2, 0 give counts {1: 2, 2: 1},
     * while the run-0 point is still added to the route.
     */
    private ArrayList<LatLng> drawDetailMap(List<SkiRecordDetailBean> detailBeanListInt) {
        if (detailBeanListInt == null || detailBeanListInt.size() == 0) {
            return null;
        }

        ArrayList<LatLng> latLngs = new ArrayList<>();
        detailBeanList = new RouteSimplifier(detailBeanListInt, 5.0).simplify();
        detailBeanEveryNum = new HashMap<>();
        for (int i = 0; i < detailBeanList.size(); i++) {
            SkiRecordDetailBean detailBean = detailBeanList.get(i);
            if (detailBean == null) {
                continue;
            }
            if (detailBean.getRunCount() > 0) {
                // 统计每一趟的点数
                if (detailBeanEveryNum.containsKey(detailBean.getRunCount())) {
                    runCount = detailBeanEveryNum.get(detailBean.getRunCount());
                    runCount++;
                    detailBeanEveryNum.put(detailBean.getRunCount(), runCount);
                } else {
                    runCount = 1;
                    detailBeanEveryNum.put(detailBean.getRunCount(), runCount);
                }
            }
            LatLng everyTracksPointBean;
            // wgs84ToGcj02 takes longitude then latitude and returns them in that order, so
            // locs[1] goes first into LatLng; conversion happens only for non-COROS data whose app
            // version passes isSystemVersionSupported.
            if (!iscoros) {
                if (CommonUtils.isSystemVersionSupported(getApplicationContext(), detailBean.getAppVersion())) {
                    double[] locs = CoordinateTransform.wgs84ToGcj02(detailBean.getLongitude(), detailBean.getLatitude());
                    everyTracksPointBean = new LatLng(locs[1], locs[0]);
                } else {
                    everyTracksPointBean = new LatLng(detailBean.getLatitude(), detailBean.getLongitude());
                }
            } else {
                everyTracksPointBean = new LatLng(detailBean.getLatitude(), detailBean.getLongitude());
            }
            latLngs.add(everyTracksPointBean);
        }
        return latLngs;
    }


    /**
     * Places the end marker at the last simplified point, converted the same way as in
     * drawDetailMap; detailBeanList must already hold at least one point.
     */
    private void drawEndPoint() {
        SkiRecordDetailBean tracksMaxIndexBean = detailBeanList.get(detailBeanList.size() - 1);

        Location endLocation = new Location("GPS");
        if (!iscoros) {
            if (CommonUtils.isSystemVersionSupported(getApplicationContext(), tracksMaxIndexBean.getAppVersion())) {
                double[] locs = CoordinateTransform.wgs84ToGcj02(tracksMaxIndexBean.getLongitude(), tracksMaxIndexBean.getLatitude());
                endLocation.setLongitude(locs[0]);
                endLocation.setLatitude(locs[1]);
            } else {
                endLocation.setLongitude(tracksMaxIndexBean.getLongitude());
                endLocation.setLatitude(tracksMaxIndexBean.getLatitude());
            }
        } else {
            endLocation.setLongitude(tracksMaxIndexBean.getLongitude());
            endLocation.setLatitude(tracksMaxIndexBean.getLatitude());
        }
        TracksMarkBean tracksMarkBean = new TracksMarkBean(endLocation.getLatitude(), endLocation.getLongitude(), "", "", "", null, false, false);
        mMapShowListener.addEndMarker(tracksMarkBean);
    }

    /**
     * Places the start marker at the first simplified point, with the same coordinate rule as the
     * route.
     */
    private void drawStartPoint() {
        SkiRecordDetailBean tracksMinIndexBean = detailBeanList.get(0);
        Location startLocation = new Location("GPS");
        if (!iscoros) {
            if (CommonUtils.isSystemVersionSupported(getApplicationContext(), tracksMinIndexBean.getAppVersion())) {
                double[] locs = CoordinateTransform.wgs84ToGcj02(tracksMinIndexBean.getLongitude(), tracksMinIndexBean.getLatitude());
                startLocation.setLongitude(locs[0]);
                startLocation.setLatitude(locs[1]);
            } else {
                startLocation.setLongitude(tracksMinIndexBean.getLongitude());
                startLocation.setLatitude(tracksMinIndexBean.getLatitude());
            }
        } else {
            startLocation.setLongitude(tracksMinIndexBean.getLongitude());
            startLocation.setLatitude(tracksMinIndexBean.getLatitude());
        }
        TracksMarkBean tracksMarkBean = new TracksMarkBean(startLocation.getLatitude(), startLocation.getLongitude(), "", "", "", null, false, false);
        mMapShowListener.addStartMarker(tracksMarkBean);
    }




    /**
     * Runs on the subscribing io thread: marks runs when dataFlag is not 2, then emits the route
     * points. If drawDetailMap returns null, RxJava's create emitter turns the null onNext into an
     * error, so the subscriber finishes the activity; the later onComplete is ignored once the
     * stream has ended.
     */
    private Observable<ArrayList<LatLng>> getTracksDetailDat() {
        return Observable.create(e -> {
            try {
                if (dataFlag != 2) {
                    SkiRunAnalyzer skiRunAnalyzer = new SkiRunAnalyzer();
                    skiRunAnalyzer.markSkiRuns(skiId);
                }
                e.onNext(drawDetailMap(viewModel.getRecordDetails()));
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }
            e.onComplete();
        });
    }

    /**
     * Emits the per-run summary list; the raw Observable type is why the subscriber casts the
     * result to List<SkiRecordSummaryBean>.
     */
    private Observable getTracksSummaryDat() {
        return Observable.create(e -> {
            try {
                // Each of the two loaders runs this marking on its own subscription when dataFlag
                // is not 2.
                if (dataFlag != 2) {
                    SkiRunAnalyzer skiRunAnalyzer = new SkiRunAnalyzer();
                    skiRunAnalyzer.markSkiRuns(skiId);
                }
                e.onNext(viewModel.computeRunSummaries());
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }
            e.onComplete();
        });
    }


    /**
     * Wires the view model events: the finish event starts the replay, and the view event asks for
     * screen capture permission.
     */
    private void initObserver() {

        viewModel.getFinishEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                // Waits for both the map and its style before touching the camera; latLngs must
                // already be set by the detail load, since its first point is read here.
                binding.mapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(MapboxMap mapboxMap) {
                        mapboxMap.getStyle(new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(Style style) {
                                viewModel.showDetail.set(true);
                                LatLng head = latLngs.get(0);
                                final CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(head)
                                        .tilt(45)
                                        .build();
                                // Only after the 1000 ms tilt to 45 degrees finishes are the route
                                // animation and marker replay started, so both begin from the
                                // framed first point.
                                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, new MapboxMap.CancelableCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onFinish() {
                                        Log.d("TracksVideos", "animateCamera()---onFinish");
                                        mMapShowListener.prepareRouteAnimation();
                                        mMapShowListener.startRouteAnimation();
                                        startShowTracksRoute();

                                    }
                                });

                            }
                        });


                    }
                });
            }
        });

        viewModel.viewEvent.observe(this, new Observer<View>() {
            @Override
            public void onChanged(View view) {
                //首先调用系统的屏幕捕获
                Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
                //启动屏幕捕获页面
                startActivityForResult(captureIntent, REQUEST_CODE);
            }
        });
    }


    private ValueAnimator markerIconAnimator;
    private LatLng markerIconCurrentLocation;

    /**
     * Linear interpolation between two points, e.g. fraction 0.5 from latitude 10 to 12 gives 11.
     * It reuses one static LatLng, so every returned value is overwritten on the next evaluate
     * call.
     */
    private static final TypeEvaluator<LatLng> latLngEvaluator = new TypeEvaluator<LatLng>() {
        private final LatLng latLng = new LatLng();

        @Override
        public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
            latLng.setLatitude(startValue.getLatitude() + (endValue.getLatitude() - startValue.getLatitude()) * fraction);
            latLng.setLongitude(startValue.getLongitude() + (endValue.getLongitude() - startValue.getLongitude()) * fraction);
            return latLng;
        }
    };

    /**
     * On each animation frame, moves the marker, draws a track point coloured by the current
     * skiType and eases the camera to follow it.
     */
    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final LatLng latLng = (LatLng) animation.getAnimatedValue();

            mMapShowListener.moveMarker(latLng.getLatitude(), latLng.getLongitude());
            binding.mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap mapboxMap) {
                    mMapShowListener.drawTrackPoint(skiType, latLng.getLongitude(), latLng.getLatitude());
                    mapboxMap.easeCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            });
        }
    };

    /**
     * Draws the start marker, resets all running totals and posts a runnable that advances one
     * point every 100 ms until the last point, then shows the session totals and closing
     * animation.
     */
    private void initRunnable() {
        drawStartPoint();
        count = 0;
        lastRunCount = 0;
        distance = 0;
        time = 0;
        speed = 0;
        lastRunCountTime = 0;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // A step runs while a next point exists; e.g. with 500 points there are 499 steps
                // of 100 ms, about 50 seconds of replay.
                if (latLngs.size() - 1 > count) {
                    LatLng newLocation = latLngs.get(count + 1);

                    SkiRecordDetailBean tracksListBean = detailBeanList.get(count);
                    // 判断圈数
                    int runCont = tracksListBean.getRunCount();
                    // On the first point of a higher run, loads that run's summary and point
                    // count. Time jumps to the effective time of all earlier runs: with run 1 at
                    // 300 s, entering run 2 sets time to 300 and lastRunCountTime to 300 plus run
                    // 2's time.
                    if (runCont > 0 && runCont > lastRunCount) {
                        lastRunCount = runCont;

                        everySkiSummary = everySkiSummaryList.get(runCont - 1);
                        everyPerCount = detailBeanEveryNum.get(runCont);
                        viewModel.skiCount.set(String.valueOf(runCont));
                        if (lastRunCountTime != 0) {
                            time = lastRunCountTime;
                        }
                        lastRunCountTime += everySkiSummary.getEffectiveTime();

                    }
                    //     判断滑行类型
                    skiType = tracksListBean.getSkiType();
                    // Only type-1 points add a share of the run's distance and total time; e.g.
                    // 1200 m over 40 points adds 30 m per point, and other types leave distance,
                    // time and speed unchanged.
                    if (tracksListBean.getSkiType() == 1) {
                        distance += (float) everySkiSummary.getDistance() / (float) everyPerCount;
                        time += everySkiSummary.getTotalTime() / everyPerCount;
                        speed = tracksListBean.getSpeed();
                    }
                    viewModel.distanceText.set(CommonUtils.formatFloatOneDecimal(distance / 1000f));
                    viewModel.effectiveTimeText.set(CommonUtils.formatDuration(time));
                    viewModel.maxSpeedText.set(CommonUtils.formatFloatOneDecimal(speed));//公里每时
                    // time is a long, so time / 60 truncates before the 8.5 factor; e.g. time 125
                    // gives 2 * 8.5, shown as 17.
                    viewModel.caloriesText.set(String.valueOf((int) ((time / 60) * 8.5f)));

                    // A running animator is cancelled after its current value is taken as the next
                    // start, so the marker continues from where it is rather than jumping back to
                    // the previous point.
                    if (markerIconAnimator != null) {
                        markerIconCurrentLocation = (LatLng) markerIconAnimator.getAnimatedValue();
                        markerIconAnimator.cancel();
                    }
                    // The first step, or one with no earlier animator value, starts at latLngs[0];
                    // the 100 ms duration matches the posting delay so segments follow each other.
                    markerIconAnimator =
                            ObjectAnimator.ofObject(latLngEvaluator, count == 0 || markerIconCurrentLocation == null ? latLngs.get(0) : markerIconCurrentLocation, newLocation).setDuration(100);

                    markerIconAnimator.setInterpolator(new LinearInterpolator());
                    markerIconAnimator.addUpdateListener(animatorUpdateListener);
                    markerIconAnimator.start();
                    count++;
                    handler.postDelayed(this, 100);
                } else {
                    // a last marker frame after this would put the moving marker back
                    if (markerIconAnimator != null) {
                        markerIconAnimator.cancel();
                    }
                    // The final texts come from the whole session summary, replacing the
                    // accumulated per-point estimates.
                    mMapShowListener.finishRouteAnimation();
                    drawEndPoint();
                    viewModel.distanceText.set(CommonUtils.formatFloatOneDecimal(viewModel.getSummary().getDistance() / 1000f));
                    viewModel.maxSpeedText.set(CommonUtils.formatFloatOneDecimal(viewModel.getSummary().getMaxSpeed()));//公里每时
                    viewModel.effectiveTimeText.set(CommonUtils.formatDuration(viewModel.getSummary().getEffectiveTime()));
                    viewModel.caloriesText.set(String.valueOf((int) ((viewModel.getSummary().getEffectiveTime() / 60) * 8.5f)));

                    binding.mapContainer.setVisibility(View.VISIBLE);
                    binding.lottieAnimation.playAnimation();
                    // The listener is attached after playAnimation; at the end the overlay hides,
                    // the map tilts back flat, and if recording is still running it is stopped and
                    // the save dialog shown.
                    binding.lottieAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            binding.mapContainer.setVisibility(View.GONE);
                            viewModel.showDetail.set(false);
                            binding.mapView.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(MapboxMap mapboxMap) {
                                    mapboxMap.animateCamera(CameraUpdateFactory.tiltTo(0), 1000);
                                }
                            });
                            if (CommonUtils.isServiceRunning(TracksVideosActivity.this, ScreenRecordService.class.getCanonicalName())) {
                                Log.d("TracksVideosActivity", "CommonUtils.isServiceRunning---ScreenRecordService----isRunning----stopService");
                                Intent mainServIntent = new Intent(TracksVideosActivity.this, ScreenRecordService.class);
                                stopService(mainServIntent);
                                showSaveVideoSuccessDialog();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            }
        };

        handler.post(runnable);
    }

    /**
     * Draws both markers, converts the first point with the same coordinate rule and uses it for
     * the location label and requestRanch. The list must be non-null and non-empty, since the
     * markers read detailBeanList directly.
     */
    private void reqeustTracksMap(List<SkiRecordDetailBean> tracksBeanList) {
        if (tracksBeanList != null) {
            drawStartPoint();
            drawEndPoint();

            Location uploadLocation = new Location("GPS");
            if (!iscoros) {
                if (CommonUtils.isSystemVersionSupported(getApplicationContext(), tracksBeanList.get(0).getAppVersion())) {
                    double[] locs = CoordinateTransform.wgs84ToGcj02(tracksBeanList.get(0).getLongitude(), tracksBeanList.get(0).getLatitude());
                    uploadLocation.setLongitude(locs[0]);
                    uploadLocation.setLatitude(locs[1]);
                } else {
                    uploadLocation.setLongitude(tracksBeanList.get(0).getLongitude());
                    uploadLocation.setLatitude(tracksBeanList.get(0).getLatitude());
                }
            } else {
                uploadLocation.setLongitude(tracksBeanList.get(0).getLongitude());
                uploadLocation.setLatitude(tracksBeanList.get(0).getLatitude());
            }
            mMapShowListener.setLocationInfo(SkiRunAnalyzer.resolveLocation(this, uploadLocation));
            viewModel.requestRanch(uploadLocation);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tracks_videos;
    }

    /**
     * Injection must come first because skiId, ditu, dataFlag and iscoros are read afterwards. The
     * map controller is created before the two loads are subscribed, so their main-thread
     * callbacks can use it.
     */
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        initObserver();
        mMapShowListener = new MapboxTracksMapController();
        mMapShowListener.setMapView(binding.mapView);
        mMapShowListener.initialize(this);
        mMapShowListener.setLocationEnabled(false);
        // SkiId
        viewModel.setSkiId(skiId);
        // 地图类型
        viewModel.setMapType(ditu);
        // The avatar is loaded only for a non-empty URL; otherwise the view keeps its layout
        // image.
        if (!android.text.TextUtils.isEmpty(Account.getCurrentAccount().getAvatarUrl()))
        GlideUtils.loadCircleDrawable(this, Account.getCurrentAccount().getAvatarUrl(),
                resource -> binding.avatarImage.setImageDrawable(resource));
        showDialog(getString(R.string.common_show_tracks_data_tips));
        // The summary load and the detail load run independently on io threads; the replay needs
        // both, but it starts only on the finish event.
        getTracksSummaryDat().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object result) {
                        dismissDialog();
                        everySkiSummaryList = ((List<SkiRecordSummaryBean>) result);
                        viewModel.fillSummaryFields();
                    }

                    // A failed summary load deletes this record's data; RxJava does not call
                    // onComplete after onError, so no upload starts then.
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToast(TracksVideosActivity.this, getString(R.string.common_show_tracks_data_error));
                        viewModel.deleteRecords(skiId);
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // Upload is started only when the run marking ran, that is when dataFlag
                        // is not 2.
                        if (dataFlag != 2) {
                            TracskResultUploadService.startUpload(TracksVideosActivity.this);
                        }
                    }
                });

        getTracksDetailDat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ArrayList<LatLng>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<LatLng> tracksBeans) {
                        // Frames the map on all points, then tracksDrawLine sets latLngs and
                        // reqeustTracksMap places markers from detailBeanList, which drawDetailMap
                        // filled on the io thread.
                        mMapShowListener.fitRouteBounds(tracksBeans);
                        tracksDrawLine(tracksBeans);
                        reqeustTracksMap(detailBeanList);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastHelper.showToast(TracksVideosActivity.this, getString(R.string.common_show_tracks_data_error));
                        dismissDialog();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Null input leaves latLngs unchanged; an empty list is stored but draws nothing, and the
     * finish observer would then fail on latLngs.get(0).
     */
    private void tracksDrawLine(ArrayList<LatLng> tracksBeanList) {
        if (tracksBeanList == null) {
            return;
        }
        latLngs = tracksBeanList;
        if (latLngs.size() > 0) {
            mMapShowListener.drawRoute(latLngs);
            mMapShowListener.setRoutePoints(latLngs);
        }
    }

    private void startShowTracksRoute() {

        initRunnable();
    }

    @Override
    public void initFirstController() {
        // Mapbox access token is configured here. This needs to be called either in your application object or in the same activity which contains the mapview.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
    }


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    /**
     * Asks, after a finished recording, whether to share: cancel closes the popup and share opens
     * the share sheet. asCustom applies the builder's settings, such as dismiss on outside touch,
     * to the popup before show.
     */
    private void showSaveVideoSuccessDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnTouchOutside(true);
        BasePopupView dialog = new CenterPopupView(TracksVideosActivity.this) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.tracks_layout_save_videos_success;
            }


            @Override
            protected void initPopupContent() {
                super.initPopupContent();
                findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                findViewById(R.id.tv_share).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        showShareVideoDialog();
                    }
                });


            }
        };

        builder.asCustom(dialog);
        dialog.show();

    }

    /**
     * Bottom sheet offering WeChat, Weibo and QQ. Each button checks through ShareSDK that the
     * client is installed, then opens that app by its URI scheme in a new task; otherwise it shows
     * a not-installed alert.
     */
    private void showShareVideoDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnTouchOutside(true);
        BasePopupView dialog = new BottomPopupView(TracksVideosActivity.this) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.tracks_layout_share_bottom_dialog;
            }

            @Override
            protected void initPopupContent() {
                super.initPopupContent();

                findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                findViewById(R.id.tv_wechat).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Platform wechatPlat = ShareSDK.getPlatform(Wechat.NAME);
                        if (wechatPlat.isClientValid()) {
                            Uri uri = Uri.parse("weixin://");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // Clearing the component and selector leaves resolution to the URI
                            // scheme alone; isIntentAvailable and the catch guard the launch if
                            // nothing handles it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            Context context = getApplication().getApplicationContext();
                            if (CommonUtils.isIntentAvailable(context, intent)) {
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastHelper.showAlert(getContext(), "没有安装微信");
                        }
                    }
                });
                findViewById(R.id.tv_sina_weibo).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        if (sinaWeibo.isClientValid()) {
                            // Fixed sendweibo URI with an empty content parameter, opened as it
                            // is.
                            String sharedContent = "sinaweibo://sendweibo?luicode=10000360&lfid=OP_WEIBO_APP_KEY&content=&launchid=10000360-OP_WEIBO_APP_KEY";
                            Uri uri = Uri.parse(sharedContent);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            Context context = getApplication().getApplicationContext();
                            if (CommonUtils.isIntentAvailable(context, intent)) {
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastHelper.showAlert(getContext(), "没有安装新浪微博");
                        }
                    }
                });
                findViewById(R.id.tv_qq).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        if (qq.isClientValid()) {
                            Uri uri = Uri.parse("mqq://");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            Context context = getApplication().getApplicationContext();
                            if (CommonUtils.isIntentAvailable(context, intent)) {
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastHelper.showAlert(getContext(), "没有安装QQ");
                        }
                    }
                });
            }
        };
        builder.asCustom(dialog);
        dialog.show();

    }


    /**
     * Only a granted capture request starts recording: the service gets resultCode and the result
     * intent after a 1000 ms delay, while endIcon is clicked right away. Any other request code or
     * result shows the refusal toast.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                //延迟1秒开启Service
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent mainServIntent = new Intent(TracksVideosActivity.this, ScreenRecordService.class);
                        mainServIntent.putExtra("resultCode", resultCode);
                        mainServIntent.putExtra("data", data);
                        startService(mainServIntent);
                    }
                }, 1000);
                binding.endIcon.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "拒绝录屏", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pending replay steps are removed so the runnable does not touch views or the map after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();

    }

    /**
     * Leaving the page stops a running recording and tells the user, so the capture never
     * continues in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (CommonUtils.isServiceRunning(this, ScreenRecordService.class.getCanonicalName())) {
            Log.d("TracksVideosActivity", "CommonUtils.isServiceRunning---ScreenRecordService----isRunning----stopService");
            Intent mainServIntent = new Intent(this, ScreenRecordService.class);
            stopService(mainServIntent);
            ToastHelper.showAlert(TracksVideosActivity.this, "已停止录制");
        }
    }


}

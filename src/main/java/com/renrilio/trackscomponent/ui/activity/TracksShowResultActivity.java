/*
 * Shows one finished ski session. initData fills the routed fields, sets up the view model, the
 * map and a three-column summary grid, and then calls loadResult. loadResult works on an io
 * thread: except for history (dataFlag 2) it marks runs first, then the view model computes run
 * summaries and the route is rebuilt from the record details. Back on the main thread, the summary
 * fields are filled, the route is drawn and, again except for history, the upload service starts.
 * Sharing renders the route's extent through the map controller, whose listener joins it with the
 * page via shotScrollView and mergeBitmap.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksShowResultBinding;
import com.renrilio.trackscomponent.locationimp.TracksMapController;
import com.renrilio.trackscomponent.service.TracskResultUploadService;
import com.renrilio.trackscomponent.ui.adapter.SimpleItemAdapter;
import com.renrilio.trackscomponent.utils.SkiRunAnalyzer;
import com.renrilio.trackscomponent.viewmodel.TracksResultViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Result of one ski session: the route on the map, the session totals and the per-metric tiles
 * worked out from the stored points of skiId. Opened after recording (dataFlag 1), from the
 * history (2) and for a session recovered at start (3); sessions that were just recorded are
 * analysed into runs first and then queued for upload.
 */
@Route(path = "/tracks/showresult")
public class TracksShowResultActivity extends GsBaseActivity<TracksResultViewModel, TracksShowResultBinding> {
    @Autowired
    long skiId;
    /**
     * Map type of the session, handed on to the replay screen.
     */
    @Autowired
    String ditu;
    @Autowired
    int dataFlag;
    /**
     * The session came from a COROS watch, whose points need no coordinate shift.
     */
    @Autowired
    boolean iscoros;

    private TracksMapController mapController;
    private SimpleItemAdapter summaryAdapter;
    private final ArrayList<LatLng> routePoints = new ArrayList<>();
    private Disposable loadDisposable;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Mapbox has to be set up with the token before the layout holding the map view is
        // inflated from the returned id.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        return R.layout.tracks_activity_tracks_show_result;
    }

    @Override
    public void initData() {
        // This must run first, because skiId, ditu, dataFlag and iscoros are read right below.
        ARouter.getInstance().inject(this);
        viewModel.setSkiId(skiId);
        viewModel.setMapType(ditu);
        viewModel.setCoros(iscoros);
        // The indicator shows for every source except the history (2).
        viewModel.setShowIndicator(dataFlag != 2);

        mapController = new TracksMapController();
        mapController.setMapView(binding.mapView);
        mapController.initialize(this);
        // Live location is switched off, since the screen shows a finished session.
        mapController.setLocationEnabled(false);

        summaryAdapter = new SimpleItemAdapter(R.layout.tracks_item_tracks_data_choice, new ArrayList<>());
        binding.recordList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recordList.setAdapter(summaryAdapter);

        viewModel.getSummaryItems().observe(this, items -> summaryAdapter.setNewData(items));
        viewModel.getShareEvent().observe(this, share -> {
            // The event value may be null or false; only true triggers a share.
            if (Boolean.TRUE.equals(share)) {
                shareResult();
            }
        });
        binding.backImage.setOnClickListener(v -> finish());
        binding.shareIcon.setOnClickListener(v -> viewModel.onShareClick(v));
        binding.locationIcon.setOnClickListener(v -> viewModel.onShowTracksClick(v));
        loadResult();
    }

    /**
     * Works the session out off the main thread: runs are marked for a fresh recording, then the
     * per-run summaries and the route are read from the database.
     */
    private void loadResult() {
        showDialog(getString(R.string.tracks_result_loading));
        loadDisposable = Observable.create((io.reactivex.ObservableOnSubscribe<List<SkiRecordSummaryBean>>) e -> {
            if (dataFlag != 2) {
                // Order matters: the summaries below are computed after this marking step.
                new SkiRunAnalyzer().markSkiRuns(skiId);
            }
            List<SkiRecordSummaryBean> runs = viewModel.computeRunSummaries();
            // The list is rebuilt from scratch on this io thread and is only read on the main
            // thread after onNext, so showRoute sees the full route.
            routePoints.clear();
            for (SkiRecordDetailBean detail : viewModel.getRecordDetails()) {
                // Only a point with both coordinates exactly 0 is dropped; a point at (0, 12.5) is
                // kept.
                if (detail.getLatitude() != 0 || detail.getLongitude() != 0) {
                    routePoints.add(new LatLng(detail.getLatitude(), detail.getLongitude()));
                }
            }
            e.onNext(runs);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(runs -> {
                    dismissDialog();
                    viewModel.fillSummaryFields();
                    showRoute();
                    // The upload is queued only after the result has loaded, and never for history
                    // sessions.
                    if (dataFlag != 2) {
                        TracskResultUploadService.startUpload(this);
                    }
                }, error -> {
                    // On failure the dialog still closes and nothing is drawn.
                    dismissDialog();
                    ToastHelper.showToast(this, getString(R.string.tracks_result_load_fail));
                });
    }

    private void showRoute() {
        // With no usable points the map stays blank and no markers are placed.
        if (routePoints.isEmpty()) {
            return;
        }
        // Start and end reuse the first and last point, so with a single point both marks sit on
        // the same spot.
        mapController.fitRouteBounds(routePoints);
        mapController.drawRoute(routePoints);
        LatLng start = routePoints.get(0);
        mapController.showMark(new com.renrilio.trackscomponent.model.TracksMarkBean(start.getLatitude(), start.getLongitude(), "", "", "", null, false, false));
        LatLng end = routePoints.get(routePoints.size() - 1);
        mapController.updateMark(new com.renrilio.trackscomponent.model.TracksMarkBean(end.getLatitude(), end.getLongitude(), "", "", "", null, false, false));
    }

    /**
     * Renders the map over the route's extent and joins it with the page below it; the listener
     * saves the picture and opens the share screen.
     */
    private void shareResult() {
        // Bounds cannot be built from fewer than two points, so the share stops early with a
        // toast.
        if (routePoints.size() < 2) {
            ToastHelper.showToast(this, getString(R.string.common_image_save_fail));
            return;
        }
        showDialog();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        // Before layout the map view measures 0. The width then falls back to the screen width and
        // the height to that width, e.g. 1080 x 1080 on a screen 1080 px wide.
        int width = binding.mapView.getWidth() > 0 ? binding.mapView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = binding.mapView.getHeight() > 0 ? binding.mapView.getHeight() : width;
        // initMap takes the height before the width.
        mapController.initMap(this, new TracksShowResultBitmapListener(this), builder.build(), height, width);
    }

    /**
     * Draws the whole content of a scroll view, also the part scrolled out of sight.
     */
    Bitmap shotScrollView(NestedScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Adding up the children's heights gives the full scroll content, not just the visible
            // window.
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = Math.max(scrollView.getWidth(), 1);
        // Both sizes are at least 1 because createBitmap rejects a zero size; the white fill shows
        // behind transparent views.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * The map on top and the page below it, as wide as the wider of the two.
     */
    Bitmap mergeBitmap(Bitmap map, Bitmap page) {
        int width = Math.max(map.getWidth(), page.getWidth());
        // Example: a 1080 x 800 map and a 1000 x 2000 page give 1080 x 2800, with the page drawn
        // from y 800 and an 80 px white strip to its right.
        Bitmap merged = Bitmap.createBitmap(width, map.getHeight() + page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(map, 0, 0, null);
        canvas.drawBitmap(page, 0, map.getHeight(), null);
        return merged;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        mapController.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the load callbacks, so a result that arrives later does not touch the
        // destroyed views.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}

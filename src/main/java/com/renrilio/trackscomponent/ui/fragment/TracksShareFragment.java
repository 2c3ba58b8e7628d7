/*
 * Renders a shareable ski-track card. initData injects tracksShareData from the arguments, then
 * setUpData draws a QR code of shareUrl and picks one of three layouts by shareType. Type 1 shows
 * a three-column grid of nine summary cells built by createDefaultViModels, plus a count of
 * seasons since registration. Types 2 and 4–7 show a TracksShareContentLayout bound to the data.
 * Type 3 shows a TracksShowStatisticsView with best-run values. Only the types 2 and 4–7 path sets
 * tracksShareContentLayout, which the end of setUpData then wires to the hosting activity and a
 * background image.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksShareContentBinding;
import com.renrilio.trackscomponent.model.TracksShareData;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.ui.adapter.SimpleItemAdapter;
import com.renrilio.trackscomponent.viewmodel.TracksShareContentViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel;
import com.renrilio.trackscomponent.widget.TracksShareContentLayout;
import com.renrilio.trackscomponent.widget.TracksShowStatisticsView;
import com.hyphenate.easeui.utils.OnImageChoiceClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registers this fragment with ARouter under this path so it can be looked up by path.
 */
@Route(path = "/tracks/showsharetemp")
public class TracksShareFragment extends BaseFragment<TracksShareContentViewModel, TracksShareContentBinding> {

    /**
     * Filled by ARouter injection in initData; setUpData dereferences it in every branch, so the
     * fragment must be created with this Parcelable in its arguments.
     */
    @Autowired
    TracksShareData tracksShareData;

    /**
     * Assigned only for share types 2 and 4–7; it stays null for the others, and the block after
     * the switch checks for that.
     */
    public TracksShareContentLayout tracksShareContentLayout;

    private String shareUrl = "http://share.example/portal.php";


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_share_content;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        setUpData();
    }

    private void setUpData() {

        // The QR code's side is 27dp converted to pixels.
        binding.shareIcon.setImageBitmap(ExifUtils.createQrCode(shareUrl, CommonUtils.dp2px(getContext(),27)));

        // shareType selects which ViewStub is inflated; an unmatched value inflates none and
        // leaves only the QR code set.
        switch (tracksShareData.getShareType()) {
            case 1: {
                // A ViewStub inflates only once, so this relies on setUpData running once per
                // view.
                View inflate = binding.recordDataStub.getViewStub().inflate();
                // The adapter starts empty and receives the nine cells through setNewData below.
                SimpleItemAdapter adapter = new SimpleItemAdapter(R.layout.tracks_item_tracks_data_choice, new ArrayList<>());
                RecyclerView recyclerView = inflate.findViewById(R.id.show_tracks_data);
                recyclerView.setBackgroundColor(getResources().getColor(R.color.common_color_light_perpur));
                // A fixed 400dp height holds the nine cells laid out as three rows of three.
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 400)));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(adapter);
                List<TracksSummaryItemViewModel> statistics = createDefaultViModels(tracksShareData.getSpeedStatis());
                adapter.setNewData(statistics);
                binding.footerText.setText(tracksShareData.getRegTime());
                // count of ski seasons (starting in November) since registration
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, with NOVEMBER equal to 10; from November on, the
                // current date counts toward the next year's season.
                int nowMonth = calendar.get(Calendar.MONTH);
                int nowYear = calendar.get(Calendar.YEAR);
                if (nowMonth >= Calendar.NOVEMBER) {
                    ++nowYear;
                }

                // The same Calendar instance is reused, now set to the registration time.
                calendar.setTime(DateUtils.parseDate(tracksShareData.getRegTime()));
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                // A registration before November belongs to the season labelled by that year, so
                // year is lowered by one. For example, with now March 2024, a December 2021
                // registration gives 2024 − 2021 = 3, and an October 2021 registration gives 2024
                // − 2020 = 4.
                if (month < Calendar.NOVEMBER) {
                    --year;
                }

                binding.titleText.setText(getString(R.string.tracks_has_gone_season, nowYear - year));
                break;
            }
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                // Types 2 and 4–7 hide the name and title, and the footer shows the current date
                // instead of the registration time.
                binding.nameText.setVisibility(View.GONE);
                binding.footerText.setText(DateUtils.getCurrentDate());
                binding.titleText.setVisibility(View.GONE);
                // The field is kept so the block after the switch can set the listener and
                // background on this layout.
                tracksShareContentLayout = (TracksShareContentLayout) binding.shareContentStub.getViewStub().inflate().findViewById(R.id.tracks_share_content);
                tracksShareContentLayout.bindShareData(tracksShareData);
                break;
            case 3: {
                binding.nameText.setVisibility(View.GONE);
                binding.footerText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                // The same view id is looked up, but inside the image stub, and the result is cast
                // to TracksShowStatisticsView.
                TracksShowStatisticsView tracksShowStatisticsView = (TracksShowStatisticsView) binding.shareImageStub.getViewStub().inflate().findViewById(R.id.tracks_share_content);

                // Best values are bound only when getBestSpeed and its distance are non-null;
                // maxSpeed, effectiveTime and maxAngle are passed on unchecked.
                if (tracksShareData.getBestSpeed() != null && tracksShareData.getBestSpeed().distance != null) {

                    tracksShowStatisticsView.bindBestItems(tracksShareData.getBestSpeed().distance, tracksShareData.getBestSpeed().maxSpeed,
                            tracksShareData.getBestSpeed().effectiveTime, tracksShareData.getBestSpeed().maxAngle);
                }

                // The title shows only when speed statistics exist, although the season count
                // itself comes from the registration time alone.
                if (tracksShareData.getSpeedStatis() == null) {
                    binding.titleText.setVisibility(View.GONE);
                } else {
                    // count of ski seasons (starting in November) since registration
                    Calendar calendar = Calendar.getInstance();
                    int nowMonth = calendar.get(Calendar.MONTH);
                    int nowYear = calendar.get(Calendar.YEAR);
                    if (nowMonth >= Calendar.NOVEMBER) {
                        ++nowYear;
                    }

                    calendar.setTime(DateUtils.parseDate(tracksShareData.getRegTime()));
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    if (month < Calendar.NOVEMBER) {
                        --year;
                    }
                    binding.titleText.setText(getString(R.string.tracks_has_gone_season, nowYear - year));
                }

                break;
            }
            default:
                break;
        }

        // Null here for types 1, 3 and unmatched types, which skips this block.
        if(tracksShareContentLayout != null){
            // The hosting activity must implement OnImageChoiceClickListener, or this cast throws
            // ClassCastException.
            tracksShareContentLayout.setImageChoiceClickListener((OnImageChoiceClickListener) getActivity());

            // A null or empty background path leaves the layout's image as it is.
            if(!TextUtils.isEmpty(tracksShareData.getTracksBg()))
            tracksShareContentLayout.setImagePath(tracksShareData.getTracksBg());
        }
    }

    /**
     * Builds nine cells in a fixed display order. Each value is taken from speedStatis only when
     * speedStatis is non-null and the string is neither empty nor the literal "null"; otherwise
     * the cell shows "0". A non-numeric string makes the parse throw NumberFormatException. The
     * integer passed to each view model differs per cell: 2, 1, 7, 9, 3, 6, 5, 8, 4.
     */
    private List<TracksSummaryItemViewModel> createDefaultViModels(SkiSeasonBean.SpeedStatis speedStatis) {
        List<TracksSummaryItemViewModel> list = new ArrayList<>();
        // The application context supplies the label strings.
        Context context = getContext().getApplicationContext();
        TracksSummaryItemData skiDistance = new TracksSummaryItemData(context.getString(R.string.tracks_ski_distance),
                R.mipmap.tracks_total_distance, R.mipmap.tracks_total_distance);

        // Distance is divided by 1000 before one-decimal formatting; for example, "12345" becomes
        // 12.345.
        if (speedStatis != null && !"null".equals(speedStatis.distance) && !TextUtils.isEmpty(speedStatis.distance))
            skiDistance.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(speedStatis.distance) / 1000));
        else
            skiDistance.setData("0");

        list.add(new TracksSummaryItemViewModel(2, skiDistance));

        TracksSummaryItemData skiMaxHeigh = new TracksSummaryItemData(context.getString(R.string.tracks_ski_max_alt_heigh_mi),
                R.mipmap.tracks_max_height, R.mipmap.tracks_max_height);

        // Maximum altitude is shown through floatToString with no scaling.
        if (speedStatis != null && !"null".equals(speedStatis.maxAltitude) && !TextUtils.isEmpty(speedStatis.maxAltitude))
            skiMaxHeigh.setData(CommonUtils.floatToString(Float.parseFloat(speedStatis.maxAltitude)));
        else skiMaxHeigh.setData("0");

        list.add(new TracksSummaryItemViewModel(1, skiMaxHeigh));

        TracksSummaryItemData skiCalories = new TracksSummaryItemData(context.getString(R.string.tracks_ski_cast_cal),
                R.mipmap.tracks_speed_cast_cal, R.mipmap.tracks_speed_cast_cal);

        // effectiveTime is truncated to a long, integer-divided by 60, multiplied by 8.5 and
        // truncated again. For example, "3725.9" gives 3725, then 62, then 527.
        if (speedStatis != null && !"null".equals(speedStatis.effectiveTime) && !TextUtils.isEmpty(speedStatis.effectiveTime))
            skiCalories.setData(String.valueOf((int) (((long) Double.parseDouble(speedStatis.effectiveTime) / 60 * 8.5f))));
        else
            skiCalories.setData("0");
        list.add(new TracksSummaryItemViewModel(7, skiCalories));

        TracksSummaryItemData skiGoneField = new TracksSummaryItemData(context.getString(R.string.tracks_ski_field_count),
                R.mipmap.tracks_has_gone_skifield, R.mipmap.tracks_has_gone_skifield);

        // Counts are parsed as floats and truncated, so "3.0" shows as "3".
        if (speedStatis != null && !"null".equals(speedStatis.resort_nums) && !TextUtils.isEmpty(speedStatis.resort_nums))
            skiGoneField.setData(String.valueOf((int) Float.parseFloat(speedStatis.resort_nums)));
        else
            skiGoneField.setData("0");
        list.add(new TracksSummaryItemViewModel(9, skiGoneField));

        TracksSummaryItemData skiDays = new TracksSummaryItemData(context.getString(R.string.tracks_ski_tracks_total_days_tian),
                R.mipmap.tracks_record_ski_date, R.mipmap.tracks_record_ski_date);

        if (speedStatis != null && !"null".equals(speedStatis.ski_days) && !TextUtils.isEmpty(speedStatis.ski_days))
            skiDays.setData(String.valueOf((int) Float.parseFloat(speedStatis.ski_days)));
        else
            skiDays.setData("0");
        list.add(new TracksSummaryItemViewModel(3, skiDays));

        TracksSummaryItemData maxAngle = new TracksSummaryItemData(context.getString(R.string.tracks_ski_max_slop_speed1),
                R.mipmap.tracks_last_angle, R.mipmap.tracks_last_angle);

        // Maximum angle and maximum speed keep their parsed value, formatted to one decimal.
        if (speedStatis != null && !"null".equals(speedStatis.maxAngle) && !TextUtils.isEmpty(speedStatis.maxAngle))
            maxAngle.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(speedStatis.maxAngle)));
        else maxAngle.setData("0");

        list.add(new TracksSummaryItemViewModel(6, maxAngle));

        TracksSummaryItemData maxSpeed = new TracksSummaryItemData(context.getString(R.string.tracks_ski_tracks_speed_kmh),
                R.mipmap.tracks_last_speed, R.mipmap.tracks_last_speed);

        if (speedStatis != null && !"null".equals(speedStatis.maxSpeed) && !TextUtils.isEmpty(speedStatis.maxSpeed))
            maxSpeed.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(speedStatis.maxSpeed)));
        else maxSpeed.setData("0");

        list.add(new TracksSummaryItemViewModel(5, maxSpeed));

        TracksSummaryItemData skiTimes = new TracksSummaryItemData(context.getString(R.string.tracks_ski_tracks_times_hour),
                R.mipmap.tracks_record_total_time, R.mipmap.tracks_record_total_time);

        // effectiveTime is divided by 3600 here; for example, "5400" gives 1.5.
        if (speedStatis != null && !"null".equals(speedStatis.effectiveTime) && !TextUtils.isEmpty(speedStatis.effectiveTime))
            skiTimes.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(speedStatis.effectiveTime) / 3600));
        else skiTimes.setData("0");

        list.add(new TracksSummaryItemViewModel(8, skiTimes));

        TracksSummaryItemData skiNums = new TracksSummaryItemData(context.getString(R.string.tracks_ski_run_count),
                R.mipmap.tracks_run_count, R.mipmap.tracks_run_count);

        if (speedStatis != null && !"null".equals(speedStatis.skiCount) && !TextUtils.isEmpty(speedStatis.skiCount))
            skiNums.setData(String.valueOf((int) Float.parseFloat(speedStatis.skiCount)));
        else skiNums.setData("0");

        // The run count is added last, truncated like the other counts.
        list.add(new TracksSummaryItemViewModel(4, skiNums));

        return list;
    }
}

/*
 * Calendar screen listing ski records for a chosen month or day. After injecting year, month and
 * day (with zeros replaced by the calendar view's current date), initData hands the date to the
 * view model, sets up the record list with a header row, scrolls the calendar and registers
 * observers. Selecting a calendar cell updates the header texts and calls loadMonthData. The view
 * model feeds scheme marks, the day list, record details and loading state back through LiveData.
 * Tapping a type 1 record saves it through the view model, and a later details emission opens the
 * result screen using the tapped row's record; other records open their activity URL. Months are
 * 1-based in the calendar view and the route extras but 0-based in java.util.Calendar, hence the
 * plus-one and minus-one conversions.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.calendarview.CalendarView;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.CalendarStatisticalBinding;
import com.renrilio.trackscomponent.ui.adapter.ActivityAdapter;
import com.renrilio.trackscomponent.viewmodel.RecordSummaryItemViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksActivityMyCalendarStatisticalViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Route(path = "/tracks/mycalendarstatisticalactivity")
public class TracksMyCalendarStatisticalActivity extends GsBaseActivity<TracksActivityMyCalendarStatisticalViewModel, CalendarStatisticalBinding> implements CalendarView.OnCalendarSelectListener {

    @Autowired
    int year;
    @Autowired
    int month;
    @Autowired
    int day;

    /**
     * Formats for the year-month title and, after a tap, for the full date in the list header.
     */
    SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    /**
     * Holds the visible selection. It is created in initCalendar, so initCalendar must run before
     * anything reads it.
     */
    Calendar selectedDate;
    Calendar startDate;
    Calendar endDate;
    ActivityAdapter calendarAdapter;

    private int mSelectedPosition;

    private void initCalendar() {
        selectedDate = Calendar.getInstance();
        selectedDate.set(year, month - 1, day);

        startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);

        endDate = Calendar.getInstance();
        // Upper bound for the picker range, computed from the current year so it moves forward
        // with the clock.
        endDate.set(endDate.get(Calendar.YEAR) + 10, 12, 31);

        // An empty map clears any marks; the scheme observer later adds the view model's marks.
        HashMap<String, com.renrilio.goskibase.widget.calendarview.Calendar> map1 = new HashMap<>();
        binding.calendarView.setSchemeDate(map1);
        // Takes the 1-based month directly, unlike selectedDate above.
        binding.calendarView.scrollToDate(year, month, day, false, true);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_my_calendar_statistical;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // Zero means the extra was absent. Each missing part falls back to the calendar view's
        // current value independently of the others.
        if (0 == day) {
            day = binding.calendarView.getCurDay();
        }
        if (0 == month) {
            month = binding.calendarView.getCurMonth();
        }
        if (0 == year) {
            year = binding.calendarView.getCurYear();
        }
        viewModel.setDay(day);
        viewModel.setMonth(month);
        viewModel.setYear(year);
        Log.d("SkiActivityRecord", "initData()-year:" + year + ",month:" + month + ",day:" + day);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        calendarAdapter = new ActivityAdapter(R.layout.tracks_item_calendar_detail, new ArrayList<>());
        binding.recyclerView.setAdapter(calendarAdapter);
        // The header holds select_year_month1, which onCalendarSelect rewrites on every selection.
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.tracks_item_calendar_header_view,null);
        calendarAdapter.addHeaderView(view);

        // Must come before the next line, which formats selectedDate, created in initCalendar.
        initCalendar();
        binding.summaryView.setText(yearMonthFormat.format(selectedDate.getTime()));
        calendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkiRecordSummaryBean summaryBean = ((RecordSummaryItemViewModel) calendarAdapter.getData().get(position)).record;
                // The placeholder row added for empty days has a null record, so taps on it do
                // nothing.
                if (summaryBean == null) {
                    return;
                }
                // Remembered so the details observer can find the tapped record's map image and
                // app version.
                mSelectedPosition = position;
                if (summaryBean.getType() == 1) {
                    // Keeps the last ten decimal digits, so 12345678901234 becomes 5678901234. The
                    // bean is changed in place; a second tap leaves the value unchanged because it
                    // is already below 10^10.
                    summaryBean.setSkiId(summaryBean.getSkiId()%10000000000L);
                    viewModel.saveSkiRecord(summaryBean);
                } else {
                    if (!TextUtils.isEmpty(summaryBean.getActivityUrl())) {
                        LinkRouter.getInstance().openWebView(summaryBean.getActivityUrl());
                    }

                }
            }
        });
        viewModel.getSchemeLive().observe(this, new Observer<HashMap<String, com.renrilio.goskibase.widget.calendarview.Calendar>>() {
            @Override
            public void onChanged(HashMap<String, com.renrilio.goskibase.widget.calendarview.Calendar> hashMap) {
                // Null or empty maps are skipped; addSchemeDate adds to the marks already shown.
                if (null != hashMap && !hashMap.isEmpty()) {
                    binding.calendarView.addSchemeDate(hashMap);
                }
            }
        });
        viewModel.getViewLive().observe(this, new Observer<View>() {
            @Override
            public void onChanged(View view) {
                // The picker lets the user choose only year and month, within startDate to
                // endDate, and starts at the current selection.
                TimePickerBuilder pvTime = new TimePickerBuilder(TracksMyCalendarStatisticalActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Log.d("MainActivity", date.toString());
                        selectedDate.setTime(date);
                        // Jumps to day 1 of the picked month, converting the 0-based Calendar
                        // month back to 1-based.
                        binding.calendarView.jumpToDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, 1, true);
                    }
                });
                pvTime.setDate(selectedDate);
                pvTime.setRangDate(startDate, endDate);
                pvTime.setCancelText("取消");
                pvTime.setSubmitText("确定");
                pvTime.setType(new boolean[]{true, true, false, false, false, false});
                pvTime.isCyclic(false);
                pvTime.build().show();
            }
        });
        viewModel.getDayListLive().observe(this, new Observer<List<RecordSummaryItemViewModel>>() {
            @Override
            public void onChanged(List<RecordSummaryItemViewModel> items) {
                // An empty day list gets one entry with a null record, so the list shows a row
                // instead of nothing. The emitted list itself is modified.
                if (items.isEmpty()) {
                    items.add(new RecordSummaryItemViewModel(null));
                }
                calendarAdapter.replaceData(items);
            }
        });
        viewModel.getDetailsLive().observe(this, (datas) -> {
            if (null != datas && datas.size() != 0) {
                SkiRecordSummaryBean summaryBean = ((RecordSummaryItemViewModel) calendarAdapter.getItem(mSelectedPosition)).record;
                String ditu = summaryBean != null ? summaryBean.getDitu() : "";
                // Opens the result screen for the skiId of the last detail item. It passes the
                // tapped row's map image (empty when the row has no record) and whether its app
                // version string contains "COROS".
                ARouter.getInstance()
                        .build("/tracks/showresult")
                        .withLong("skiId", datas.get(datas.size() - 1).getSkiId())
                        .withInt("dataFlag", 2)
                        .withString("ditu", ditu)
                        .withBoolean("iscoros",summaryBean.getAppVersion().contains("COROS"))
                        .navigation();
            } else {
                ToastHelper.showToast(getBaseContext(), getString(R.string.common_download_tracks_detail_fail));
            }

        });
        viewModel.getLoadingLive().observe(this, (isLoding) -> {
            if (isLoding) {
                showDialog(getString(R.string.common_download_tracks_data));
            } else {
                dismissDialog();
            }
        });
    }

    @Override
    public void initParam(Bundle parm) {
        super.initParam(parm);
        // Bottom-sheet style open animation; finish applies the matching close animation.
        overridePendingTransition(R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_no);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_activity_bottom_no, R.anim.common_activity_bottom_close);

    }

    /**
     * Selections outside the calendar range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.renrilio.goskibase.widget.calendarview.Calendar calendar) {

    }


    @Override
    public void onCalendarSelect(com.renrilio.goskibase.widget.calendarview.Calendar calendar, boolean isClick) {
        selectedDate.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        String yearMonth = yearMonthFormat.format(selectedDate.getTime());
        binding.summaryView.setText(yearMonth);
        // A day is passed only for taps; other selection changes send 0.
        viewModel.loadMonthData(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, isClick ? selectedDate.get(Calendar.DAY_OF_MONTH) : 0);
        // The header shows year and month, or the full date when the change came from a tap.
        String dateStr = yearMonth;
        if (isClick) {
            dateStr = yearMonthDayFormat.format(selectedDate.getTime());
        }
        TextView textView = calendarAdapter.getHeaderLayout().findViewById(R.id.select_year_month1);
        textView.setText(dateStr);
    }
}

/*
 * Lets the user pick which summary metric to display. The choices appear in a three-column grid,
 * and the header shows the selected item's title and value; tapping an item returns its position
 * as the "type" result and closes the screen. initData injects the route extra, registers for
 * EventBus and refreshes the shared summary builder, then builds the list and starts observing the
 * view model's choice list. Every TrackPoint event reruns selectItem and loadChoices with the same
 * type, so the header and grid follow live tracking data until onDestroy unregisters.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksDataChoiceBinding;
import com.renrilio.trackscomponent.location.TrackPoint;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.ui.adapter.SimpleItemAdapter;
import com.renrilio.trackscomponent.viewmodel.TracksDataChoiceViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel;
import com.renrilio.trackscomponent.widget.TracksSummaryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/tracks/changedata")
public class TracksDataChoiceActivity extends GsBaseActivity<TracksDataChoiceViewModel, TracksDataChoiceBinding> implements CustomAdapt {
    @Autowired
    int type;
    SimpleItemAdapter mDataAdapter;
    private TracksSummaryBuilder mSummaryBuilder;


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_tracks_data_choice;
    }

    @Override
    public void initData() {
        // Must run before initView, which passes type to selectItem; without it, type keeps the
        // int default of 0.
        ARouter.getInstance().inject(this);
        getSupportActionBar().setTitle("");
        MobclickAgent.onEvent(this,"v3_track_handoverdata_click");
        // Paired with unregister in onDestroy; onEvent below is the subscriber.
        EventBus.getDefault().register(this);
        mSummaryBuilder = TracksSummaryBuilder.getInstance();
        mSummaryBuilder.refreshData(1, 2, 3, 4, 5, 6, 7, 8, 9);
        initView();
        initObservable();
    }

    private void initObservable() {
        viewModel.getChoiceItemsLive().observe(this, result -> {
            // A null or empty list leaves both the header texts and the grid unchanged.
            if (null != result && result.size() > 0) {
                TracksSummaryItemData itemData = viewModel.selectedItem.get();
                if (null != itemData) {
                    binding.titleText.setText(itemData.getTitle());
                    binding.valueText.setText(itemData.getData());
                }
                mDataAdapter.setNewData(result);
            }
        });
    }

    private void initView() {
        binding.dateList.setLayoutManager(new GridLayoutManager(this, 3));
        mDataAdapter = new SimpleItemAdapter(R.layout.tracks_item_tracks_data_choice, new ArrayList<>());
        binding.dateList.setAdapter(mDataAdapter);
        // The selection for the incoming type is set before loadChoices, the same order
        // notifySummaryData uses.
        viewModel.selectItem(type);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.bebasneue);
        binding.valueText.setTypeface(typeface);
        mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Returned under the same "type" key that was read on entry, so the caller can
            // relaunch this screen with the result directly.
            intent.putExtra("type", ((TracksSummaryItemViewModel) adapter.getItem(position)).getPosition());
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        });
        viewModel.loadChoices();
    }

    @Override
    public void initParam(Bundle parm) {
        super.initParam(parm);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAfterTransition needs API 21. The window background is first swapped for a fully
        // transparent drawable (alpha 0); older versions just finish.
        if (Build.VERSION.SDK_INT >= 21){
            ColorDrawable colorDrawable = new ColorDrawable();
            colorDrawable.setColor(getResources().getColor(R.color.white));
            colorDrawable.setAlpha(0);
            getWindow().setBackgroundDrawable(colorDrawable);

            finishAfterTransition();
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        overridePendingTransition(0, 0);
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
    }

    /**
     * Delivered on the main thread because the refresh ends up updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackPoint point) {
        notifySummaryData();
    }

    private void notifySummaryData() {
        viewModel.selectItem(type);
        viewModel.loadChoices();
    }

    /**
     * Tells AutoSize to scale this screen by height rather than by width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }


}

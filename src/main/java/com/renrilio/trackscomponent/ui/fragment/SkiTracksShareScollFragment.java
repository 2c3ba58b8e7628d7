/*
 * Shows seven share template pages in a ViewPager with a matching icon tab strip, each page being
 * a fragment opened through the /tracks/showsharetemp route with a TracksShareData whose share
 * type runs from 1 to 7. initData injects the route arguments, seeds the view model's LiveData and
 * builds the pager. Later changes to the speed statistics or the share note rebuild every page
 * from the current LiveData values and return to the page that was showing. The selected tab is
 * styled from three arrays indexed by page position.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.SkiTracksShareScrollBinding;
import com.renrilio.trackscomponent.model.TracksShareData;
import com.renrilio.trackscomponent.viewmodel.SkiTracksShareScrollViewModel;

@Route(path = "/tracks/sharerecordfragment")
public class SkiTracksShareScollFragment extends BaseFragment<SkiTracksShareScrollViewModel, SkiTracksShareScrollBinding> {

    /**
     * Replaced on each rebuild; the previous instance is kept only so that its fragments can be
     * removed first.
     */
    public TabFragmentAdapter fragmentPageAdapter;

    @Autowired
    String regTime;
    @Autowired
    SkiSeasonBean.SpeedStatis speedStatis;
    @Autowired
    boolean showMyBest;

    /**
     * Normal icons, pressed icons and titles are three arrays indexed by page position, where
     * position i holds share type i+1. Each must stay seven long to match the seven pages and the
     * fixed loop in onPageSelected.
     */
    Integer[] shareTypeImageRes = new Integer[]{
            R.mipmap.tracks_share_default,
            R.mipmap.tracks_share_deman,
            R.mipmap.tracks_share_best_score,
            R.mipmap.tracks_share_km,
            R.mipmap.tracks_share_record_time,
            R.mipmap.tracks_share_speed,
            R.mipmap.tracks_share_cost_cal
    };

    Integer[] shareTypeImageResPress = new Integer[]{
            R.mipmap.tracks_share_default_press,
            R.mipmap.tracks_share_deman_press,
            R.mipmap.tracks_share_best_score_press,
            R.mipmap.tracks_share_km_press,
            R.mipmap.tracks_share_record_time_press,
            R.mipmap.tracks_share_speed_press,
            R.mipmap.tracks_share_cost_cal_press
    };

    Integer[] shareTypeTitleRes = new Integer[]{
            R.string.tracks_share_defalt,
            R.string.tracks_share_deman,
            R.string.tracks_share_best_score,
            R.string.tracks_share_ski_distance,
            R.string.tracks_share_ski_total_time,
            R.string.tracks_share_max_speed,
            R.string.tracks_share_cal
    };

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_share_scoll;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().setValue(speedStatis);
        ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().setValue(regTime);
        setUpViewPager();
        // Opens the third page (share type 3, titled with the best-score string) without
        // animation.
        if (showMyBest) {
            binding.viewPager.setCurrentItem(2, false);
        }

        ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().observe(this, new Observer<SkiSeasonBean.SpeedStatis>() {
            @Override
            public void onChanged(SkiSeasonBean.SpeedStatis speedStatis) {
                // Read before the rebuild, because the new adapter makes the pager start again at
                // page 0.
                int currentItem = binding.viewPager.getCurrentItem();
                setUpViewPager();
                binding.viewPager.setCurrentItem(currentItem);
            }
        });

        ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                int currentItem = binding.viewPager.getCurrentItem();
                setUpViewPager();
                binding.viewPager.setCurrentItem(currentItem);
            }
        });
    }

    private void setUpViewPager() {
        // the pager would otherwise show the old pages it finds in the fragment manager
        if (fragmentPageAdapter != null) {
            fragmentPageAdapter.removeFragments(binding.viewPager, getChildFragmentManager());
        }
        fragmentPageAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // All seven pages get the same four values as read now, and differ only in share type.
        fragmentPageAdapter.addFragment(createShareFragment(1,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));
        fragmentPageAdapter.addFragment(createShareFragment(2,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));
        fragmentPageAdapter.addFragment(createShareFragment(3,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));
        fragmentPageAdapter.addFragment(createShareFragment(4,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));
        fragmentPageAdapter.addFragment(createShareFragment(5,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));
        fragmentPageAdapter.addFragment(createShareFragment(6,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));
        fragmentPageAdapter.addFragment(createShareFragment(7,
                ((SkiTracksShareScrollViewModel) viewModel).getSpeedStatisLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getBestSpeedLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareTextLiveData().getValue(),
                ((SkiTracksShareScrollViewModel) viewModel).getShareNoteLiveData().getValue()));

        // An offscreen limit equal to the page count keeps all seven pages alive, so swiping never
        // recreates them.
        binding.viewPager.setOffscreenPageLimit(fragmentPageAdapter.getCount());
        binding.viewPager.setAdapter(fragmentPageAdapter);
        // The tab strip is bound after the adapter is set, so that getTabAt below finds a tab for
        // every page.
        binding.tabLayout.setViewPager(binding.viewPager);

        // Every tab is set to 44dp wide and tab 0 gets the selected style, since a new pager
        // starts on page 0. Restoring another page fires onPageSelected, which moves the style.
        for (int i = 0; i < fragmentPageAdapter.getCount(); i++) {
            View tabAt = binding.tabLayout.getTabAt(i);
            ViewGroup.LayoutParams layoutParams = tabAt.getLayoutParams();
            layoutParams.width = Utils.dp2px(getContext(), 44f);
            tabAt.setLayoutParams(layoutParams);

            if (i == 0) {
                ((ImageView) tabAt.findViewById(android.R.id.icon)).setImageResource(shareTypeImageResPress[i]);
                ((TextView) binding.tabLayout.getTabAt(i).findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.common_colorWhite));

            } else {
                ((ImageView) tabAt.findViewById(android.R.id.icon)).setImageResource(shareTypeImageRes[i]);
                ((TextView) binding.tabLayout.getTabAt(i).findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.common_colorGreyText));

            }
            ((TextView) tabAt.findViewById(android.R.id.text1)).setText(getString(shareTypeTitleRes[i]));

        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets the style of every tab except the selected one; the count of 7 must equal
                // the number of pages.
                for (int i = 0; i < 7; i++) {
                    if (i != position) {
                        ((TextView) binding.tabLayout.getTabAt(i).findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.common_colorGreyText));
                        ((ImageView) binding.tabLayout.getTabAt(i).findViewById(android.R.id.icon)).setImageResource(shareTypeImageRes[i]);
                    }
                }
                ((TextView) binding.tabLayout.getTabAt(position).findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.common_colorWhite));
                ((ImageView) binding.tabLayout.getTabAt(position).findViewById(android.R.id.icon)).setImageResource(shareTypeImageResPress[position]);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Null or empty inputs are left unset on the TracksShareData. Callers pass the share text as
     * regTime and the share note as tracksBg. The route's navigation returns the page object,
     * which is cast to Fragment.
     */
    private Fragment createShareFragment(int shareType, SkiSeasonBean.SpeedStatis speedStatis, SkiSeasonBean.BestSpeed bestSpeed, String regTime, String tracksBg) {
        TracksShareData data = new TracksShareData();
        data.setShareType(shareType);
        if (speedStatis != null) {
            data.setSpeedStatis(speedStatis);
        }

        if (!TextUtils.isEmpty(tracksBg)) {
            data.setTracksBg(tracksBg);
        }

        if (!TextUtils.isEmpty(regTime)) {
            data.setRegTime(regTime);
        }

        if (bestSpeed != null) {
            data.setBestSpeed(bestSpeed);
        }
        return (Fragment) ARouter.getInstance()
                .build("/tracks/showsharetemp")
                .withParcelable("tracksShareData", data)
                .navigation(getContext());

    }
}

/*
 * Shows one ski match: its image, name, start-end time and description. The match either comes
 * ready-made in the launching intent or, when absent, is loaded by the view model by ski field
 * name. An observer on the view model's match data renders a loaded match the same way as the
 * direct path.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.PhotoMatchDetailBinding;
import com.renrilio.sharecomponent.viewmodel.PhotoMatchDetailViewModel;

/*
    雪场赛事详情
 */
@Route(path = "/share/timezonedetail")
public class PhotoSkiMatchDetailActivity extends GsBaseActivity<PhotoMatchDetailViewModel, PhotoMatchDetailBinding> {

    /**
     * Null until ARouter injection in initData, and still null afterwards when the intent carried
     * no photoSkiMatch extra.
     */
    @Autowired
    public PhotoSkiMatch photoSkiMatch;

    @Autowired
    public String skiFieldName;

    @Override
    public void observerNetWorkState(NetType state) {

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_photo_match_detail;
    }

    @Override
    public void initData() {
        // Must run before the fields are read below, since injection is what copies the intent
        // extras into them.
        ARouter.getInstance().inject(this);
        //观察详细的赛事数据
        viewModel.getMatchDetail().observe(this, new Observer<PhotoSkiMatch>() {
            @Override
            public void onChanged(PhotoSkiMatch photoSkiMatch) {
                if (photoSkiMatch != null){
                    GlideUtils.loadRoundedImage(getApplicationContext(),
                            R.drawable.common_round_corner_grey_bg, photoSkiMatch.getIcon(), binding.imageView, Utils.dp2px(getApplicationContext(), 4.0F));
                    viewModel.title.set(photoSkiMatch.getName());
                    // Shown as start and end joined by a hyphen, each value as the match returns
                    // it.
                    viewModel.subtitle.set(photoSkiMatch.getStartTime() + "-" + photoSkiMatch.getEndTime());
                    viewModel.place.set(photoSkiMatch.getDescription());
                }
            }
        });
        // With a match from the intent nothing is loaded; otherwise the observer above, registered
        // first, renders the loaded result.
        if (photoSkiMatch != null){
            GlideUtils.loadRoundedImage(this, R.drawable.common_round_corner_grey_bg, photoSkiMatch.getIcon(), binding.imageView, Utils.dp2px(getApplicationContext(), 4.0F));
            viewModel.title.set(photoSkiMatch.getName());
            viewModel.subtitle.set(photoSkiMatch.getStartTime() + "-" + photoSkiMatch.getEndTime());
            viewModel.place.set(photoSkiMatch.getDescription());
        }else {
            viewModel.loadMatchDetail(skiFieldName);
        }
    }
}

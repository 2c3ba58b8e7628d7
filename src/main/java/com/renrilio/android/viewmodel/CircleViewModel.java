package com.renrilio.android.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.android.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The circle page's model: the bar of the user's circles (led by the "all circles" entry), the
 * titles of the three feed tabs (follows, latest, featured: HomeTabBuilder types 3, 1, 2), and the
 * filter button's clicks.
 */
public class CircleViewModel extends BaseViewModel {

    private final MutableLiveData<List<CircleTagItemViewModel>> circleTags = new MutableLiveData<>();
    private final MutableLiveData<List<String>> tabTitles = new MutableLiveData<>();
    /** Counts the filter button's clicks; each new value asks the page to open the filter popup. */
    private final MutableLiveData<Integer> filterClickEvent = new MutableLiveData<>();
    private int filterClicks;

    public CircleViewModel(Application app) {
        super(app, new DisposableHolder());
        tabTitles.setValue(Arrays.asList(app.getString(R.string.app_home_show_care),
                app.getString(R.string.app_home_show_all), app.getString(R.string.app_home_konwledge)));
    }

    public MutableLiveData<List<CircleTagItemViewModel>> getCircleTags() {
        return circleTags;
    }

    public MutableLiveData<List<String>> getTabTitles() {
        return tabTitles;
    }

    public MutableLiveData<Integer> getFilterClickEvent() {
        return filterClickEvent;
    }

    /**
     * Loads the circles the user follows (2601, my_follow_tags); the bar gets the "all circles"
     * entry first, then each followed circle, marked when it has new posts.
     */
    public void requestCircleTags() {
        String uid = Account.getCurrentAccount().getUserIdStr();
        if (TextUtils.isEmpty(Account.getCurrentAccount().getAccessToken())) {
            circleTags.setValue(buildItems(null));
            return;
        }
        RequestParams params = new RequestParams(getContext());
        params.setHref("2601");
        params.addString("show_type", "my_follow_tags");
        if (!TextUtils.isEmpty(uid)) {
            params.addString("uid", uid);
        }
        addDisposable(ApiClient.getCommonApi().fetchCircleTags(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CircleTagDat>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<CircleTagDat>> response) {
                        circleTags.setValue(buildItems(response.getDat()));
                    }
                }, Throwable::printStackTrace));
    }

    private List<CircleTagItemViewModel> buildItems(List<CircleTagDat> tags) {
        List<CircleTagItemViewModel> items = new ArrayList<>();
        items.add(new CircleTagItemViewModel(
                new CircleTagDat("default", getContext().getString(R.string.app_circle_all), ""), false));
        if (tags != null) {
            for (CircleTagDat tag : tags) {
                items.add(new CircleTagItemViewModel(tag, tag.isHasNewShare()));
            }
        }
        return items;
    }

    /**
     * The filter button next to the tabs.
     */
    public void onTitleClick(View view) {
        filterClickEvent.setValue(++filterClicks);
    }

    /**
     * The circle picture opens the list of all circles.
     */
    public void onImageClick(View view) {
        ARouter.getInstance().build("/share/circleactivity").navigation(view.getContext());
    }
}

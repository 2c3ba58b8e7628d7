/*
 * Loads all circle tags once, keeps them in allTags, and turns them into titled groups for the
 * list page. buildGroups buckets tags by type name in first-seen order and adds followed tags to
 * an extra group that is always placed first. It also marks each tag with whether it has new
 * shares, using CircleTagCache, and then posts the result. filterTags reruns the grouping over the
 * kept tags, so it has no effect until loadTags has succeeded.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.unread.CircleTagCache;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.model.CircleGroupDat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题圈列表页
 */
public class CircleListViewModel extends BaseViewModel {
    private List<CircleTagDat> allTags;
    private List<CircleGroupDat> groupList;
    public MutableLiveData<List<CircleGroupDat>> groupListLive;

    public CircleListViewModel(Application application) {
        super(application, new DisposableHolder());
        groupListLive = new MutableLiveData<>();
    }

    /**
     * showAll decides whether tags with equipment 0 go into their type group; followed tags join
     * the followed group either way.
     */
    private void buildGroups(boolean showAll, List<CircleTagDat> list) {
        if (list == null || list.size() == 0) {
            groupListLive.postValue(null);
            return;
        }
        Map<String, List<CircleTagDat>> collMap = new LinkedHashMap<>();
        CircleTagCache tagCache = new CircleTagCache(getContext());
        for (CircleTagDat tag : list) {
            String type = tag.getTypeName();

            List<CircleTagDat> typeList = collMap.get(type);
            if (typeList == null) {
                typeList = new ArrayList<>();
            }
            //非全部显示时，只按类型添加 equipment 不为 0 的话题
            if (tag.getEquipment() != 0 || showAll) {
                typeList.add(tag);
                collMap.put(type, typeList);
            }

            if (tag.hasFollowed()) {
                // The key is the localized follow label, so a tag can appear both in its type
                // group and here.
                type = getContext().getString(R.string.share_user_has_follow);
                List<CircleTagDat> tmpList = collMap.get(type);
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                }
                tmpList.add(tag);
                collMap.put(type, tmpList);
            }

            // Every tag in the list is checked against the cache, even tags left out of their type
            // group.
            boolean hasNewShare = tagCache.checkAndRecordTag(tag);
            tag.setHasNewShare(hasNewShare);
        }
        // Written once after the loop, when every tag has been recorded.
        tagCache.saveToPreferences();
        Iterator it = collMap.keySet().iterator();
        groupList = new ArrayList<>();
        while (it.hasNext()) {
            String key = (String) it.next();
            List<CircleTagDat> listItem = collMap.get(key);
            boolean isFollow = getContext().getString(R.string.share_user_has_follow).equals(key);
            // Inserting at index 0 puts the followed group first, wherever its key falls in the
            // map's order.
            if (isFollow) {
                groupList.add(0, new CircleGroupDat(true, key, listItem, isFollow));
            } else {
                groupList.add(new CircleGroupDat(true, key, listItem, isFollow));
            }
        }
        groupListLive.postValue(groupList);
    }

    public void filterTags(String cond) {
        if (allTags == null) {
            return;
        }
        if (TextUtils.isEmpty(cond)) {
            buildGroups(false, allTags);
        } else {
            List<CircleTagDat> filterList = new ArrayList<>();
            for (CircleTagDat dat : allTags) {
                // Matching is a case-sensitive substring test on the show name; a non-empty filter
                // shows every match, whatever its equipment value.
                if (dat.getShowName().contains(cond)) {
                    filterList.add(dat);
                }
            }
            // An empty filter result posts null through buildGroups, the same as a failed load.
            buildGroups(true, filterList);
        }
    }

    public MutableLiveData<List<CircleGroupDat>> getGroupListLive() {
        return groupListLive;
    }


    public void loadTags() {
        RequestParams req = new RequestParams(getContext());
        req.setHref("2601");
        addDisposable(ApiClient.getCommonApi().fetchCircleTags(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CircleTagDat>>>() {
                            @Override
                            public void handleFailure(BaseResp<List<CircleTagDat>> result) {
                                super.handleFailure(result);
                                // Failure paths post null without touching allTags, so tags from
                                // an earlier successful load stay filterable.
                                buildGroups(false, null);
                            }

                            @Override
                            public void onSuccess(BaseResp<List<CircleTagDat>> baseResp) {
                                allTags = baseResp.getDat();
                                buildGroups(false, baseResp.getDat());
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                buildGroups(false, null);
                            }
                        }
                ));
    }
}

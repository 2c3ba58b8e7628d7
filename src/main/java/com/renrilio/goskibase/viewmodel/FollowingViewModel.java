/*
 * Loads the users and the tags that a user follows, keeps unfiltered copies of both, and publishes
 * them on followingLiveData and tagsLiveData. Users are converted to SortModels, ordered by
 * SortModelComparator and wrapped as UserHomeSimpleViewModel items, which are stored in
 * followingItems. filterByName republishes case-insensitive substring matches drawn from the
 * stored copies, and an empty query republishes the stored lists unchanged. tagUser sends a
 * separate request whose outcome is not passed back.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FollowingViewModel extends BaseViewModel {

    private List<UserHomeData> followingUsers;
    /**
     * Holds only the tags the server marks as followed; filterByName searches this list.
     */
    private List<CircleTagDat> followedTags;
    /**
     * Full sorted item list. filterByName copies from it, so it must never hold a filtered result.
     */
    private List<UserHomeSimpleViewModel> followingItems;
    /**
     * Carries null after a failed load, but an empty list when the server returns no data.
     */
    private MutableLiveData<List<UserHomeSimpleViewModel>> followingLiveData;
    private MutableLiveData<List<CircleTagDat>> tagsLiveData;
    public ObservableField<String> title = new ObservableField<>("");

    public FollowingViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        // Both stored lists start empty, so filterByName called before any load publishes empty
        // lists instead of failing.
        followingItems = new ArrayList<>();
        followedTags = new ArrayList<>();
        followingLiveData = new MutableLiveData<>();
        tagsLiveData = new MutableLiveData<>();
        title.set(application.getString(R.string.common_follow));
    }

    /**
     * 用户数据转 SortModel
     */
    private List<SortModel> toSortModels(List<UserHomeData> dataList){
        List<SortModel> SortModels = new ArrayList<>();

        PinyinHelper characterParser = PinyinHelper.getInstance();

        for (int i = 0; i < dataList.size(); i++) {
            UserHomeData userHomeData = dataList.get(i);
            String pinyin = characterParser.toPinyin(userHomeData.getUsername());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            SortModel<UserDat> sortModel = new SortModel<>();
            sortModel.setLetters(pinyin);
            sortModel.setData(userHomeData);

            // A first letter from A to Z becomes the group letter, and anything else falls under
            // "#". For example, "li" goes under "L".
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            SortModels.add(sortModel);
        }

        return SortModels;
    }


    /**
     * 排序
     */
    public void sortAndPublish(List<SortModel> dataList){
        // 通过名字排序
        Collections.sort(dataList, new SortModelComparator());
        List<UserHomeSimpleViewModel> viewModels = new ArrayList<>();

        Map<String, UserHomeSimpleViewModel> viewModelMap = new LinkedHashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            SortModel sortModel = dataList.get(i);
            UserHomeSimpleViewModel itemViewModel = new UserHomeSimpleViewModel(sortModel);
            viewModels.add(itemViewModel);
        }

        // The items are stored before they are posted, so later filters work from the full sorted
        // list.
        followingItems = viewModels;
        followingLiveData.postValue(viewModels);
    }



    public MutableLiveData<List<CircleTagDat>> getTagsLiveData(){
        return tagsLiveData;
    }


    /**
     * 加载关注的标签
     */
    public void loadFollowedTags(String userId){
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("2601");
        // show_type requests the user's followed tags, and uid is added only when one is given.
        requestParams.addString("show_type", "my_follow_tags");
        if(!TextUtils.isEmpty(userId)){
            requestParams.addString("uid", userId);
        }

        addDisposable(ApiClient.getCommonApi().fetchCircleTags(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CircleTagDat>>>() {

                    @Override
                    public void handleFailure(BaseResp<List<CircleTagDat>> response) {
                        super.handleFailure(response);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<CircleTagDat>> response) {
                        // Even from this list, only tags whose hasFollowed() is true are kept. A
                        // null or empty response publishes an empty list, replacing any earlier
                        // tags.
                        if(response.getDat() != null && response.getDat().size() > 0){
                            followedTags = new ArrayList<>();
                            for(int i = 0; i < response.getDat().size(); i++){
                                if(response.getDat().get(i).hasFollowed()){
                                    followedTags.add(response.getDat().get(i));
                                }
                            }
                            tagsLiveData.postValue(followedTags);
                        } else {
                            followedTags = new ArrayList<>();
                            tagsLiveData.postValue(followedTags);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {

                    // Transport errors post nothing and leave the stored tags unchanged.
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }


    /**
     * 数据加载
     */
    public void loadFollowing(String userId){
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1042");

        if(!TextUtils.isEmpty(userId)){
            requestParams.addString("uid", userId);
        }

        addDisposable(ApiClient.getCommonApi().fetchUserHomes(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserHomeData>>>() {

                    @Override
                    public void handleFailure(BaseResp<List<UserHomeData>> response) {
                        super.handleFailure(response);
                        // A server-side failure publishes null but keeps the previously stored
                        // followingItems.
                        followingLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<UserHomeData>> response) {
                        if(response.getDat() != null){
                            // The raw list is kept alongside the sorted items.
                            followingUsers = response.getDat();
                            List<SortModel> sortModels = toSortModels(response.getDat());
                            sortAndPublish(sortModels);
                        } else {
                            // A null data list clears the stored items and publishes an empty list
                            // rather than null.
                            followingItems = new ArrayList<>();
                            followingLiveData.postValue(followingItems);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void onRequestFinished() {
                        followingLiveData.postValue(null);
                    }
                }));
    }


    public MutableLiveData<List<UserHomeSimpleViewModel>> getFollowingLiveData(){
        return followingLiveData;
    }


    /**
     * Matching is a case-insensitive substring test on the tag display name and on the username.
     * For example, the query "an" with users "Dan" and "Bob" publishes only "Dan".
     */
    public void filterByName(String name){
        if(!TextUtils.isEmpty(name)){
            // 过滤其所关注的标签
            if(followedTags != null && !followedTags.isEmpty()){
                // Removals go to a copy while the loop walks the original, so the list being
                // iterated is never modified.
                List<CircleTagDat> filterTags = new ArrayList<>(followedTags);
                for(CircleTagDat tagDat : followedTags){
                    if(!tagDat.getShowName().toUpperCase().contains(name.toUpperCase())){
                        filterTags.remove(tagDat);
                    }
                }
                tagsLiveData.postValue(filterTags);
            } else {
                // With no stored tags, an empty list is published instead of the stored reference.
                tagsLiveData.postValue(new ArrayList<>());
            }

            // 过滤其所关注的人
            List<UserHomeSimpleViewModel> toBeFiltered = new ArrayList<>(followingItems);
            // The loop walks backwards so that removing index i does not shift entries it has not
            // yet checked.
            for(int i = toBeFiltered.size() - 1; i >= 0; i--){
                if(!toBeFiltered.get(i).getUserHomeData().getUsername().toUpperCase().contains(name.toUpperCase())){
                    toBeFiltered.remove(i);
                }
            }
            // 重新发布
            followingLiveData.postValue(toBeFiltered);

        } else {
            // 搜索取消，重新发布原始数据
            tagsLiveData.postValue(followedTags);
            // An empty query republishes the stored full lists, which are the same instances the
            // load methods kept.
            followingLiveData.postValue(followingItems);
        }
    }


    /**
     * 标注用户
     */
    public void tagUser(int op, String displayName){
        RequestParams requestParams = new RequestParams(getContext());
        // The same href and parameters as tagging from the fans screen. The result is not reported
        // back, and failures get only the base handling.
        requestParams.setHref("1013");
        requestParams.addString("op", String.valueOf(op));
        requestParams.addString("tag", "@"+displayName);
        addDisposable(ApiClient.getCommonApi().submitGo(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void handleFailure(BaseResp baseResponse) {
                        super.handleFailure(baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResp response) {
                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

}

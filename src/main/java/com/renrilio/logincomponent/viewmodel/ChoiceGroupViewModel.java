/*
 * Builds and submits the user's group (circle tag) choices. loadGroups uses the circle config
 * cached on the current Account or fetches it first. buildGroupList then picks the tags for the
 * account's equipment type, shows up to 11 as items plus an empty trailer in groups, and keeps the
 * rest in extraGroups for appendExtraGroups. toggleGroup keeps selectedValues and canSubmit in
 * step with item checks, and saveSelectedGroups sends the set before going to the main route.
 * updateUserLevel separately sends the account's level with the equipment string of the matching
 * circle.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleListDat;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.logincomponent.model.CareGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChoiceGroupViewModel extends BaseViewModel {
    /**
     * Has no value until toggleGroup first sets it.
     */
    public ObservableField<Boolean> canSubmit = new ObservableField<>();
    public MutableLiveData<List<ItemHolder>> groups = new MutableLiveData<>();
    /**
     * Values of checked items; as a set, re-adding a value has no effect. Filled by
     * buildGroupList's pre-checked tags and by toggleGroup.
     */
    private Set<String> selectedValues = new HashSet<>();

    /**
     * Items beyond the first 11 tags, held back until appendExtraGroups adds them to the list.
     */
    private List<CareGroupItemViewModel> extraGroups = new ArrayList<>();

    public ChoiceGroupViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Equipment values 1, 2 and 3 pick circles flagged as snowboard, skis or select-all. The loop
     * does not break, so the last matching circle's tags win. Any other equipment value, a missing
     * config or an empty tag list returns without posting anything.
     */
    private void buildGroupList() {
        List<ItemHolder> list = new ArrayList<>();
        Account currentUser = Account.getCurrentAccount();
        int equipmentId = currentUser.getEquipment();
        List<CircleListDat> selectCircleList = currentUser.getSelectCircleList();
        if (selectCircleList == null) return;
        List<CircleTagDat> tags = new ArrayList<>();
        for (CircleListDat selectCirclesBean : selectCircleList) {
            if (equipmentId == 1 && selectCirclesBean.isSnowboard()) {
                tags = selectCirclesBean.getTag();
            } else if (equipmentId == 2 && selectCirclesBean.isSkis()) {
                tags = selectCirclesBean.getTag();
            } else if (equipmentId == 3 && selectCirclesBean.isSelectAll()) {
                tags = selectCirclesBean.getTag();
            }
        }

        if (tags == null || tags.size() == 0) return;

        for (CircleTagDat item : tags) {
            CareGroup group = new CareGroup(item.getImg(), item.getShowName(), item.getDesc(), item.getValue());
            // Tags whose show name equals this literal start checked and their values go into
            // selectedValues, so they are saved even if never toggled.
            if ("GOSKI雪友".equals(item.getShowName())) {
                group.setChecked(true);
                selectedValues.add(group.getValue());
            } else {
                group.setChecked(false);
            }
            CareGroupItemViewModel viewModel = new CareGroupItemViewModel(group);
            // The first 11 tags become list items and later ones wait in extraGroups; with 15 tags
            // the list gets 11 items and extraGroups gets 4.
            if (list.size() < 11) {
                list.add(new ItemHolder(viewModel));
            } else {
                extraGroups.add(viewModel);
            }
        }
        //列表末尾添加一个空layout
        EmptyItemViewModel emptyItemViewModel = new EmptyItemViewModel();
        // The empty item is added last, and appendExtraGroups relies on that position when it
        // removes it.
        list.add(new ItemHolder(emptyItemViewModel));
        groups.postValue(list);

    }

    private void goMain() {
        ARouter.getInstance().build("/app/main").navigation();
    }


    private void fetchGroupTags() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1071");
        params.addString("key", "REG_TAG_CONFIG");

        addDisposable(ApiClient.getCommonApi().fetchCircleList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //界面更新操作在主线程
                .subscribe(new ResponseConsumer<BaseResp<List<CircleListDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<CircleListDat>> baseResp) {
                        super.handleFailure(baseResp);

                    }

                    @Override
                    public void onSuccess(BaseResp<List<CircleListDat>> response) {
                        // The fetched config is cached on the account before building, so later
                        // loadGroups calls skip the request while it is non-empty.
                        Account.getCurrentAccount().setSelectCircleList(response.getDat());
                        buildGroupList();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));

    }
    public void appendExtraGroups(){
        // Works on the list instance already held in groups: it removes the last entry (the empty
        // trailer), appends the held-back items, and posts the same list again.
        List<ItemHolder> list = groups.getValue();
        if(list!=null && list.size()>0){
            list.remove(list.size()-1);
        }
        if(extraGroups!=null && extraGroups.size()>0){
            for (CareGroupItemViewModel viewModel : extraGroups) {
                list.add(new ItemHolder(viewModel));
            }
        }
        groups.postValue(list);
    }
    public void onSkipClick(View view) {
        goMain();
    }

    /**
     * Joins values as ",a,b". The account stores that string with its leading comma, while the
     * request sends substring(1), that is "a,b". HashSet iteration decides the order of values.
     * With nothing selected the buffer is empty, and the user goes straight to the main route
     * without a request.
     */
    public void saveSelectedGroups() {
        Iterator it = selectedValues.iterator();
        StringBuffer buffer = new StringBuffer();
        while (it.hasNext()) {
            String value = (String) it.next();
            buffer.append(",").append(value);
        }
        String tag = buffer.toString();
        if(TextUtils.isEmpty(buffer) && buffer.length() < 2) {
            goMain();
            return;
        }

        Account currentAccount = Account.getCurrentAccount();
        currentAccount.setUserSelectedGroup(tag);

        RequestParams params = new RequestParams(getContext());
        params.setHref("1013");
        params.addString("op", "1");
        params.addString("tag", tag.substring(1));
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //界面更新操作在主线程
                .subscribe(new ResponseConsumer<BaseResp>() {

                    // Failure, and the error consumer's onRequestFinished, set the update flag
                    // false; only success sets it true and navigates to the main route.
                    @Override
                    public void handleFailure(BaseResp baseResp) {
                        super.handleFailure(baseResp);
                        currentAccount.setUserGroupUpdateSuccess(false);
                    }

                    @Override
                    public void onSuccess(BaseResp response) {
                        currentAccount.setUserGroupUpdateSuccess(true);
                        goMain();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        currentAccount.setUserGroupUpdateSuccess(false);
                    }
                }));
    }

    /**
     * Returns without a request when no circle config is cached. The level is sent exactly as
     * stored on the account.
     */
    public void updateUserLevel() {
        Account currentAccount = Account.getCurrentAccount();
        String level = currentAccount.getUserLevel();
        int equipmentId = currentAccount.getEquipment();
        List<CircleListDat> selectCircleList = currentAccount.getSelectCircleList();
        if (selectCircleList == null || selectCircleList.size() == 0) return;
        String equipment = "";
        for (CircleListDat selectCirclesBean : selectCircleList) {
            // Each branch picks the equipment of the first circle matching the selected type;
            // if none matches, "" is sent.
            if (equipmentId == 1 && selectCirclesBean.isSnowboard()) {
                equipment = selectCirclesBean.getEquipment();
                break;
            } else if (equipmentId == 2 && selectCirclesBean.isSkis()) {
                equipment = selectCirclesBean.getEquipment();
                break;
            } else if (equipmentId == 3 && selectCirclesBean.isSelectAll()) {
                equipment = selectCirclesBean.getEquipment();
                break;
            }
        }

        RequestParams params = new RequestParams(getContext());
        params.setHref("1046");
        params.addString("level", level);
        params.addString("equipment", equipment);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //界面更新操作在主线程
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void handleFailure(BaseResp baseResp) {
                        super.handleFailure(baseResp);
                        currentAccount.setUserLevelUpdateSuccess(false);
                    }

                    @Override
                    public void onSuccess(BaseResp response) {
                        currentAccount.setUserLevelUpdateSuccess(true);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        currentAccount.setUserLevelUpdateSuccess(false);
                    }
                }));
    }

    public void toggleGroup(int position) {
        List<ItemHolder> list = groups.getValue();
        // Returns when the list is missing or shorter than position. position indexes the current
        // groups value, and the item there is cast to CareGroupItemViewModel.
        if (list == null || list.size() < position) return;
        ItemHolder holder = list.get(position);
        CareGroupItemViewModel item = (CareGroupItemViewModel) holder.getItem();
        boolean selected = item.isChecked();
        item.setChecked(!selected);
        if (item.isChecked()) {
            selectedValues.add(item.getValue());
        } else {
            selectedValues.remove(item.getValue());
        }
        // canSubmit is false only while no value is selected; any selection, including pre-checked
        // ones, makes it true.
        if(selectedValues!=null && selectedValues.size()<1){
            canSubmit.set(false);
        }else {
            canSubmit.set(true);
        }

    }


    /**
     * A non-empty cached config builds the list at once; otherwise the config is fetched and the
     * list is built when the fetch succeeds.
     */
    public void loadGroups() {
        List<CircleListDat> temp = Account.getCurrentAccount().getSelectCircleList();
        if (temp == null || temp.isEmpty()) {
            fetchGroupTags();
        } else {
            buildGroupList();
        }
    }

    public MutableLiveData<List<ItemHolder>> getGroups() {
        return groups;
    }

    public void onSaveClick(View view) {
        saveSelectedGroups();
    }

}

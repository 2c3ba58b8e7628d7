/*
 * Loads the teaching-video filter configuration and keeps three selections, equipment, level and
 * hot, as indices into option lists, with their display names in observable text. loadFilterConf
 * must succeed before any getter is used, because the option LiveData and the name arrays are
 * filled there. Level choices depend on equipment: only levels whose equipment bitmask shares a
 * bit with the selected equipment value are offered, so choosing new equipment rebuilds the level
 * names and resets the level index. Each popup changes one index, updates its text and posts
 * filterChanged, and getFilterParams turns the current selection into request parameters.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.version.TeachFilterConf;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.sharecomponent.selection.SelectedFieldHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechVideoViewModel extends BaseViewModel {
    public ObservableField<String> equipmentText = new ObservableField<>();
    public ObservableField<String> levelText = new ObservableField<>();
    public ObservableField<String> hotText = new ObservableField<>();
    /**
     * The most recently shown popup; each selection listener dismisses it before updating text.
     */
    private BasePopupView popupView = null;

    private Map<String, String> filterParams;
    /**
     * Equipment and hot names are built once while null and then cached. Level names are rebuilt
     * for each equipment choice.
     */
    private String[] equipmentNames;
    private String[] levelNames;
    private String[] hotNames;

    /**
     * Indices into the option lists; all three are reset to 0 on every successful config load.
     */
    private int equipmentIndex;
    private int levelIndex;
    private int hotIndex;

    private MutableLiveData<List<TeachFilterConf.FilterData>> equipmentOptions = new MutableLiveData<>();
    private MutableLiveData<List<TeachFilterConf.FilterData>> levelOptions = new MutableLiveData<>();
    private MutableLiveData<List<TeachFilterConf.FilterData>> hotOptions = new MutableLiveData<>();

    /**
     * Posted true after a selection in any of the three popups.
     */
    public MutableLiveData<Boolean> filterChanged = new MutableLiveData<>();
    /**
     * True after a load whose response had teach filter data, false for a missing filter section,
     * a failed response or a request error.
     */
    public MutableLiveData<Boolean> loadSucceeded = new MutableLiveData<>();

    public TechVideoViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Requires the equipment names to have been built, which happens in loadFilterConf.
     */
    public String getSelectedEquipmentName(){
        return equipmentNames[equipmentIndex];
    }

    /**
     * The option list stays null until loadFilterConf succeeds.
     */
    public String getSelectedEquipmentValue(){
        return equipmentOptions.getValue().get(equipmentIndex).getValue();
    }

    /**
     * The map is created once; each call writes the current selection into it.
     */
    public Map<String, String> getFilterParams(){
        if(filterParams == null){
            filterParams = new HashMap<>();
            filterParams.put("a", "1128");
        }
        // Values come from the current indices, so repeated calls overwrite the same three keys
        // with the latest selection.
        filterParams.put(getEquipmentKey(), getSelectedEquipmentValue());
        filterParams.put(getTeachLevelKey(), getSelectedLevelValue());
        filterParams.put(getHotKey(), getSelectedHotValue());

        return filterParams;
    }

    public String getHotKey(){
        return "hot";
    }

    public String getEquipmentKey(){
        return "equipment";
    }

    /** Collects the names of the levels whose equipment bitmask matches the selected equipment. */
    public String[] loadLevelNames(){
        // Both the equipment value and each level's equipment field are parsed as integers, so a
        // non-numeric string throws NumberFormatException.
        Integer selectedValue = Integer.parseInt(equipmentOptions.getValue().get(equipmentIndex).getValue());

        List<TeachFilterConf.FilterData> filterDataList = new ArrayList<>();
        for (TeachFilterConf.FilterData f : levelOptions.getValue()){
            // For example, selected value 2 (binary 10) keeps a level with equipment 3 (binary 11)
            // but drops one with 1 (binary 01).
            if((selectedValue & Integer.parseInt(f.getEquipment()))  > 0){
                filterDataList.add(f);
            }
        }

        // The array is replaced on every call, and an empty filtered list gives an empty array.
        levelNames = new String[filterDataList.size()];
        for(int i=0; i < filterDataList.size(); i ++){
            TeachFilterConf.FilterData d = filterDataList.get(i);
            levelNames[i] = d.getName();
        }

        return levelNames;
    }

    public String getTeachLevelKey(){
        return "teach_lv";
    }

    /**
     * Reads the names from the most recent loadLevelNames call.
     */
    public String getSelectedLevelName(){
        return levelNames[levelIndex];

    }

    /**
     * Recomputes the same filter as loadLevelNames, so levelIndex addresses the same filtered
     * order as levelNames.
     */
    public String getSelectedLevelValue(){
        Integer selectedValue = Integer.parseInt(equipmentOptions.getValue().get(equipmentIndex).getValue());

        List<TeachFilterConf.FilterData> filterDataList = new ArrayList<>();
        for (TeachFilterConf.FilterData f : levelOptions.getValue()){
            if((selectedValue & Integer.parseInt(f.getEquipment()))  > 0){
                filterDataList.add(f);
            }
        }
        return filterDataList.get(levelIndex).getValue();
    }


    public String[] getHotNames() {
        // Built only while null, so a later config load keeps the names from the first one.
        if(hotNames == null){
            hotNames = new String[hotOptions.getValue().size()];
            for(int i = 0; i < hotOptions.getValue().size(); i ++){
                TeachFilterConf.FilterData d = hotOptions.getValue().get(i);
                hotNames[i] = d.getName();
            }
        }

        return hotNames;
    }

    public String getSelectedHotName(){
        return hotNames[hotIndex];

    }

    public String getSelectedHotValue(){
        return hotOptions.getValue().get(hotIndex).getValue();
    }

    public void loadFilterConf() {
        RequestParams params = new RequestParams(getApplication());
        // This request returns version info whose teach filter section supplies the three option
        // lists.
        params.setHref("1086");

        addDisposable(ApiClient.getCommonApi().fetchVersionInfo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<VersionInfo>>() {
                    @Override
                    public void handleFailure(BaseResp<VersionInfo> result) {
                        super.handleFailure(result);
                        loadSucceeded.postValue(false);
                    }

                    @Override
                    public void onSuccess(BaseResp<VersionInfo> result) {
                        if (result.getDat() != null && result.getDat().getTeachFilter() != null) {
                            TeachFilterConf teachFilterConf = result.getDat().getTeachFilter();
                            // Indices are reset before the lists are replaced so that the names
                            // and text below are read from the first entry of each new list.
                            equipmentIndex = 0;
                            levelIndex = 0;
                            hotIndex = 0;
                            // setValue is used instead of postValue so the lists are readable
                            // immediately by the name-building calls below. This runs on the main
                            // thread because of observeOn.
                            equipmentOptions.setValue(teachFilterConf.getEquipment());
                            levelOptions.setValue(teachFilterConf.getTeachLevel());
                            hotOptions.setValue(teachFilterConf.getHot());
                            // Order matters: loadLevelNames reads equipmentIndex and levelOptions,
                            // and the text setters below index into the arrays built here.
                            getEquipmentNames();
                            loadLevelNames();
                            getHotNames();

                            equipmentText.set(getSelectedEquipmentName());
                            levelText.set(getSelectedLevelName());
                            hotText.set(getSelectedHotName());

                            // The selected hot name is shared through SelectedFieldHolder; the hot
                            // popup updates it again on each change.
                            SelectedFieldHolder.getInstance().setValue(hotText.get());
                            loadSucceeded.postValue(true);
                        }else{
                            loadSucceeded.postValue(false);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // Posted from the error consumer given to subscribe, the same outcome as a
                        // failed response.
                        loadSucceeded.postValue(false);
                    }
                }));
    }

    public void showEquipmentPopup(View view) {
        // Does nothing until the equipment names exist, that is before a successful config load.
        if (equipmentNames == null) {
            return;
        }

        ShareFilterPopupView contentView = new ShareFilterPopupView(view.getContext(), equipmentNames, new int[]{}, new int[]{});
        contentView.setCurrentSelected(equipmentIndex);
        contentView.setSelectedListener(index -> {
            // a new equipment resets the level selection
            equipmentIndex = index;
            levelIndex = 0;
            loadLevelNames();
            // The level text is taken from the rebuilt array so it matches the reset index.
            levelText.set(levelNames[levelIndex]);
            // popupView holds this popup, since it is assigned right after show.
            if (popupView != null) {
                popupView.dismiss();
            }

            equipmentText.set(equipmentNames[equipmentIndex]);
            filterChanged.postValue(true);
        });
        XPopup.Builder builder = new XPopup.Builder(view.getContext());
        builder.atView(view);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.hasShadowBg(true);
        // Vertical offset of 5 dp, converted to pixels for the current screen.
        builder.offsetY(CommonUtils.dp2px(getApplication().getApplicationContext(), 5));
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(contentView);

        contentView.show();
        // Stored so that the selection listener can dismiss it.
        popupView = contentView;
    }

    /**
     * Same popup setup as for equipment, but a level choice only changes the level index and text
     * and leaves the other filters alone.
     */
    public void showLevelPopup(View view) {
        if (levelNames == null) {
            return;
        }

        ShareFilterPopupView contentView = new ShareFilterPopupView(view.getContext(), levelNames, new int[]{}, new int[]{});
        contentView.setCurrentSelected(levelIndex);
        contentView.setSelectedListener(index -> {
            levelIndex = index;
            if (popupView != null) {
                popupView.dismiss();
            }
            levelText.set(levelNames[levelIndex]);
            filterChanged.postValue(true);
        });
        XPopup.Builder builder = new XPopup.Builder(view.getContext());
        builder.atView(view);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.hasShadowBg(true);
        builder.offsetY(CommonUtils.dp2px(getApplication().getApplicationContext(), 5));
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(contentView);

        contentView.show();
        popupView = contentView;
    }

    /**
     * Works like the other popups and also republishes the chosen hot name to SelectedFieldHolder.
     */
    public void showHotPopup(View view) {
        if (hotNames == null) {
            return;
        }


        ShareFilterPopupView contentView = new ShareFilterPopupView(view.getContext(), hotNames, new int[]{}, new int[]{});
        contentView.setCurrentSelected(hotIndex);
        contentView.setSelectedListener(index -> {
            hotIndex = index;
            if (popupView != null) {
                popupView.dismiss();
            }
            hotText.set(hotNames[index]);
            SelectedFieldHolder.getInstance().setValue(hotText.get());
            filterChanged.postValue(true);
        });
        XPopup.Builder builder = new XPopup.Builder(view.getContext());
        builder.atView(view);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.hasShadowBg(true);
        builder.offsetY(CommonUtils.dp2px(getApplication().getApplicationContext(), 5));
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(contentView);

        contentView.show();
        popupView = contentView;
    }

    public String[] getEquipmentNames() {
        // Must run only after equipmentOptions has a value. Like the hot names, the array is built
        // once while null.
        if (equipmentNames == null) {
            equipmentNames = new String[equipmentOptions.getValue().size()];
            for (int i = 0; i < equipmentOptions.getValue().size(); i++) {
                TeachFilterConf.FilterData d = equipmentOptions.getValue().get(i);
                equipmentNames[i] = d.getName();
            }
        }

        return equipmentNames;
    }
}

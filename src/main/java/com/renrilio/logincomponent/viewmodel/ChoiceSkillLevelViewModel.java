/*
 * Drives a skill-level picker backed by the current account's selected circles. loadSkillLevels
 * takes the level tags of the snowboard or skis circle, chosen by isSnowboardSelected, and turns
 * them into rows. It publishes them to skillLevelList, then calls selectLevel(0) so the first row
 * is checked and selectedLevel holds its value. onNextClick then either opens another level screen
 * for a second equipment kind, or joins previousLevel with selectedLevel and stores the result as
 * the user level. onConfirmClick ignores the picked row and stores a level built from the first
 * tag of each circle, according to the account's equipment code.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.circle.CircleListDat;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.model.SkillLevel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSkillLevelViewModel extends BaseViewModel {
    /**
     * Rows shown on screen; loadSkillLevels replaces the list with setValue, while selectLevel
     * edits the same list instance in place and posts it again.
     */
    private MutableLiveData<List<SkillLevelViewModel>> skillLevelList = new MutableLiveData<>();

    public ObservableField<Boolean> isSkillLevelVisible = new ObservableField<>(true);

    /**
     * Picks which circle loadSkillLevels reads: true takes the snowboard circle, false the skis
     * circle.
     */
    public ObservableField<Boolean> isSnowboardSelected = new ObservableField<>(true);

    /**
     * When true, onNextClick opens another level screen instead of saving, passing the current
     * choice along.
     */
    public ObservableField<Boolean> isMultiSkillMode = new ObservableField<>(false);

    /**
     * Type name of the row last checked through selectLevel; it stays empty until a non-empty list
     * has been loaded.
     */
    private String selectedLevel = "";

    /**
     * 前一个界面第一次选择的技能等级
     */
    private String previousLevel = "";

    public ChoiceSkillLevelViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Checks only the row at position and unchecks all the others, then records that row's type
     * name; position must be a valid index into the current list, and a null or empty list makes
     * this a no-op.
     */
    public void selectLevel(int position) {
        boolean isOkData = skillLevelList != null && skillLevelList.getValue() != null && skillLevelList.getValue().size() > 0;
        if (isOkData) {
            List<SkillLevelViewModel> list = skillLevelList.getValue();
            for (int i = 0; i < list.size(); i++) {
                boolean isChecked = i == position;
                list.get(i).setChecked(isChecked);
            }
            skillLevelList.postValue(list);
            selectedLevel = list.get(position).getTypeName();
        }
    }

    /**
     * 按所选装备拼接各装备的首个技能等级，双板等级以逗号接在后面
     */
    public String buildSelectedLevelText() {
        // Equipment code 1 reads only snowboard circles, 2 only skis circles, and 3 both; any
        // other code yields an empty string. For example, code 3 with first tags "A" (snowboard)
        // and "B" (skis) gives "A,B".
        StringBuffer sb = new StringBuffer();
        List<CircleListDat> circleResultList = Account.getCurrentAccount().getSelectCircleList();
        // No selected circles gives an empty string rather than an exception.
        if (circleResultList == null) {
            return sb.toString();
        }
        int kind = Account.getCurrentAccount().getEquipment();
        switch (kind) {
            case 1:
                for (CircleListDat dat : circleResultList) {
                    if (dat.isSnowboard()) {
                        List<CircleTagDat> list = dat.getLevel();
                        // A circle with a missing or empty level list, or an empty first tag
                        // value, adds nothing to the text.
                        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).getValue())) {
                            continue;
                        }
                        sb.append(list.get(0).getValue());
                    }
                }
                break;
            case 2:
                for (CircleListDat dat : circleResultList) {
                    if (dat.isSkis()) {
                        List<CircleTagDat> list = dat.getLevel();
                        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).getValue())) {
                            continue;
                        }
                        sb.append(list.get(0).getValue());
                    }
                }
                break;

            case 3:
                for (CircleListDat dat : circleResultList) {
                    if (dat.isSnowboard()) {
                        List<CircleTagDat> list = dat.getLevel();
                        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).getValue())) {
                            continue;
                        }
                        sb.append(list.get(0).getValue());
                    } else if (dat.isSkis()) {
                        List<CircleTagDat> list = dat.getLevel();
                        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).getValue())) {
                            continue;
                        }
                        // The comma is written before the skis value whether or not a snowboard
                        // value came first, so only-skis data gives ",B".
                        sb.append(",").append(list.get(0).getValue());
                    }
                }
                break;
        }
        return sb.toString();
    }

    /**
     * Level chosen on the earlier screen; onNextClick puts it in front of the new choice,
     * separated by a comma.
     */
    public void setPreviousLevel(String previousLevel) {
        this.previousLevel = previousLevel;
    }

    public MutableLiveData<List<SkillLevelViewModel>> getSkillLevelList() {
        return skillLevelList;
    }

    /**
     * Each matching circle overwrites list, so the last match wins. A null circle list or a null
     * level list returns without publishing anything, while no match publishes an empty list.
     */
    public void loadSkillLevels() {
        List<SkillLevelViewModel> skillLevelViewModels = new ArrayList<>();
        List<CircleListDat> circleResultList = Account.getCurrentAccount().getSelectCircleList();
        List<CircleTagDat> list = new ArrayList<>();
        if (circleResultList == null) {
            return;
        }
        for (CircleListDat dat : circleResultList) {
            if (isSnowboardSelected.get() && dat.isSnowboard()) {
                list = dat.getLevel();
            } else if (!isSnowboardSelected.get() && dat.isSkis()) {
                list = dat.getLevel();
            }
        }
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CircleTagDat dat = list.get(i);
            SkillLevel skillLevel = new SkillLevel(dat.getImg(), dat.getShowName(), dat.getDesc());
            skillLevel.setTypeName(dat.getValue());
            // The first row starts checked, which matches the selectLevel(0) call at the end; only
            // the last row gets setSelected(true).
            skillLevel.setChecked(i == 0);
            SkillLevelViewModel skillLevelViewModel = new SkillLevelViewModel(skillLevel);
            skillLevelViewModel.setSelected(i == list.size() - 1);
            skillLevelViewModels.add(skillLevelViewModel);
        }
        skillLevelList.setValue(skillLevelViewModels);
        // Syncs selectedLevel with the pre-checked first row; on an empty list this does nothing
        // and selectedLevel keeps its old value.
        selectLevel(0);
    }

    /**
     * In multi-skill mode this passes skillKinds 2 and the current choice to the level screen.
     * Otherwise it saves "previous,selected", for example "X" and "Y" give "X,Y", or just "Y" when
     * previous is empty, then opens the group screen.
     */
    public void onNextClick(View view) {
        if (isMultiSkillMode.get()) {
            ARouter.getInstance().build("/login/skilllevel")
                    .withInt("skillKinds", 2).withString("lastSelected", selectedLevel).navigation();
        } else {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(previousLevel)) {
                sb.append(previousLevel).append(",");
            }
            sb.append(selectedLevel);
            Account.getCurrentAccount().setUserLevel(sb.toString());
            ARouter.getInstance().build("/login/caregroup").navigation();
        }
    }

    /**
     * Saves the equipment-based level text and a fixed group name, and clears both update-success
     * flags before opening the main screen.
     */
    public void onConfirmClick(View view) {
        Account.getCurrentAccount().setUserLevel(buildSelectedLevelText());
        Account.getCurrentAccount().setUserSelectedGroup("SNOWPAL雪友");
        Account.getCurrentAccount().setUserLevelUpdateSuccess(false);
        Account.getCurrentAccount().setUserGroupUpdateSuccess(false);
        ARouter.getInstance().build("/app/main").navigation();
    }
}

/*
 * Lets the user pick snowboard, ski or both, swapping each option's image as it toggles. On
 * confirm it stores the choice on the current account and opens the skill-level route with it.
 * Snowboard starts selected, with its selected image.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.R;

public class ChoiceBoardKindsViewModel extends BaseViewModel {
    public final ObservableField<Boolean> snowboardSelected = new ObservableField<>(true);
    public final ObservableField<Boolean> skiSelected = new ObservableField<>(false);
    public final ObservableField<Integer> snowboardImage = new ObservableField<>(R.mipmap.login_start_snowboard3);
    public final ObservableField<Integer> skiImage = new ObservableField<>(R.mipmap.login_start_snowboard2);

    public ChoiceBoardKindsViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Encodes the two flags: both gives 3, snowboard only 1, ski only 2, and neither 0. The same
     * number goes to Account.setEquipment and to the "skillKinds" extra.
     */
    public void onConfirmClick(View view) {
        int type;
        if (snowboardSelected.get() && skiSelected.get()) {
            type = 3;
        } else if (snowboardSelected.get()) {
            type = 1;
        } else if (skiSelected.get()) {
            type = 2;
        } else {
            type = 0;
        }

        Account.getCurrentAccount().setEquipment(type);
        ARouter.getInstance().build("/login/skilllevel").withInt("skillKinds", type).navigation();
    }

    /**
     * Each toggle flips the flag and sets the matching image together, so image and selection stay
     * in step.
     */
    public void onSkiToggle(View view) {
        if (skiSelected.get()) {
            skiImage.set(R.mipmap.login_start_snowboard2);
            skiSelected.set(false);
        } else {
            skiImage.set(R.mipmap.login_start_snowboard4);
            skiSelected.set(true);
        }
    }

    public void onSnowboardToggle(View view) {
        if (snowboardSelected.get()) {
            snowboardImage.set(R.mipmap.login_start_snowboard1);
            snowboardSelected.set(false);
        } else {
            snowboardImage.set(R.mipmap.login_start_snowboard3);
            snowboardSelected.set(true);
        }

    }
}

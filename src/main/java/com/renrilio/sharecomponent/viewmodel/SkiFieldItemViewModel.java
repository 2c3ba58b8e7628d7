/*
 * Holds one ski field's name and icon for a list cell and, on tap, routes to the ski-field photo
 * screen with the name as its tag extra.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.PhotoSkiField;

public class SkiFieldItemViewModel extends BaseObservable {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> icon = new ObservableField<>();

    /**
     * The record must not be null; its values are copied once and not refreshed.
     */
    public SkiFieldItemViewModel(PhotoSkiField d) {
        this.name.set(d.getName());
        this.icon.set(d.getIcon());
    }

    public void openSkiFieldPhotos(View v) {
        // The tag is read from the observable at click time, so a later name.set changes what is
        // sent.
        ARouter.getInstance().build("/share/skifieldphotoactivity")
                .withString("tag", name.get())
                .navigation();
    }
}

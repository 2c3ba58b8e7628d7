/*
 * Supplies the crop screen with its list of aspect-ratio choices and turns a confirm click into a
 * LiveData event. loadAspectRatios must be called before observers of getAspectRatios receive
 * anything, since the constructor leaves that LiveData empty. cropEnabled is a data-binding flag
 * that starts false.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.model.CropAspectRatio;

import java.util.ArrayList;
import java.util.List;

public class PhotoCropViewModel extends BaseViewModel {

    public ObservableField<Boolean> cropEnabled;
    private MutableLiveData<List<CropAspectRatio>> aspectRatios;

    private MutableLiveData<Boolean> confirmEvent;

    public PhotoCropViewModel(Application application) {
        super(application, new DisposableHolder());
        cropEnabled = new ObservableField<>(false);
        confirmEvent = new MutableLiveData<>();
        aspectRatios = new MutableLiveData<>();
    }

    public void onConfirmClick(View view) {
        confirmEvent.postValue(true);
    }

    public MutableLiveData<List<CropAspectRatio>> getAspectRatios() {
        return aspectRatios;
    }

    public MutableLiveData<Boolean> getConfirmEvent() {
        return confirmEvent;
    }

    public void loadAspectRatios() {
        new ArrayList<>();
        List<CropAspectRatio> sources = new ArrayList<>();
        // The four fixed ratios pass their width and height as the last two arguments, matching
        // their labels (for example "16:9" gives 16, 9). The first and last entries take their
        // labels from string resources and carry 0,0 and -1,-1 instead.
        sources.add(new CropAspectRatio(getContext().getString(R.string.media_crop_orginal), R.mipmap.media_crop_orginal, 0, 0));
        sources.add(new CropAspectRatio("4:3", R.mipmap.media_crop_1, 4, 3));
        sources.add(new CropAspectRatio("16:9", R.mipmap.media_crop_2, 16, 9));
        sources.add(new CropAspectRatio("3:4", R.mipmap.media_crop_3, 3, 4));
        sources.add(new CropAspectRatio("1:1", R.mipmap.media_crop_4, 1, 1));
        sources.add(new CropAspectRatio(getContext().getString(R.string.media_crop_rorate), R.mipmap.media_crop_4, -1, -1));

        // Each call builds and posts a new list in the same order, so repeated calls replace the
        // observed list rather than adding to it.
        aspectRatios.postValue(sources);
    }
}

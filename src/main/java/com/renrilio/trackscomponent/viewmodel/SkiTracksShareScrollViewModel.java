/*
 * Holds LiveData for a share screen: share text, speed statistics, best speed and a share note.
 * Each getter creates its holder on the first call and returns that same instance afterwards, so
 * whoever posts a value and whoever observes it share one object. This class never sets any values
 * itself.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;

public class SkiTracksShareScrollViewModel extends BaseViewModel {

    /**
     * All four fields stay null until their getter is first called.
     */
    private MutableLiveData<String> shareText;
    private MutableLiveData<SkiSeasonBean.SpeedStatis> speedStatis;
    private MutableLiveData<SkiSeasonBean.BestSpeed> bestSpeed;
    private MutableLiveData<String> shareNote;

    public SkiTracksShareScrollViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * The null check and assignment are not synchronized, so two first calls at the same moment
     * could each create a separate holder.
     */
    public MutableLiveData<SkiSeasonBean.BestSpeed> getBestSpeedLiveData() {
        if (bestSpeed == null) {
            bestSpeed = new MutableLiveData<>();
        }
        return bestSpeed;
    }

    public MutableLiveData<String> getShareTextLiveData() {
        if (shareText == null) {
            shareText = new MutableLiveData<>();
        }
        return shareText;
    }

    public MutableLiveData<SkiSeasonBean.SpeedStatis> getSpeedStatisLiveData() {
        if (speedStatis == null) {
            speedStatis = new MutableLiveData<>();
        }
        return speedStatis;
    }

    public MutableLiveData<String> getShareNoteLiveData(){
        if (shareNote == null){
            shareNote = new MutableLiveData<>();
        }
        return shareNote;
    }
}

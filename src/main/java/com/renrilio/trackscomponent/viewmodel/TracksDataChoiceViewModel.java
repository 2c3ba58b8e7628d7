/*
 * Presents the item choices kept by the shared TracksSummaryBuilder singleton and tracks the
 * chosen one. loadChoices has the builder refresh items 1 to 9 and posts one
 * TracksSummaryItemViewModel per key. selectItem first clears the selected flag on every stored
 * item, then marks the requested key and publishes its data to selectedItem.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.widget.TracksSummaryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TracksDataChoiceViewModel extends BaseViewModel {
    public ObservableField<TracksSummaryItemData> selectedItem = new ObservableField<>();
    private androidx.lifecycle.MutableLiveData<List<TracksSummaryItemViewModel>> choiceItemsLive = new androidx.lifecycle.MutableLiveData<>();
    /**
     * A shared singleton, so selection flags set here persist in the builder beyond this view
     * model.
     */
    private TracksSummaryBuilder choiceManager;
    public TracksDataChoiceViewModel(Application application) {
        super(application, new DisposableHolder());
        choiceManager = TracksSummaryBuilder.getInstance();
    }

    /**
     * number is a key in the builder's SparseArray, not a list position; clearing every key first
     * leaves at most the chosen item selected.
     */
    public void selectItem(int number){
        SparseArray<TracksSummaryItemData> items = choiceManager.getItems();
        int count = items.size();
        for(int i = 0; i < count; i++){
            choiceManager.setItemSelected(items.keyAt(i), false);
        }
        choiceManager.setItemSelected(number, true);
        TracksSummaryItemData itemData = choiceManager.getItem(number);
        selectedItem.set(itemData);
    }


    public void loadChoices(){
        choiceManager.refreshData(1, 2, 3, 4, 5, 6, 7, 8, 9);
        SparseArray<TracksSummaryItemData> items = choiceManager.getItems();
        int count = items.size();
        List<TracksSummaryItemViewModel> list = new ArrayList<>();
        // SparseArray keys are kept sorted, so the posted list is in ascending key order, with
        // each item carrying its key.
        for(int i = 0; i < count; i++){
            TracksSummaryItemData data = items.get(items.keyAt(i));
            list.add(new TracksSummaryItemViewModel(items.keyAt(i), data));
        }
        choiceItemsLive.postValue(list);
    }

    public androidx.lifecycle.MutableLiveData<List<TracksSummaryItemViewModel>> getChoiceItemsLive() {
        return choiceItemsLive;
    }
}

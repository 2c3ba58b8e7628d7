/*
 * Backs a ski-track recording screen: the layout binds to the observable fields and calls the
 * click handlers, and the view observes the LiveData events. The start and pause handlers send an
 * explicit action intent to the recording service, set the shared status in SkiTracksManager, then
 * call updateSkiStatus so the status text matches. The four summary slots come from item codes
 * saved in preferences, which are looked up through the shared TracksSummaryBuilder. Construction
 * loads that builder before the slots, because loadSelectedItems reads from it.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.widget.TracksSummaryBuilder;

public class TracksRecordViewModel extends BaseViewModel {

    //高度
    public ObservableField<String> heightText = new ObservableField<>("");

    /**
     * Only onStopClicked sets this, and only to true, so stopping takes two taps: stop shows the
     * confirm, and onConfirmClicked posts confirmEvent.
     */
    public ObservableField<Boolean> stopConfirmVisible = new ObservableField<>(false);

    //正在滑雪中...
    public ObservableField<Boolean> isLocating = new ObservableField<>(false);

    /**
     * The four slots are filled by loadSelectedItems and read back as codes by the getXxxItemType
     * methods.
     */
    public ObservableField<TracksSummaryItemData> firstItem = new ObservableField<>();
    public ObservableField<TracksSummaryItemData> secondItem = new ObservableField<>();
    public ObservableField<TracksSummaryItemData> thirdItem = new ObservableField<>();
    public ObservableField<TracksSummaryItemData> fourthItem = new ObservableField<>();

    public ObservableField<String> gpsStatusText = new ObservableField<>("");
    public ObservableField<Boolean> gpsReady = new ObservableField<>(true);
    /**
     * Holds the last count passed to updateGpsStatus.
     */
    public ObservableField<Integer> gpsCount = new ObservableField<>(0);

    public ObservableField<String> skiStatusText = new ObservableField<>("");


    /**
     * Shared singleton, loaded in the constructor before loadSelectedItems calls getItem on it.
     */
    TracksSummaryBuilder tracksSummaryHelper ;
    /**
     * 事件
     */
    public MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmEvent = new MutableLiveData<>();
    /**
     * Carries one of the page codes 1001 to 1004 posted by the openPageCode methods.
     */
    private MutableLiveData<Integer> navigationEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> pausedEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> startEvent = new MutableLiveData<>();

    /**
     * Holds the first four saved item codes, and getSelectedItemTypes hands out this same array
     * rather than a copy.
     */
    private int[] selectedItemTypes = new int[4];

    private MutableLiveData<Boolean> backEvent = new MutableLiveData<>();

    public TracksRecordViewModel(Application application) {
        super(application, new DisposableHolder());
        tracksSummaryHelper = TracksSummaryBuilder.getInstance();
        // Must come before loadSelectedItems, which resolves codes through this helper.
        tracksSummaryHelper.load(getContext());
        loadSelectedItems();

        // Recording may already be running in SkiTracksManager, so the text is set from its
        // current status rather than assumed idle.
        updateSkiStatus();
    }

    public void onStopClicked(View view) {
        stopConfirmVisible.set(true);
    }

    public void onConfirmClicked(View view) {
        confirmEvent.postValue(true);
    }

    public void onPauseClicked(View view) {
        FileUtils.isSupported("TracksRecordViewModel pauseTracks start");
        // Stops location updates first, then records status 2, which updateSkiStatus shows as
        // paused.
        this.sendTrackingAction("com.renrilio.tracks.stoplocation");
        pausedEvent.postValue(true);
        SkiTracksManager.getInstance().setCurrentSkiTracksStatus(2);
        updateSkiStatus();
        FileUtils.isSupported("TracksRecordViewModel pauseTracks end");
    }

    public void onStartClicked(View view) {
        FileUtils.isSupported("TracksRecordViewModel startTracks start");
        startEvent.postValue(true);
        // the recording service reads the record status first and stops itself without it
        new TracksContentProvider().setRecordStatus(getContext(), true);
        // Sent only after the record status is stored, per the comment above.
        this.sendTrackingAction("com.renrilio.tracks.startlocation");
        pausedEvent.postValue(false);
        //开始的情况下, 设置为 skisStatus 为 是
        SkiTracksManager.getInstance().setCurrentSkiTracksStatus(1);
        // Status 1 is shown as skiing.
        updateSkiStatus();
        FileUtils.isSupported("TracksRecordViewModel startTracks end");
    }



    /**
     * Wraps the action in an intent, turns it into an explicit one through ExplicitIntentUtils,
     * and copies it into a new Intent. From API 26 (O) on, the service is started with
     * startForegroundService, which requires the service to call startForeground soon after.
     */
    private void sendTrackingAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent = new Intent(ExplicitIntentUtils.createExplicitIntent(getContext(), intent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    public void onHelpClicked(View view) {
        UrlConfig config = UrlConfig.getInstance(getContext());
        // The page URL is the configured host followed by a fixed path.
        String url =  config.getHostUrl() + "/upload_renrilio/u/h5/contrail_question/c_question.html";
        LinkRouter.getInstance().openWebView(url);

    }

    public void setLocating(boolean locating) {
        isLocating.set(locating);
    }

    public int[] getSelectedItemTypes() {
        return selectedItemTypes;
    }

    /**
     * Reads comma-separated codes under "tracks_items", falling back to 1,8,2,4 when fewer than
     * four are stored, then writes the list back and fills the four slots.
     */
    public void loadSelectedItems() {
        int defaultFirstItemCode = 1;
        int defaultSecondItemCode = 8;
        int defaultThirdItemCode = 2;
        int defaultFourthItemCode = 4;
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "tracks_perferences");
        String str = (String) preferenceHelper.get("tracks_items", "");
        String[] items = str.split(",");
        // A missing value gives the default "", which split turns into [""], of length 1, so the
        // defaults are used. "3,5" likewise falls back entirely to 1,8,2,4 rather than keeping 3
        // and 5.
        if (items == null || items.length < 4) {
            items = new String[]{String.valueOf(defaultFirstItemCode), String.valueOf(defaultSecondItemCode), String.valueOf(defaultThirdItemCode), String.valueOf(defaultFourthItemCode)};

        }
        StringBuilder sb = new StringBuilder();
        // Entries past the fourth are saved back but not kept in selectedItemTypes or shown.
        for (int i = 0; i < items.length; i++) {
            if (i < selectedItemTypes.length) {
                // A non-numeric entry makes parseInt throw NumberFormatException.
                selectedItemTypes[i] = Integer.parseInt(items[i]);
            }
            sb.append(items[i] + ",");
        }
        // Saves with a trailing comma, such as "1,8,2,4,". split drops trailing empty strings, so
        // the next read still yields four entries.
        preferenceHelper.put("tracks_items", sb.toString());
        firstItem.set(tracksSummaryHelper.getItem(Integer.parseInt(items[0])));
        secondItem.set(tracksSummaryHelper.getItem(Integer.parseInt(items[1])));
        thirdItem.set(tracksSummaryHelper.getItem(Integer.parseInt(items[2])));
        fourthItem.set(tracksSummaryHelper.getItem(Integer.parseInt(items[3])));
    }

    public void back(View view) {
       backEvent.postValue(true);
    }

    /**
     * Returns -1 for an empty slot, otherwise maps the item back to its code with getKeyOf.
     */
    public int getFirstItemType() {
        if (firstItem.get() != null) {
            return tracksSummaryHelper.getKeyOf(firstItem.get());
        }
        return -1;
    }


    public int getSecondItemType() {
        if (secondItem.get() != null) {
            return tracksSummaryHelper.getKeyOf(secondItem.get());
        }
        return -1;
    }

    public void setCurrentHeight(double currentHeight) {
        // Formats the height to one decimal place and inserts it into the string resource.
        heightText.set(getContext().getString(R.string.common_current_heigh, CommonUtils.formatDecimalOneDigit(currentHeight)));
    }

    public void setGpsReady(boolean ready) {
        gpsReady.set(ready);
    }

    /**
     * 收到GPS通知
     */
    public void updateGpsStatus(int gpsCount) {
        this.gpsCount.set(gpsCount);

        FileUtils.isSupported("收到GPS通知 gpsCount-->"+gpsCount);

        // A count of 0 or 1 (or below) shows has1, exactly 2 shows has2, and 3 or more shows has3.
        if (gpsCount <= 1) {
            gpsStatusText.set(getContext().getString(R.string.tracks_gps_has1));
        } else if (gpsCount <= 2) {
            gpsStatusText.set(getContext().getString(R.string.tracks_gps_has2));
        } else {
            gpsStatusText.set(getContext().getString(R.string.tracks_gps_has3));
        }
    }


    /**
     * finishEvent is public but is never posted in this class.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> getPausedEvent() {
        return pausedEvent;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    public androidx.lifecycle.MutableLiveData<Integer> getNavigationEvent() {
        return navigationEvent;
    }

    public int getThirdItemType() {
        if (thirdItem.get() != null) {
            return tracksSummaryHelper.getKeyOf(thirdItem.get());
        }
        return -1;
    }

    public int getFourthItemType() {
        if (fourthItem.get() != null) {
            return tracksSummaryHelper.getKeyOf(fourthItem.get());
        }
        return -1;
    }

    public void openPageCode1003(View view) {
        navigationEvent.postValue(1003);
    }

    public void openPageCode1002(View view) {
        navigationEvent.postValue(1002);
    }

    public void openPageCode1001(View view) {
        navigationEvent.postValue(1001);
    }

    public void openPageCode1004(View view) {
        navigationEvent.postValue(1004);
    }

    /**
     * Any status other than 1 or 2, including 0, shows the not-skiing text.
     */
    public void updateSkiStatus(){
        int skiStats =  SkiTracksManager.getInstance().getCurrentSkiTracksStatus();
        //1-是0-否2-暂停
        if (skiStats == 1){
            skiStatusText.set(getContext().getString(R.string.common_trakcs_skiing));
        } else if (skiStats == 2){
            skiStatusText.set(getContext().getString(R.string.common_trakcs_pause));
        } else {
            skiStatusText.set(getContext().getString(R.string.common_trakcs_unskiing));
        }

    }
}

/*
 * Receives location updates and lets a TrackRecorder decide which fixes to keep and build their
 * details. Each kept detail is stamped with account, session and app data and saved to the
 * database in batches of ten. setDelegates must run before updates arrive, since
 * locationChangeListener calls processor and voicePrompter without null checks. Both are dynamic
 * proxies that forward every call by reflection to the objects passed in. Each kept detail also
 * becomes SkiTracksManager's last detail, and a speed above 80 triggers the voice callback.
 */
package com.renrilio.trackscomponent.locationimp;

import android.location.Location;
import android.text.TextUtils;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.trackscomponent.listeners.LocationChangeListener;
import com.renrilio.trackscomponent.listeners.StringCallback;
import com.renrilio.trackscomponent.listeners.TrackRecorder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class SkiTracksRecorder implements LocationCallback {
    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    public static SkiTracksRecorder instance = new SkiTracksRecorder();
    /**
     * Details not yet written to the database; until ten have gathered they exist only in memory.
     */
    private List<SkiRecordDetailBean> pendingRecords = new ArrayList<>();
    TrackRecorder processor;
    StringCallback voicePrompter;
    private String deviceModel;
    private String osVersion;

    private SkiTracksRecorder() {
    }

    private void cacheRecord(SkiRecordDetailBean detail) {
        if (pendingRecords == null) {
            pendingRecords = new ArrayList<>();
        }
        pendingRecords.add(detail);
        // The manager's last detail is updated on every point, not only when a batch is written.
        SkiTracksManager.getInstance().setLastDetail(detail);

        // The batch is written exactly on the tenth record and then emptied, so the list never
        // holds more than ten.
        if (pendingRecords.size() == 10) {
            flushRecords();
            pendingRecords.clear();
        }
    }

    private SkiRecordDetailBean fillRecordDetails(SkiRecordDetailBean detail) {
        // Account.getCurrentAccount() is dereferenced directly, so an account must exist while
        // tracking.
        detail.setUid(Account.getCurrentAccount().getUserId());
        detail.setSkiId(SkiTracksManager.getInstance().getSkiId());
        // Ski type, sports type and run count are fixed at 0 on every detail.
        detail.setSkiType(0);
        detail.setSportsType(0);
        detail.setRunCount(0);
        detail.setRanchId((int) SkiTracksManager.getInstance().getFieldId());
        // The app version name and code are looked up once and then cached in deviceModel and
        // osVersion.
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = CommonUtils.getVersionName(BaseApplication.getAppContext());
        }
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = CommonUtils.getVersionCodeString(BaseApplication.getAppContext());
        }
        // With version name 2.1 and code 21, this stores android2.1,21.
        detail.setAppVersion("android" + deviceModel + "," + osVersion);
        return detail;
    }

    public static SkiTracksRecorder getInstance() {
        return instance;
    }

    private void flushRecords() {
        if (pendingRecords != null) {
            AppDataBaseHelper.getInstance().getSkiRecordDetailDao().insertSkiRecordDetailBeen(pendingRecords);
        }
    }

    public void setDelegates(final LocationController locationController, final TrackRecorder trackRecorder, final StringCallback voiceCallback) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                // Each proxy passes the call and its arguments unchanged to the captured delegate.
                return method.invoke(locationController, objects);
            }
        };
        LocationController locationProxy = (LocationController) Proxy.newProxyInstance(SkiTracksRecorder.class.getClassLoader(), new Class[]{LocationController.class}, handler);
        handler = new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                return method.invoke(trackRecorder, objects);
            }
        };
        processor = (TrackRecorder) Proxy.newProxyInstance(SkiTracksRecorder.class.getClassLoader(), new Class[]{TrackRecorder.class}, handler);
        handler = new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                return method.invoke(voiceCallback, objects);
            }
        };
        voicePrompter = (StringCallback) Proxy.newProxyInstance(SkiTracksRecorder.class.getClassLoader(), new Class[]{StringCallback.class}, handler);
    }

    public void removeListener(LocationChangeListener followingPeopleListener) {
        // Listener changes are dropped when setDelegates has not run yet.
        if (processor != null) {
            processor.removeLocationListener(followingPeopleListener);
        }
    }

    public void addListener(LocationChangeListener followingPeopleListener) {
        if (processor != null) {
            processor.addLocationListener(followingPeopleListener);
        }
    }


    @Override
    public void locationFailListener(int error) {
    }

    @Override
    public void gpsChangeListener(int errorCode) {
    }

    @Override
    public void locationChangeListener(Location location) {
        // Only fixes the recorder accepts become details; the rest are discarded.
        if (processor.shouldRecordPoint(location)) {
            SkiRecordDetailBean detail = processor.createRecordDetail(location);
            fillRecordDetails(detail);
            cacheRecord(detail);
            // The threshold is in the recorder's speed unit, which is km/h for
            // AltitudeTrackProcessor.
            if (detail.getSpeed() > 80) {
                voicePrompter.onResult("");
            }
        }
    }
}

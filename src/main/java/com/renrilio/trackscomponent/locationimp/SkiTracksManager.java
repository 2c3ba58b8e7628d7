/*
 * Holds the state of the current ski tracking session in one process-wide instance, which
 * getInstance creates lazily with double-checked locking. The state covers session and field ids,
 * run count, duration, distance, run summaries, the latest point detail, recording and pause
 * flags, and alarm and timer flags. writeToParcel and the Parcel constructor must keep the same
 * field order. The alarm, firstUse, stateTimeout and currentAltitude fields are not parcelled, so
 * an instance rebuilt from a Parcel has their defaults. reset clears session data and the saved
 * flag but not the recording, pause or alarm flags, while stopTracks clears only those flags.
 */
package com.renrilio.trackscomponent.locationimp;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.TracksConfig;

import java.util.ArrayList;
import java.util.List;

public class SkiTracksManager implements Parcelable {
    /**
     * Volatile so that a thread seeing a non-null reference in getInstance's double-checked
     * locking also sees a fully built object.
     */
    private static volatile SkiTracksManager instance = null;

    private double distance;
    private SkiFieldMessageBean field;
    private int runCount = 0;
    /**
     * Cached id; getFieldId refreshes it from field whenever field is set.
     */
    private long fieldId = 0;
    private long skiId = 0;
    private long duration = 0;
    private boolean recording;
    private boolean paused;
    /**
     * Null until the first addSummary, and null again after reset.
     */
    private List<SkiRecordSummaryBean> summaries;
    private SkiRecordDetailBean lastDetail;
    private boolean saved;
    private TracksConfig config;
    /**
     * An SOS alarm of the current user is active.
     */
    private boolean sosStatus;
    /**
     * The server has taken the current SOS alarm.
     */
    private boolean emergencySent;
    /**
     * The spoken run summary has not been given yet in this process.
     */
    private boolean firstUse = true;
    /**
     * The movement state has not changed for more than five minutes.
     */
    private boolean stateTimeout;
    private double currentAltitude;

    private SkiTracksManager() {
    }

    public static SkiTracksManager getInstance() {
        if (instance == null) {
            synchronized (SkiTracksManager.class) {
                if (instance == null) {
                    instance = new SkiTracksManager();
                }
            }
        }
        return instance;
    }

    public void setSkiId(long skiId) {
        this.skiId = skiId;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setLastDetail(SkiRecordDetailBean lastDetail) {
        this.lastDetail = lastDetail;
    }

    public void addSummary(SkiRecordSummaryBean summary) {
        if (summaries == null) {
            summaries = new ArrayList<>();
        }
        summaries.add(summary);
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setConfig(TracksConfig config) {
        this.config = config;
    }

    public double getDistance() {
        return distance;
    }

    public SkiFieldMessageBean getField() {
        return field;
    }

    /**
     * The field's id wins when a field is set; with no field, the last cached id is returned,
     * which is 0 after reset.
     */
    public long getFieldId() {
        if (field != null) {
            fieldId = field.getId();
        }
        return fieldId;
    }

    public long getSkiId() {
        return skiId;
    }

    public int getRunCount() {
        return runCount;
    }

    public SkiRecordDetailBean getLastDetail() {
        return lastDetail;
    }

    public SkiRecordSummaryBean getLastSummary() {
        // Returns null when there are no summaries, whether the list is null or empty.
        if (summaries != null && summaries.size() > 0) {
            return summaries.get(summaries.size() - 1);
        }
        return null;
    }

    public String getFormattedDuration() {
        return CommonUtils.formatDuration(duration);
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * 0 not recording, 1 recording, 2 paused.
     */
    public int getCurrentSkiTracksStatus() {
        if (!recording) {
            return 0;
        }
        return paused ? 2 : 1;
    }

    public void setCurrentSkiTracksStatus(int status) {
        // Inverse of getCurrentSkiTracksStatus: 1 and 2 mean recording, and 2 also means paused; 0
        // or any other value stops recording and clears the pause.
        recording = status == 1 || status == 2;
        paused = status == 2;
    }

    /**
     * Ends the session: recording, pause and alarm flags are cleared; the stored points stay.
     */
    public void stopTracks() {
        recording = false;
        paused = false;
        sosStatus = false;
        emergencySent = false;
    }

    /**
     * The session's points are stored under the skiId, which is the start time of the session.
     */
    public long getStartCollectTime() {
        return skiId;
    }

    public boolean isSosStatus() {
        return sosStatus;
    }

    public void setSosStatus(boolean sosStatus) {
        this.sosStatus = sosStatus;
        // Ending an alarm also clears the server flag, so the next alarm shares the phone number
        // again until the server takes it.
        if (!sosStatus) {
            emergencySent = false;
        }
    }

    public void setEmergencySent(boolean emergencySent) {
        this.emergencySent = emergencySent;
    }

    /**
     * The phone number goes with the position only while an alarm is on and the server has not
     * taken it yet, so rescuers can call.
     */
    public boolean isSharePhone() {
        return sosStatus && !emergencySent;
    }

    public boolean isFirstUse() {
        return firstUse;
    }

    public void setFirstUse(boolean firstUse) {
        this.firstUse = firstUse;
    }

    public void setStateTimeout(boolean stateTimeout) {
        this.stateTimeout = stateTimeout;
    }

    /**
     * The state timer keeps running until it has timed out once; it then starts again.
     */
    public boolean isStateTimerEnabled() {
        return !stateTimeout;
    }

    public void setCurrentAltitude(double currentAltitude) {
        this.currentAltitude = currentAltitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the reads in the Parcel constructor one for one; a new
        // field has to be added at the same place in both.
        dest.writeParcelable(this.field, flags);
        dest.writeInt(this.runCount);
        dest.writeLong(this.fieldId);
        dest.writeLong(this.skiId);
        dest.writeLong(this.duration);
        dest.writeDouble(this.distance);
        dest.writeByte(this.recording ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paused ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.summaries);
        dest.writeParcelable(this.lastDetail, flags);
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.config, flags);
    }

    /**
     * config, the recording and pause flags, the alarm flags, firstUse and stateTimeout all
     * survive reset.
     */
    public void reset() {
        runCount = 0;
        fieldId = 0;
        skiId = 0;
        field = null;
        duration = 0;
        distance = 0;
        summaries = null;
        lastDetail = null;
        saved = false;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setField(SkiFieldMessageBean field) {
        this.field = field;
    }

    protected SkiTracksManager(Parcel in) {
        this.runCount = 0;
        this.fieldId = 0;
        this.skiId = 0;
        this.duration = 0;
        // The class loaders let the nested Parcelable beans be found when reading.
        this.field = in.readParcelable(SkiFieldMessageBean.class.getClassLoader());
        this.runCount = in.readInt();
        this.fieldId = in.readLong();
        this.skiId = in.readLong();
        this.duration = in.readLong();
        this.distance = in.readDouble();
        this.recording = in.readByte() != 0;
        this.paused = in.readByte() != 0;
        // A null summaries list written by writeTypedList comes back as null.
        this.summaries = in.createTypedArrayList(SkiRecordSummaryBean.CREATOR);
        this.lastDetail = in.readParcelable(SkiRecordDetailBean.class.getClassLoader());
        this.saved = in.readByte() != 0;
        this.config = in.readParcelable(TracksConfig.class.getClassLoader());
    }

    public static final Creator<SkiTracksManager> CREATOR = new Creator<SkiTracksManager>() {
        @Override
        public SkiTracksManager createFromParcel(Parcel source) {
            // Builds a separate instance, not the one returned by getInstance.
            return new SkiTracksManager(source);
        }

        @Override
        public SkiTracksManager[] newArray(int size) {
            return new SkiTracksManager[size];
        }
    };
}

/*
 * Bundles a user, a summary, a dateline of SkiDate entries, per-day SkiRecordSummaryBean records
 * and a string-to-string playDay map, and carries them across a Parcel. Each part is written with
 * the Parcel method that suits its type. The Parcel constructor reads them back in the same
 * five-step order: dateline, summary, everyDay, playDay, abloutUser.
 */
package com.renrilio.goskibase.basebean.skitracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.UserHomeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkiTracksHistory implements Parcelable {

    private UserHomeData abloutUser;
    private SkiDataUserSummary summary;
    private List<SkiDate> dateline;
    private List<SkiRecordSummaryBean> everyDay;
    private Map<String, String> playDay;

    public UserHomeData getAbloutUser() {
        return abloutUser;
    }

    public List<SkiDate> getDateline() {
        return dateline;
    }

    public List<SkiRecordSummaryBean> getEveryDay() {
        return everyDay;
    }

    public Map<String, String> getPlayDay() {
        return playDay;
    }

    public SkiDataUserSummary getSummary() {
        return summary;
    }

    public void setAbloutUser(UserHomeData abloutUser) {
        this.abloutUser = abloutUser;
    }

    public void setDateline(List<SkiDate> dateline) {
        this.dateline = dateline;
    }

    public void setEveryDay(List<SkiRecordSummaryBean> everyDay) {
        this.everyDay = everyDay;
    }

    public void setPlayDay(Map<String, String> playDay) {
        this.playDay = playDay;
    }

    public void setSummary(SkiDataUserSummary summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.dateline);
        dest.writeParcelable(this.summary, flags);
        dest.writeTypedList(this.everyDay);

        // playDay must be non-null here because its size is written first. The map goes out as
        // that count followed by alternating keys and values; for example, two entries give 2, k1,
        // v1, k2, v2.
        dest.writeInt(playDay.size());
        for (Map.Entry<String, String> entry : playDay.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeParcelable(this.abloutUser, flags);
    }

    public SkiTracksHistory() {
    }

    protected SkiTracksHistory(Parcel in) {

        // readList adds into an existing list, so a fresh ArrayList is created before reading.
        this.dateline = new ArrayList<SkiDate>();
        in.readList(this.dateline, SkiDate.class.getClassLoader());

        this.summary = in.readParcelable(SkiDataUserSummary.class.getClassLoader());
        // Pairs with writeTypedList and rebuilds each element through
        // SkiRecordSummaryBean.CREATOR.
        this.everyDay = in.createTypedArrayList(SkiRecordSummaryBean.CREATOR);

        int size = in.readInt();
        // Rebuilt as a HashMap sized to the count, so entry order after unparceling follows
        // hashing, not the order the entries were written.
        playDay = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            playDay.put(key, value);
        }

        this.abloutUser = in.readParcelable(UserHomeData.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<SkiTracksHistory> CREATOR = new Creator<SkiTracksHistory>() {
        @Override
        public SkiTracksHistory createFromParcel(Parcel source) {
            return new SkiTracksHistory(source);
        }

        @Override
        public SkiTracksHistory[] newArray(int size) {
            return new SkiTracksHistory[size];
        }
    };
}

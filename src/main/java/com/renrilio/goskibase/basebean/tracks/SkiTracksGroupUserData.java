/*
 * Holds a group-tracking response that Gson maps from JSON: a tracking config and three
 * TracksSynData lists, for photographers, group members and nearby users. It also carries a group
 * status with the group id, a GPS flag and a show type. Getters hand back the stored references
 * directly. Only the near-user list, the photo-user list and the group status can be replaced
 * afterwards.
 */
package com.renrilio.goskibase.basebean.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 团队  分组及 队员信息bean
 */
public class SkiTracksGroupUserData {
    @SerializedName("get_config")
    private TracksConfig tracksConfig;
    @Expose
    @SerializedName("get_photoers")
    List<TracksSynData> getPhotoUsers;
    @Expose
    @SerializedName("get_group")
    List<TracksSynData> getUsers;
    @Expose
    @SerializedName("gps_up")
    GroupStatusInfo groupStatusInfo;
    /**
     * Read from gps_up1, a key separate from the gps_up object above; a missing key leaves false.
     */
    @Expose
    @SerializedName("gps_up1")
    boolean gpsUp;
    @Expose
    @SerializedName("get_nearusrs")
    List<TracksSynData> getNearUsers;
    @Expose
    @SerializedName("show_type")
    String showType;

    public List<TracksSynData> getGetNearUsers() {
        return getNearUsers;
    }

    public List<TracksSynData> getGetPhotoUsers() {
        return getPhotoUsers;
    }

    public List<TracksSynData> getGetUsers() {
        return getUsers;
    }

    public GroupStatusInfo getGroupStatusInfo() {
        return groupStatusInfo;
    }

    public String getShowType() {
        return showType;
    }

    public TracksConfig getTracksConfig() {
        return tracksConfig;
    }

    public boolean isGpsUp() {
        return gpsUp;
    }


    public void setGetNearUsers(List<TracksSynData> getNearUsers) {
        this.getNearUsers = getNearUsers;
    }

    public void setGetPhotoUsers(List<TracksSynData> getPhotoUsers) {
        this.getPhotoUsers = getPhotoUsers;
    }

    public void setGroupStatusInfo(GroupStatusInfo groupStatusInfo) {
        this.groupStatusInfo = groupStatusInfo;
    }

    public static class GroupStatusInfo {
        /**
         * A missing groupid key leaves the default 0.
         */
        @SerializedName("groupid")
        @Expose
        private int groupId;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }
    }
}

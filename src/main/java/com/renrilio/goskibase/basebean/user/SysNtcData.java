/*
 * Holds one system notification item and lets it pass between Android components as a Parcelable.
 * The public no-arg constructor leaves every field at its default, and CREATOR rebuilds instances
 * through the Parcel constructor. That constructor reads fields in exactly the order writeToParcel
 * writes them. Read-only getters expose a subset of the fields, and isNew turns the stored int
 * flag into a boolean.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class SysNtcData implements Parcelable {
    /**
     * These constants are meant to be compared with getType(); no constant uses the value 4.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TOPIC  = 1;
    public static final int TYPE_TAG = 2 ;
    public static final int TYPE_NEWUSER = 3;
    public static final int TYPE_SHARE = 5 ;
    int sid;
    private long uid;
    private int n_type;
    private String n_title;
    private String n_title2;

    private String content_id;

    private String message;
    int        status;

    private int    isNew; //是否是新信息，1=是新信息
    private String create_date;
    String createDate;

    private String toPic;
    private int    shr_type;

    private String avatar;
    private String username;
    private String url;


    public SysNtcData() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContentId() {
        return content_id;
    }

    public String getDate() {
        return create_date;
    }

    public String getMessage() {
        return message;
    }

    public String getPic() {
        return toPic;
    }

    /**
     * Converts the numeric uid to decimal text, so an unset uid yields "0" rather than null.
     */
    public String getSendUid() {
        return String.valueOf(uid);
    }

    public String getTitle() {
        return n_title;
    }
    public String getTitle2 (){
        return n_title2;
    }
    public int getType() {
        return n_type;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Only the exact value 1 counts as new; 0, any other number and an unset field all give false.
     */
    public boolean isNew() {
        return isNew == 1;
    }


    public static final Creator<SysNtcData> CREATOR = new Creator<SysNtcData>() {
        @Override
        public SysNtcData createFromParcel(Parcel in) {
            return new SysNtcData(in);
        }

        @Override
        public SysNtcData[] newArray(int size) {
            return new SysNtcData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this write order must match the read order in
        // SysNtcData(Parcel) field for field and type for type. A field added in only one place
        // shifts every later read.
        dest.writeInt(sid);
        dest.writeLong(uid);
        dest.writeInt(n_type);
        dest.writeString(n_title);
        dest.writeString(n_title2);
        dest.writeString(content_id);
        dest.writeString(message);
        dest.writeInt(status);
        dest.writeInt(isNew);
        dest.writeString(create_date);
        dest.writeString(createDate);
        dest.writeString(toPic);
        dest.writeInt(shr_type);
        dest.writeString(avatar);
        dest.writeString(username);
        dest.writeString(url);
    }

    /**
     * Reads back in the exact order writeToParcel used; readString returns null where null was
     * written, so null strings survive the round trip.
     */
    protected SysNtcData(Parcel in) {
        sid = in.readInt();
        uid = in.readLong();
        n_type = in.readInt();
        n_title = in.readString();
        n_title2 = in.readString();
        content_id = in.readString();
        message = in.readString();
        status = in.readInt();
        isNew = in.readInt();
        create_date = in.readString();
        createDate = in.readString();
        toPic = in.readString();
        shr_type = in.readInt();
        avatar = in.readString();
        username = in.readString();
        url = in.readString();
    }
}

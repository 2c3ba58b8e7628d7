/*
 * Bundles a SkiResortDat, a rescue phone string and a map string that Gson reads from the JSON key
 * "3dmap", a key that cannot be a Java field name. The class can travel as Serializable or as
 * Parcelable. In the parcel, skiresort is embedded through Java serialization, and readFromParcel
 * and the parcel constructor read the three values in the order writeToParcel writes them.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AggregateGroup implements Serializable, Parcelable {

    public static final Creator<AggregateGroup> CREATOR = new Creator<AggregateGroup>() {
        @Override
        public AggregateGroup createFromParcel(Parcel in) {
            return new AggregateGroup(in);
        }

        @Override
        public AggregateGroup[] newArray(int size) {
            return new AggregateGroup[size];
        }
    };

    private SkiResortDat skiresort;
    private String rescuePhone;

    @Expose
    @SerializedName("3dmap")
    private String map;

    public String getMap() {
        return map;
    }

    public String getRescuePhone() {
        return rescuePhone;
    }

    public SkiResortDat getSkiresort() {
        return skiresort;
    }


    public void readFromParcel(Parcel reply) {
        // Refills an existing instance instead of creating one. The cast throws ClassCastException
        // if the parcel holds some other serialized object at this position.
        skiresort = (SkiResortDat) reply.readSerializable();
        rescuePhone = reply.readString();
        map = reply.readString();
    }

    public void setSkiresort(SkiResortDat skiresort) {
        this.skiresort = skiresort;
    }

    public AggregateGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeSerializable takes a Serializable, so this line compiles only while
        // SkiResortDat implements Serializable.
        dest.writeSerializable(this.skiresort);
        dest.writeString(this.rescuePhone);
        dest.writeString(this.map);
    }

    protected AggregateGroup(Parcel in) {
        this.skiresort = (SkiResortDat) in.readSerializable();
        this.rescuePhone = in.readString();
        this.map = in.readString();
    }
}

/*
 * Carries a rating entry as three strings, a name, a key and a value, that can be passed through a
 * Parcel. The parcel constructor reads the fields in the same order that writeToParcel writes
 * them, so both must change together.
 */
package com.renrilio.goskibase.basebean.ratingbar

import android.os.Parcel
import android.os.Parcelable

data class RatingBarData(var name:String,var key:String,var value: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingBarData> {
        override fun createFromParcel(parcel: Parcel): RatingBarData {
            return RatingBarData(parcel)
        }

        override fun newArray(size: Int): Array<RatingBarData?> {
            return arrayOfNulls(size)
        }
    }


}

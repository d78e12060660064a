// Stands in for the stories SDK's first-time hint style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels just text as one string; a null read becomes empty.
 */
data class BlazeFirstTimeSlideInstructionStyle(val text: String = "") : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlazeFirstTimeSlideInstructionStyle> {
            override fun createFromParcel(source: Parcel) = BlazeFirstTimeSlideInstructionStyle(source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<BlazeFirstTimeSlideInstructionStyle>(size)
        }
    }
}

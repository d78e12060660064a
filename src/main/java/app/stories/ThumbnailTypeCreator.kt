/*
 * Recreates ThumbnailType enum values from parcels by their stored constant name.
 */
package app.stories

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ThumbnailType

class ThumbnailTypeCreator : Parcelable.Creator<ThumbnailType> {
    override fun createFromParcel(parcel: Parcel): ThumbnailType =
        ThumbnailType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<ThumbnailType?> = arrayOfNulls(size)
}

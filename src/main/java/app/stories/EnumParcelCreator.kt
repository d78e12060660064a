/*
 * Rebuilds a ParcelableEnumType from its constant name read as a string; a null string or an
 * unknown name throws.
 */
package app.stories

import android.os.Parcel
import android.os.Parcelable

private class EnumParcelCreator : Parcelable.Creator<ParcelableEnumType?> {
    override fun createFromParcel(parcel: Parcel): ParcelableEnumType? {
        return ParcelableEnumType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ParcelableEnumType?> {
        return arrayOfNulls(size)
    }
}

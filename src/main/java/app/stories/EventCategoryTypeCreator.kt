/*
 * Rebuilds an EventCategoryType from a parcel that holds the constant's name. A null string or an
 * unknown name throws instead of giving a default.
 */
package app.stories

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType

class EventCategoryTypeCreator : Parcelable.Creator<EventCategoryType> {
  override fun createFromParcel(source: Parcel): EventCategoryType =
    EventCategoryType.valueOf(
    source.readString()!!
  )

  override fun newArray(size: Int): Array<EventCategoryType?> = arrayOfNulls(size)
}

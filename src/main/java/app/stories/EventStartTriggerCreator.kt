/*
 * Rebuilds an EventStartTrigger from a parcel that holds the constant's name. A null string or an
 * unknown name throws instead of giving a default.
 */
package app.stories

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger

class EventStartTriggerCreator : Parcelable.Creator<EventStartTrigger> {
  override fun createFromParcel(source: Parcel): EventStartTrigger =
    EventStartTrigger.valueOf(
    source.readString()!!
  )

  override fun newArray(size: Int): Array<EventStartTrigger?> = arrayOfNulls(size)
}

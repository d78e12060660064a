// Stands in for the stories SDK's report of player events to the app (the SDK is not served
// here): events are kept in order, each with the type and id of the player it came from.
package app.stories

import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

object MomentsPlayerTracker {
    data class TrackedEvent(val blazePlayerType: BlazePlayerType, val momentsPlayerId: String, val event: BlazePlayerEvent)

    val events: MutableList<TrackedEvent> = mutableListOf()

    fun trackPlayerEvent(blazePlayerType: BlazePlayerType, momentsPlayerId: String, event: BlazePlayerEvent) {
        synchronized(events) { events.add(TrackedEvent(blazePlayerType, momentsPlayerId, event)) }
    }
}

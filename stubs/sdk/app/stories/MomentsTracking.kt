// Stands in for the stories SDK's analytics and session tracking (the SDK is not served here):
// with no stories server, events are kept in memory in the order they were tracked, and a session
// is recorded by the lifecycle owner's current state when it starts.
package app.stories

import androidx.lifecycle.LifecycleOwner
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent

object MomentsTracking {
    val events: MutableList<AnalyticsEvent> = mutableListOf()
    val sessions: MutableList<String> = mutableListOf()
}

fun trackAnalyticsEvent(event: AnalyticsEvent) {
    synchronized(MomentsTracking.events) { MomentsTracking.events.add(event) }
}

fun startSessionTracking(owner: LifecycleOwner) {
    synchronized(MomentsTracking.sessions) { MomentsTracking.sessions.add(owner.lifecycle.currentState.name) }
}

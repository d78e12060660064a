/*
 * Wraps sending the given track events with the SDK API key into a suspend block.
 */
package app.stories

import com.ixsafen.blazesdk.shared.BlazeSDK

internal fun sendTrackEventsBlock(events: List<TrackEventRequest>) = suspend {
    AnalyticsHolder.analyticsApi?.sendTrackEvents(
        apiKey = BlazeSDK.apiKey,
        events = events,
    )
}

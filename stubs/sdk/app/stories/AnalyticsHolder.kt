// Stands in for the stories SDK's holder of its analytics service client (the SDK is not served
// here): with no stories server, no client is set, so nothing is sent.
package app.stories

object AnalyticsHolder {
    /** The SDK's analytics service. */
    interface AnalyticsApi {
        suspend fun sendTrackEvents(apiKey: String, events: List<TrackEventRequest>)
    }

    var analyticsApi: AnalyticsApi? = null
}

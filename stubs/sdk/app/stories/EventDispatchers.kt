// Stands in for the stories SDK's hand-over of analytics events (the SDK is not served here): a
// stored event is passed on to the SDK's event tracking.
package app.stories

import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent

object EventDispatchers {
    fun setEventPersistenceKV(event: AnalyticsEvent) = trackAnalyticsEvent(event)
}

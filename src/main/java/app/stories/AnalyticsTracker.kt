/*
 * Anonymises and stores an analytics event, then forwards it on the main thread. When
 * BlazeSDK.doNotTrack is set, the user ids are replaced and the JSON is written to the
 * do-not-track table instead of the track table.
 */
package app.stories

import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnalyticsTracker {

    suspend fun trackEvent(analyticsEvent: AnalyticsEvent) {
        if (BlazeSDK.doNotTrack) {
            analyticsEvent.user.external_user_id = null
            analyticsEvent.user.generated_user_id = "do_not_track"
        }

        // A null JSON string or a null database instance skips only the insert; the main-thread
        // hand-off below still runs.
        analyticsEvent.asJsonString?.let { jsonString ->
            if (BlazeSDK.doNotTrack) {
                val local = AnalyticsDoNotTrackLocal(0L, jsonString, "", "")
                BlazeDatabase.instance()?.analyticsDoNotTrackDao?.insert(local)
            } else {
                val local = AnalyticsTrackLocal(0L, jsonString, "", "")
                BlazeDatabase.instance()?.analyticsTrackDao?.insert(local)
            }
        }

        withContext(Dispatchers.Main) {
            EventDispatchers.setEventPersistenceKV(analyticsEvent)
        }
    }

}

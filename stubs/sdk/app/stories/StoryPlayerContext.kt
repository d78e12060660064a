// Stands in for the stories SDK's story player state (the SDK is not served here): the items the
// player shows and the one on screen, its playback progress and mute state, where it was opened
// from, and the hand-over of its analytics events to the SDK's event tracking.
package app.stories

import androidx.lifecycle.ViewModel
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

open class StoryPlayerContext : ViewModel() {
    /** One item of the player: a story's page or an ad. */
    data class PlayerItem(val page: BasePage)

    /** The items the player shows, in order. */
    data class PlayerItems(val items: List<PlayerItem>)

    /** The id of this player's session, sent with each of its events. */
    val sessionId: String = UUID.randomUUID().toString()

    /** Whether the sound is off; null before the player set it. */
    val muteState = MutableStateFlow<Boolean?>(null)

    var startTrigger: EventStartTrigger? = null
    var widgetType: WidgetType? = null
    var referringId: String? = null
    var entryId: String? = null

    var items: PlayerItems? = null
    var currentIndex: Int = -1

    /** The shown item's length and how far it has played, in percent. */
    var currentDurationMs: Long = 0
    var currentProgressPercent: Int = 0

    val adTracker = AdTracker()

    fun storyItems(): PlayerItems? = items

    fun currentItem(): PlayerItem? = items?.items?.getOrNull(currentIndex)

    fun durationMs(): Long = currentDurationMs

    fun progressPercent(): Int = currentProgressPercent

    fun playerId(): String = sessionId

    /** Where the player was opened from: the widget's type, or the entry point's id. */
    fun referringSource(): String? = widgetType?.value ?: entryId

    fun sendEvent(event: AnalyticsEvent) = trackAnalyticsEvent(event)
}

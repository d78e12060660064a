package app.mapper3

import app.domain.match.MatchEvent
import timelinetypes.TimelineEventType

/**
 * The period of the timeline that [this] event falls in, from its period type: first half, second
 * half, extra time, shoot-out or after the match; null for any other period.
 */
fun MatchEvent.toMatchPeriod(): TimelineEventType? = when (period.type) {
    "FirstHalf" -> TimelineEventType.FIRST_HALF
    "SecondHalf" -> TimelineEventType.SECOND_HALF
    "ExtraFirstHalf", "ExtraSecondHalf" -> TimelineEventType.EXTRA_TIME
    "ShootOut" -> TimelineEventType.SHOOTOUT
    "FullTime" -> TimelineEventType.POST_MATCH
    else -> null
}

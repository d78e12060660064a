/*
 * Carries the display values for one timeline row as plain strings. Home and away shields default
 * when omitted, while the event variant and period may be null. The side and first or last
 * position flags are always supplied.
 */
package app.timeline2

import timelinetypes.TimelineEventType

data class EventData(
    val eventVariant: TimelineEventType?,
    val time: String,
    val primaryText: String,
    val secondaryText: String,
    val homeScore: String,
    val awayScore: String,
    val homeShield: String = "",
    val awayShield: String = "",
    val isHomeTeam: Boolean,
    val isFirstEvent: Boolean,
    val isLastEvent: Boolean,
    val period: TimelineEventType?,

)

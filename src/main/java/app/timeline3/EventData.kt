/*
 * Carries the display values for one match timeline event: its time, two text lines, running
 * score, owning side, whether it is first or last in its list, its period and both penalty
 * shootout tallies.
 */
package app.timeline3

import timelinetypes.TimelineEventType

internal data class EventData(
    val eventVariant: TimelineEventType?,
    val time: String,
    val primaryText: String,
    val secondaryText: String,
    val homeScore: String,
    val awayScore: String,
    val isHomeTeam: Boolean,
    val isFirstEvent: Boolean,
    val isLastEvent: Boolean,
    val period: TimelineEventType?,
    val homePenaltyShootoutScore: Int,
    val awayPenaltyShootoutScore: Int,
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore them.
     */
    val homeShield = ""
    val awayShield = ""
}

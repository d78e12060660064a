/*
 * Draws one entry of a match timeline from a flat set of parameters whose meaning depends on the
 * event type. TimelineEvents switches on that type. Scoring types draw a scoreEvent banner
 * followed by a ScoreRow. Cards and substitutions draw a SanctionOrSubstitutionRow. Period markers
 * draw a single MatchState. Both row composables place a MatchEvent on the start or end side of a
 * central Timeline marker, depending on whether the home side is involved, and isLast turns that
 * marker into the closing BOTTOM segment.
 */
package timeline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme as Theme
import timelinetypes.TimelineEventType
import timelinetypes.TimelineEventType.FIRST_HALF_START_PERIOD
import timelinetypes.TimelineEventType.OWN_GOAL
import timelinetypes.TimelineEventType.PENALTY_SHOOT_OUT_GOAL
import timelinetypes.TimelineEventType.PENALTY_SHOOT_OUT_MISSED
import timelinetypes.TimelineEventType.POST_MATCH
import timelinetypes.TimelineEventType.SANCTION_DOUBLE_CARD
import timelinetypes.TimelineEventType.SANCTION_RED_CARD
import timelinetypes.TimelineEventType.SANCTION_YELLOW_CARD
import timelinetypes.TimelineEventType.SCORE_CONVERSION
import timelinetypes.TimelineEventType.SCORE_DROP
import timelinetypes.TimelineEventType.SCORE_GOAL
import timelinetypes.TimelineEventType.SCORE_PENALTY
import timelinetypes.TimelineEventType.SCORE_PENALTY_TRY
import timelinetypes.TimelineEventType.SCORE_TRY
import timelinetypes.TimelineEventType.SECOND_HALF_START_PERIOD
import timelinetypes.TimelineEventType.SHOOTOUT_PERIOD_START
import timelinetypes.TimelineEventType.SUBSTITUTION
import timeline.components.MatchEvent
import timeline.components.MatchState
import timeline.components.MatchStateType
import timeline.components.MatchStateType.FULL_TIME
import timeline.components.MatchStateType.HALF_TIME
import timeline.components.MatchStateType.KICK_OFF
import timeline.components.MatchStateType.PENALTY_SHOOTOUT
import timeline.components.TimelinePosition.BOTTOM
import timeline.components.TimelinePosition.MIDDLE
import timeline.components.scoreEvent
import timeline.components.Timeline

/**
 * Lays out a card or substitution line as three Row children: the MatchEvent, the Timeline marker,
 * and an empty Spacer on the opposite side. It only lays out what it is given; TimelineEvents
 * decides whether detail reaches it.
 */
@Composable
fun SanctionOrSubstitutionRow(
    type: TimelineEventType,
    isHomeScorer: Boolean,
    playerName: String,
    detail: String?,
    isLast: Boolean,
    time: String,
    isPreviewPlaying: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The home flag only reverses the child order. Home gives MatchEvent, Timeline, Spacer;
        // away gives Spacer, Timeline, MatchEvent. MatchEvent and Spacer both carry weight 1f, so
        // they split the width left after Timeline in half. That keeps the marker at the centre of
        // the row whichever side holds the event. Dropping the Spacer would let MatchEvent take
        // all the spare width and push the marker to the edge.
        if (isHomeScorer) {
            MatchEvent(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Theme.spacings.size20),
                name = playerName,
                detail = detail,
                matchEventType = type,
                homeScorer = isHomeScorer,
                isPreviewPlaying = isPreviewPlaying
            )
            // Only the last entry gets the BOTTOM position, so the line ends there; every other
            // entry continues the line as MIDDLE.
            Timeline(
                position = if (isLast) BOTTOM else MIDDLE,
                time = time,
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
        } else {
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Timeline(
                position = if (isLast) BOTTOM else MIDDLE,
                time = time,
            )
            MatchEvent(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Theme.spacings.size20),
                name = playerName,
                detail = detail,
                matchEventType = type,
                homeScorer = isHomeScorer,
                isPreviewPlaying = isPreviewPlaying
            )
        }
    }
}

/**
 * Builds the player line beneath a score banner with the same start/centre/end arrangement as
 * SanctionOrSubstitutionRow. Its parameter order differs from that function, and every call in
 * TimelineEvents uses named arguments, so the order does not matter to them.
 */
@Composable
fun ScoreRow(
    type: TimelineEventType,
    isHomeScorer: Boolean,
    playerName: String,
    isLast: Boolean,
    time: String,
    detail: String?,
    isPreviewPlaying: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same weight-1f pairing of MatchEvent and Spacer as in SanctionOrSubstitutionRow
        // keeps the Timeline marker centred for both home and away scorers.
        if (isHomeScorer) {
            MatchEvent(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Theme.spacings.size20),
                name = playerName,
                detail = detail,
                matchEventType = type,
                homeScorer = isHomeScorer,
                isPreviewPlaying = isPreviewPlaying
            )
            Timeline(
                position = if (isLast) BOTTOM else MIDDLE,
                time = time,
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
        } else {
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Timeline(
                position = if (isLast) BOTTOM else MIDDLE,
                time = time,
            )
            MatchEvent(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Theme.spacings.size20),
                name = playerName,
                detail = detail,
                matchEventType = type,
                homeScorer = isHomeScorer,
                isPreviewPlaying = isPreviewPlaying
            )
        }
    }
}

/**
 * Several parameters are reused by score types: title and subtitle become the two score texts, and
 * scorer and assist become the two shields. A null scorer or assist is passed on as an empty
 * string. teamName and teamSection are read only for shoot-out events. With the default null type
 * the Column is emitted with no children.
 */
@Composable
fun TimelineEvents(
    type: TimelineEventType? = null,
    time: String,
    playerName: String = "",
    detail: String? = null,
    title: String = "",
    subtitle: String = "",
    isHomeScorer: Boolean,
    isLast: Boolean,
    scorer: String?,
    assist: String?,
    teamName: String = "",
    teamSection: String = "",
    isPreviewPlaying: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The else branch is empty, so null and any type not listed here render nothing inside the
        // Column.
        when (type) {
            SCORE_DROP, SCORE_PENALTY, SCORE_PENALTY_TRY, SCORE_TRY, SCORE_CONVERSION -> {
                // The banner is emitted before the row inside the same Column, so it sits above
                // the player line and is centred horizontally. highlighted follows isHomeScorer.
                scoreEvent(
                    homeScore = title,
                    homeShield = scorer ?: "",
                    awayScore = subtitle,
                    awayShield = assist ?: "",
                    highlighted = isHomeScorer,
                )
                ScoreRow(
                    type = type,
                    playerName = playerName,
                    time = time,
                    detail = detail,
                    isHomeScorer = isHomeScorer,
                    isLast = isLast,
                    isPreviewPlaying = isPreviewPlaying
                )
            }

            // Goals and own goals draw the same banner but pass detail = null to the row, so any
            // detail the caller supplies is not shown.
            SCORE_GOAL, OWN_GOAL -> {
                scoreEvent(
                    homeScore = title,
                    homeShield = scorer ?: "",
                    awayScore = subtitle,
                    awayShield = assist ?: "",
                    highlighted = isHomeScorer,
                )
                ScoreRow(
                    type = type,
                    playerName = playerName,
                    time = time,
                    detail = null,
                    isHomeScorer = isHomeScorer,
                    isLast = isLast,
                    isPreviewPlaying = isPreviewPlaying
                )
            }

            // The team labels wrap the scores in parentheses. For example, teamName "A", title
            // "3", subtitle "2" and teamSection "B" give homeScore "(A) 3 ", which keeps its
            // trailing space, and awayScore "2 (B)". Detail is dropped here as for goals.
            PENALTY_SHOOT_OUT_MISSED, PENALTY_SHOOT_OUT_GOAL -> {
                scoreEvent(
                    homeScore = "($teamName) $title ",
                    homeShield = scorer ?: "",
                    awayScore = "$subtitle ($teamSection)",
                    awayShield = assist ?: "",
                    highlighted = isHomeScorer,
                )
                ScoreRow(
                    type = type,
                    playerName = playerName,
                    time = time,
                    detail = null,
                    isHomeScorer = isHomeScorer,
                    isLast = isLast,
                    isPreviewPlaying = isPreviewPlaying
                )
            }

            // Substitutions pass detail through to the row.
            SUBSTITUTION -> {
                SanctionOrSubstitutionRow(
                    type = type,
                    playerName = playerName,
                    time = time,
                    detail = detail,
                    isHomeScorer = isHomeScorer,
                    isLast = isLast,
                    isPreviewPlaying = isPreviewPlaying
                )
            }

            // Card sanctions pass detail = null, so only the player name and time reach
            // MatchEvent.
            SANCTION_RED_CARD, SANCTION_YELLOW_CARD, SANCTION_DOUBLE_CARD -> {
                SanctionOrSubstitutionRow(
                    type = type,
                    playerName = playerName,
                    time = time,
                    detail = null,
                    isHomeScorer = isHomeScorer,
                    isLast = isLast,
                    isPreviewPlaying = isPreviewPlaying
                )
            }

            // Period markers draw only a MatchState, with no row or Timeline marker. The start of
            // the first half maps to KICK_OFF, and the start of the second half maps to HALF_TIME.
            FIRST_HALF_START_PERIOD -> {
                MatchState(state = KICK_OFF)
            }

            SECOND_HALF_START_PERIOD -> {
                MatchState(state = HALF_TIME)
            }

            POST_MATCH -> {
                MatchState(state = FULL_TIME)
            }

            // EXTRA_TIME exists in both TimelineEventType and MatchStateType. Each reference is
            // qualified here because importing both bare names would clash.
            TimelineEventType.EXTRA_TIME -> {
                MatchState(state = MatchStateType.EXTRA_TIME)
            }

            SHOOTOUT_PERIOD_START -> {
                MatchState(state = PENALTY_SHOOTOUT)
            }

            else -> {}
        }
    }


}

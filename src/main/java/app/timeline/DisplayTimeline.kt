/*
 * Builds a match timeline screen from a list of raw match events. DisplayTimeline first turns the
 * events into display entries, folding a player-on event and the player-off event right after it
 * into one substitution. It then splits those entries into sections, by match period or, when the
 * switch is on, by event category. The groupByType flag is the only mutable state, and flipping it
 * recomputes the sections. Each section draws a header from groupIcon, then its entries through
 * TimelineEventsAdapter, which picks the time and text before handing them to TimelineEvents.
 */
package app.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mapper3.toMatchPeriod
import app.theme.AppTheme
import app.theme.MakerTheme
import app.timeline3.EventData
import app.timeline3.SectionTimelineData
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import timelinetypes.TimelineEventType
import timelinetypes.TimelineFilter
import matchevents.CardType
import app.domain.match.MatchEvent as Event
import matchevents.EventType
import app.domain.match.MatchEvents
import timeline.components.EventTypeSwitch
import timeline.ui.TimelineEvents

@Composable
fun DisplayTimeline(
    events: MatchEvents, homeTeamId: String, homeName: String, awayName: String
) {
    // Starts false, so the first render groups by period. The value is kept across recompositions
    // and is flipped only by the switch below.
    var groupByType by remember {
        mutableStateOf(false)
    }

    // This list is rebuilt on every recomposition. The remember below recomputes sections only
    // when the new list is not equal to the previous one, or when groupByType changes.
    val eventList = buildList {
        events.data.forEachIndexed { index: Int, event: Event ->
            val eventIdx = index + 1
            // first and last refer to positions in events.data, not in eventList. A skipped
            // PLAYER_OFF therefore still counts, and the entries that are added may have neither
            // flag set.
            val first = eventIdx == 1
            val last = (eventIdx == events.data.size)
            // Player-on events are not added on their own. If the next event is not a player-off,
            // or this is the final event, nothing is added for this one.
            if (event.type.type == EventType.PLAYER_ON.code()) {
                // A player-on event directly followed by a player-off event forms one substitution
                val nextIndex = eventIdx.takeIf { eventIdx < events.data.size }
                nextIndex?.let { events.data[it] }
                    ?.takeIf { offEvent -> offEvent.type.type == EventType.PLAYER_OFF.code() }
                    ?.also { offEvent ->
                        add(
                            EventData(
                                TimelineEventType.SUBSTITUTION,
                                event.minute.toString(),
                                event.relatedPlayer.nickname,
                                offEvent.relatedPlayer.nickname,
                                event.homeScore.toString(),
                                event.awayScore.toString(),
                                event.team.id == homeTeamId,
                                first,
                                last,
                                event.toMatchPeriod(),
                                event.homePenaltyShootoutScore,
                                event.awayPenaltyShootoutScore
                            )
                        )
                    }
            } else if (event.type.type != EventType.PLAYER_OFF.code()) {
                // Maps the raw type code, and for some types the period or qualification, to a
                // display type. A null result is still added as an entry.
                val eventType = when (event.type.type) {
                    EventType.GOAL.code() -> {
                        when {
                            // The shootout check runs before the qualification check, so a goal in
                            // a shootout always becomes a shootout goal, even if it is qualified
                            // as an own goal.
                            event.period.type == "ShootOut" -> TimelineEventType.PENALTY_SHOOT_OUT_GOAL
                            else -> when (event.qualificationType.type) {
                                CardType.OWN_GOAL.code() -> TimelineEventType.OWN_GOAL
                                else -> TimelineEventType.SCORE_GOAL
                            }
                        }
                    }

                    EventType.OWNGOAL.code() -> TimelineEventType.OWN_GOAL
                    // Card qualifications other than the three listed give a null type.
                    EventType.CARD.code() -> when (event.qualificationType.type) {
                        CardType.YELLOW_CARD.code() -> TimelineEventType.SANCTION_YELLOW_CARD
                        CardType.RED_CARD.code() -> TimelineEventType.SANCTION_RED_CARD
                        CardType.SECOND_YELLOW.code() -> TimelineEventType.SANCTION_DOUBLE_CARD
                        else -> null
                    }
                    // Only three period names produce a start marker; any other period start maps
                    // to null.
                    EventType.PERIOD_START.code() -> {
                        when (event.period.type) {
                            "FirstHalf" -> TimelineEventType.FIRST_HALF_START_PERIOD
                            "ShootOut" -> TimelineEventType.SHOOTOUT_PERIOD_START
                            "ExtraFirstHalf" -> TimelineEventType.EXTRA_TIME
                            else -> null
                        }
                    }
                    // The end of the first half is shown as the start of the second half. Any
                    // period end other than these two gives null.
                    EventType.PERIOD_END.code() -> {
                        when (event.period.type) {
                            "FirstHalf" -> TimelineEventType.SECOND_HALF_START_PERIOD
                            "FullTime" -> TimelineEventType.POST_MATCH
                            else -> null
                        }
                    }
                    // A missed shot outside a shootout still maps to the generic SHOOTOUT type.
                    EventType.SHOOT_MISSED.code() -> {
                        when (event.period.type) {
                            "ShootOut" -> TimelineEventType.PENALTY_SHOOT_OUT_MISSED
                            else -> TimelineEventType.SHOOTOUT
                        }
                    }
                    // For penalties the type comes from the qualification, whatever the period is.
                    EventType.PENALTY.code() -> {
                        when (event.qualificationType.type) {
                            CardType.SCORED.code() -> TimelineEventType.PENALTY_SHOOT_OUT_GOAL
                            CardType.MISSED.code() -> TimelineEventType.PENALTY_SHOOT_OUT_MISSED
                            else -> TimelineEventType.SHOOTOUT
                        }
                    }
                    EventType.PLAYER_ON.code() -> TimelineEventType.PLAYER_ON
                    EventType.PLAYER_OFF.code() -> TimelineEventType.SUBSTITUTION
                    else -> null
                }

                // Falls back to the full name when the nickname is empty. Substitutions above use
                // the nickname with no fallback.
                val primaryText =
                    event.relatedPlayer.nickname.takeIf { pName -> pName.isNotEmpty() }
                        ?: event.relatedPlayer.name

                // Only goals carry secondary text: the secondary player's name, or an empty string
                // when there is no such player.
                val secondaryText = when (event.type.type) {
                    EventType.GOAL.code() -> event.relatedPlayerSecondary?.name ?: ""
                    else -> ""
                }

                // POST_MATCH entries get a fixed time string instead of the minute. The home flag
                // is flipped for own goals.
                add(
                    EventData(
                        eventType,
                        time = if (eventType == TimelineEventType.POST_MATCH) "1000" else event.minute.toString(),
                        primaryText,
                        secondaryText,
                        event.homeScore.toString(),
                        event.awayScore.toString(),
                        if (eventType == TimelineEventType.OWN_GOAL) {
                            // An own goal is credited to the opposite side. An own goal recorded
                            // for the away team yields true and is shown as a home entry.
                            event.team.id != homeTeamId
                        } else {
                            event.team.id == homeTeamId
                        },
                        first,
                        last,
                        event.toMatchPeriod(),
                        event.homePenaltyShootoutScore,
                        event.awayPenaltyShootoutScore
                    )
                )
            }
        }
    }

    // Keyed on both inputs, so toggling the switch or receiving a different event list rebuilds
    // the sections.
    val groupedEvents: List<SectionTimelineData> = remember(eventList, groupByType) {
        when {
            // Sections appear in the fixed order of this list. Period markers and entries with a
            // null or unlisted type fit no category and are left out of this view.
            groupByType -> try {
                listOf(
                    TimelineFilter.SHOOT_OUT,
                    TimelineFilter.POINTS,
                    TimelineFilter.CARDS,
                    TimelineFilter.SUBSTITUTION,
                ).mapNotNull { filter ->
                    val filteredEvents = eventList.filter {
                        // Classifies each entry's type into one category. Unclassified types give
                        // null, which never equals a listed filter.
                        filter == when (it.eventVariant) {
                            TimelineEventType.SANCTION_RED_CARD, TimelineEventType.SANCTION_YELLOW_CARD, TimelineEventType.SANCTION_DOUBLE_CARD -> TimelineFilter.CARDS
                            TimelineEventType.PENALTY_SHOOT_OUT_GOAL, TimelineEventType.PENALTY_SHOOT_OUT_MISSED -> TimelineFilter.SHOOT_OUT
                            TimelineEventType.OWN_GOAL, TimelineEventType.SCORE_GOAL, TimelineEventType.SCORE_TRY, TimelineEventType.SCORE_DROP, TimelineEventType.SCORE_CONVERSION, TimelineEventType.SCORE_PENALTY, TimelineEventType.SCORE_PENALTY_TRY -> TimelineFilter.POINTS
                            TimelineEventType.SUBSTITUTION -> TimelineFilter.SUBSTITUTION
                            else -> null
                        }
                    }.sortedWith(IntIdComparator<EventData>())

                    // A category with no matching entries produces no section, so mapNotNull drops
                    // it.
                    if (filteredEvents.isNotEmpty()) {
                        SectionTimelineData(
                            title = groupIcon(filter),
                            items = filteredEvents
                        )
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                // If anything in the type grouping throws, the screen shows the switch with no
                // sections.
                listOf<SectionTimelineData>()
            }
            else -> eventList.groupBy { filterType ->
                when (filterType.period) {
                    // Entries whose period matches none of these three share the null key and get
                    // the fallback header from groupIcon. Sections follow the order in which each
                    // key first appears in eventList, because groupBy keeps insertion order.
                    TimelineEventType.FIRST_HALF -> TimelineFilter.FIRST_HALF
                    TimelineEventType.SECOND_HALF -> TimelineFilter.SECOND_HALF
                    TimelineEventType.POST_MATCH -> TimelineFilter.POST_MATCH
                    else -> null
                }
            }.map { e ->
                SectionTimelineData(
                    title = groupIcon(e.key),
                    items = e.value.sortedWith(IntIdComparatorCopy<EventData>())
                )
            }
        }
    }

    // Lays out the switch at the top, followed by each section's centered header and then its
    // entries.
    Column(
        modifier = Modifier
            .background(ThemeColors.background)
            .padding(horizontal = AppTheme.spacings.size40)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toggling changes a key of the remember above, which triggers the regrouping.
        EventTypeSwitch(checked = groupByType) { groupByType = !groupByType }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Headers are composable lambdas chosen by groupIcon and are called inside a centered
            // column.
            groupedEvents.forEach { section: SectionTimelineData ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = MakerTheme.LocalSpacings.current.size20),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    section.title()
                }
                // Entries are drawn directly in the outer column, below the header column and not
                // inside it.
                section.items.forEach { event ->
                    TimelineEventsAdapter(
                        event = event,
                        homeName = homeName,
                        awayName = awayName
                    )
                }
            }
        }
    }
}

/**
 * Renders one entry. A non-null override replaces the entry's primary or secondary text, and the
 * time shows penalty initials when the entry's period is the shootout. The default null overrides
 * keep the entry's own text.
 */
@Composable
internal fun TimelineEventsAdapter(
    event: EventData,
    homeName: String,
    awayName: String,
    primaryOverride: String? = null,
    secondaryOverride: String? = null,
) {
    val timeText = when {
        // The period's name is compared with the upper-cased string "SHOOTOUT". A null period
        // falls through to the entry's own time.
        event.period?.name == "ShootOut".uppercase() -> stringResource(R.string.penalty_initials)
        else -> event.time
    }
    val primaryText = primaryOverride ?: event.primaryText
    val secondaryText = secondaryOverride ?: event.secondaryText

    // The home and away scores, the home flag and both team names are passed through unchanged.
    // The shootout scores are passed as strings.
    TimelineEvents(
        type = event.eventVariant,
        time = timeText,
        playerName = primaryText,
        detail = secondaryText,
        title = event.homeScore,
        subtitle = event.awayScore,
        isHomeScorer = event.isHomeTeam,
        isLast = event.isFirstEvent,
        scorer = homeName,
        assist = awayName,
        teamName = event.homePenaltyShootoutScore.toString(),
        teamSection = event.awayPenaltyShootoutScore.toString(),
        isPreviewPlaying = false
    )
}

/**
 * Shared by both grouping modes to pick a section header. A null key, or any filter not listed,
 * gets otherPeriodLambda.
 */
fun groupIcon(type: TimelineFilter?) = when (type) {
    TimelineFilter.FIRST_HALF -> firstHalfLambda
    TimelineFilter.SECOND_HALF -> secondHalfLambda
    TimelineFilter.POST_MATCH -> postMatchLambda
    TimelineFilter.SHOOT_OUT -> penaltyShootoutLambda
    TimelineFilter.POINTS -> goalsLambda
    TimelineFilter.CARDS -> cardsLambda
    TimelineFilter.SUBSTITUTION -> substitutionLambda
    else -> otherPeriodLambda
}

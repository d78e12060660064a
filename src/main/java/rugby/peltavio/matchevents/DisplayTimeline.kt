/*
 * Turns a match's rugby events into timeline rows and draws them as titled sections below a
 * switch. Each event is mapped to a timeline type, two display texts, scores, minute, side and
 * period. The rows are then grouped by period in the order periods first appear or, with the
 * switch on, into fixed category groups. getGroupIcon supplies each section's header composable.
 * The switch flag is remembered state, so toggling it recomposes and rebuilds the sections.
 */
package rugby.peltavio.matchevents

import ads.ui.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.MakerTheme
import app.timeline2.EventData
import app.timeline2.SectionTimelineData
import timelinetypes.TimelineEventType
import timelinetypes.TimelineFilter
import java.util.Locale
import rugby.RugbyEventKind
import rugby.RugbyEventsMatch
import timeline.components.EventTypeSwitch
import timeline.ui.TimelineEvents

@Composable
fun DisplayTimeline(
    events: RugbyEventsMatch,
    homeTeamId: String,
    homeShieldUrl: String?,
    awayShieldUrl: String?,
) {
    // False means sections are grouped by period; true means they are grouped by category.
    val timelineFilterState = remember { mutableStateOf(false) }
    // A new list is built on every recomposition, and the remember below keys on it, so whether
    // cached sections are reused depends on how the list and its EventData items compare for
    // equality.
    val timelineEvents = ArrayList<EventData>()
    val rugbyEvents = events.data

    for (index in rugbyEvents.indices) {
        val event = rugbyEvents[index]
        // First and last are positions in events.data, not within a section; the drawn timeline
        // ends each section at that section's own last item.
        val isLastEvent = index == rugbyEvents.size - 1
        val isFirstEvent = index == 0
        val eventTypeName = event.type?.type
        val qualificationTypeName = event.qualificationType?.type
        val periodValue = event.period?.type
        // An unrecognised kind or qualification gives a null variant, but the event is still added
        // as a row. For example, a CARD with neither yellow nor red qualification gives null, a
        // GOAL with no qualification gives SCORE_GOAL, and a TRY qualified as PTRY gives
        // SCORE_PENALTY_TRY.
        val eventType =
            when (eventTypeName) {
                RugbyEventKind.CARD.type ->
                    when (qualificationTypeName) {
                        RugbyEventKind.YELLOW.type -> TimelineEventType.SANCTION_YELLOW_CARD
                        RugbyEventKind.RED.type -> TimelineEventType.SANCTION_RED_CARD
                        else -> null
                    }
                RugbyEventKind.SUBSTITUTION.type -> TimelineEventType.SUBSTITUTION
                RugbyEventKind.GOAL.type ->
                    when (qualificationTypeName) {
                        RugbyEventKind.CONV.type -> TimelineEventType.SCORE_CONVERSION
                        RugbyEventKind.PENS.type -> TimelineEventType.SCORE_PENALTY
                        RugbyEventKind.DROP.type -> TimelineEventType.SCORE_DROP
                        null -> TimelineEventType.SCORE_GOAL
                        else -> null
                    }
                RugbyEventKind.TRY.type ->
                    when (qualificationTypeName) {
                        RugbyEventKind.PTRY.type -> TimelineEventType.SCORE_PENALTY_TRY
                        null -> TimelineEventType.SCORE_TRY
                        else -> null
                    }
                // Period markers need both the qualification and the period value. END_PERIOD with
                // "PostMatch" gives POST_MATCH, while START_PERIOD with "PostMatch" falls through
                // to null.
                RugbyEventKind.PERIOD.type ->
                    when (qualificationTypeName) {
                        RugbyEventKind.START_PERIOD.type ->
                            when (periodValue) {
                                "FirstHalf" -> TimelineEventType.FIRST_HALF_START_PERIOD
                                "SecondHalf" -> TimelineEventType.SECOND_HALF_START_PERIOD
                                else -> null
                            }
                        RugbyEventKind.END_PERIOD.type ->
                            when (periodValue) {
                                "FirstHalf" -> TimelineEventType.FIRST_HALF_END_PERIOD
                                "SecondHalf" -> TimelineEventType.SECOND_HALF_END_PERIOD
                                "PostMatch" -> TimelineEventType.POST_MATCH
                                else -> null
                            }
                        else -> null
                    }
                else -> null
            }
        // Cards, goals and tries show the related player, and substitutions show the secondary
        // player. " - " stands in when that player is missing, and every other kind gets an empty
        // string.
        val primaryText =
            when (eventTypeName) {
                RugbyEventKind.CARD.type,
                RugbyEventKind.GOAL.type,
                RugbyEventKind.TRY.type,
                -> event.relatedPlayer?.name ?: " - "
                RugbyEventKind.SUBSTITUTION.type -> event.secondaryPlayer?.name ?: " - "
                else -> ""
            }
        // A substitution's second line is the related player. For goals and tries it is the
        // qualification name with its first character title-cased in the default locale, so "conv"
        // becomes "Conv" and "Conv" is left as is. With no qualification it is empty.
        val secondaryText =
            when {
                eventTypeName == RugbyEventKind.SUBSTITUTION.type -> event.relatedPlayer?.name ?: " - "
                eventTypeName == RugbyEventKind.GOAL.type ||
                    eventTypeName == RugbyEventKind.TRY.type ->
                    qualificationTypeName?.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.getDefault())
                        } else {
                            it.toString()
                        }
                    } ?: ""
                else -> ""
            }
        val homeScore = event.homeScore.toString()
        val awayScore = event.awayScore.toString()
        val time = event.minute.toString()
        // homeTeamId is non-null, so an event with no team compares unequal and is drawn on the
        // away side.
        val isHomeTeamEvent = event.team?.id == homeTeamId
        // This is kept apart from eventType because grouping uses only the period. Any value other
        // than the three listed gives null and lands in the null group below.
        val period =
            when (periodValue) {
                "FirstHalf" -> TimelineEventType.FIRST_HALF
                "SecondHalf" -> TimelineEventType.SECOND_HALF
                "PostMatch" -> TimelineEventType.POST_MATCH
                else -> null
            }
        val eventData =
            EventData(
                eventVariant = eventType,
                time = time,
                primaryText = primaryText,
                secondaryText = secondaryText,
                homeScore = homeScore,
                awayScore = awayScore,
                isHomeTeam = isHomeTeamEvent,
                isFirstEvent = isFirstEvent,
                isLastEvent = isLastEvent,
                period = period,
            )
        timelineEvents.add(eventData)
    }

    val isFilterEnabled = timelineFilterState.value
    // Sections are recomputed only when the event list or the flag changes.
    val sectionsData =
        remember(timelineEvents, isFilterEnabled) {
            if (isFilterEnabled) {
                try {
                    // This list fixes the order of the category sections, and a category with no
                    // matching events gets no section.
                    val filterOrder =
                        listOf(
                            TimelineFilter.SHOOT_OUT,
                            TimelineFilter.POINTS,
                            TimelineFilter.CARDS,
                            TimelineFilter.SUBSTITUTION,
                        )
                    val filteredSections = ArrayList<SectionTimelineData>()
                    for (filter in filterOrder) {
                        // Each category rescans every row, so a row whose variant maps to no
                        // category, such as a period marker or a null variant, appears in no
                        // section while the filter is on.
                        val filteredEvents =
                            timelineEvents
                                .filter { eventData ->
                                    val assignedFilter =
                                        when (eventData.eventVariant) {
                                            TimelineEventType.PENALTY_SHOOT_OUT_GOAL,
                                            TimelineEventType.PENALTY_SHOOT_OUT_MISSED,
                                            -> TimelineFilter.SHOOT_OUT
                                            TimelineEventType.SCORE_GOAL,
                                            TimelineEventType.OWN_GOAL,
                                            TimelineEventType.SCORE_DROP,
                                            TimelineEventType.SCORE_CONVERSION,
                                            TimelineEventType.SCORE_PENALTY,
                                            TimelineEventType.SCORE_TRY,
                                            TimelineEventType.SCORE_PENALTY_TRY,
                                            -> TimelineFilter.POINTS
                                            TimelineEventType.SANCTION_RED_CARD,
                                            TimelineEventType.SANCTION_YELLOW_CARD,
                                            TimelineEventType.SANCTION_DOUBLE_CARD,
                                            -> TimelineFilter.CARDS
                                            TimelineEventType.SUBSTITUTION -> TimelineFilter.SUBSTITUTION
                                            else -> null
                                        }
                                    assignedFilter == filter
                                }.sortedWith(ReverseNumericComparator())
                        if (filteredEvents.isNotEmpty()) {
                            val icon = getGroupIcon(filter)
                            filteredSections.add(SectionTimelineData(icon, filteredEvents))
                        }
                    }
                    filteredSections
                } catch (exception: Exception) {
                    emptyList<SectionTimelineData>()
                }
            } else {
                // LinkedHashMap keeps sections in first-seen order. For example, rows with periods
                // FirstHalf, SecondHalf, FirstHalf give two sections with the first half on top.
                // Rows with an unknown period share the null key and get the fallback header.
                val groupedEvents = LinkedHashMap<TimelineFilter?, MutableList<EventData>>()
                for (eventData in timelineEvents) {
                    val filter =
                        when (eventData.period) {
                            TimelineEventType.FIRST_HALF -> TimelineFilter.FIRST_HALF
                            TimelineEventType.SECOND_HALF -> TimelineFilter.SECOND_HALF
                            TimelineEventType.POST_MATCH -> TimelineFilter.POST_MATCH
                            else -> null
                        }
                    // getOrPut creates the group's list on the first row of each period and
                    // appends to it afterwards.
                    groupedEvents.getOrPut(filter) { ArrayList() }.add(eventData)
                }
                groupedEvents.map { (filter, events) ->
                    val sortedEvents = events.sortedWith(NumericComparator())
                    val icon = getGroupIcon(filter)
                    SectionTimelineData(
                        title = icon,
                        items = sortedEvents,
                    )
                }
            }
        }
    Column(
        modifier =
            Modifier
                .background(ThemeColors.backgroundColor())
                .padding(
                    horizontal = AppTheme.spacings.size40,
                ).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EventTypeSwitch(
            checked = isFilterEnabled,
            onCheckedChange = { timelineFilterState.value = !timelineFilterState.value },
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            sectionsData.forEach { sectionData ->
                // Only the section header is centered; the events follow it directly in the outer column
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                MakerTheme.LocalSpacings.current.size20,
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    sectionData.title()
                }
                // Rows come from the section's sorted list, so their order here is the order
                // chosen above, not the order in events.data.
                sectionData.items.forEach {
                    TimelineEvents(
                        type = it.eventVariant,
                        time = it.time,
                        playerName = it.primaryText,
                        detail = it.secondaryText,
                        title = it.homeScore,
                        subtitle = it.awayScore,
                        isHomeScorer = it.isHomeTeam,
                        isLast = it === sectionData.items.last(),
                        scorer = homeShieldUrl,
                        assist = awayShieldUrl,
                    )
                }
            }
        }
    }
}

/**
 * Maps a grouping to its header composable. A null filter, or one not listed, gets
 * otherPeriodLambda, which is how the null period group from the unfiltered view gets its header.
 */
fun getGroupIcon(option: TimelineFilter?): @Composable () -> Unit =
    when (option) {
        TimelineFilter.SHOOT_OUT -> penaltyShootoutLambda
        TimelineFilter.POINTS -> pointsLambda
        TimelineFilter.CARDS -> cardsLambda
        TimelineFilter.SUBSTITUTION -> substitutionLambda
        TimelineFilter.FIRST_HALF -> firstHalfLambda
        TimelineFilter.SECOND_HALF -> secondHalfLambda
        TimelineFilter.POST_MATCH -> postMatchLambda
        else -> otherPeriodLambda
    }

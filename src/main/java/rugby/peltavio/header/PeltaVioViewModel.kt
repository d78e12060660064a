/*
 * Holds per-match header data in Compose state maps so that composables reading them recompose
 * when suspend loaders fill them in. Loaders write only on success, so a missing key means the
 * data can be requested again. It also filters match events for a team and picks a badge style
 * from theme settings.
 */
package rugby.peltavio.header

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.broadcasters.Broadcasters
import app.usecases.GetBroadcastersUseCase
import app.content.model.BadgeStyle
import app.repository.AppError
import app.async.Async
import app.usecases.GetVenuesListUseCase
import rugby.RugbyEventKind
import rugby.RugbyEventsData
import rugby.RugbyEventsMatch
import rugby.RugbyReferees
import rugby.RugbyMatch
import rugby.RugbyTeamMatch

class PeltaVioViewModel(
    savedStateHandle: SavedStateHandle,
    private val getBroadcastersUseCase: GetBroadcastersUseCase,
    private val getVenuesListUseCase: GetVenuesListUseCase,
) : ViewModel() {
    private val itemId: String? = savedStateHandle["itemId"]
    private val teamOrClubId: String? = savedStateHandle["teamId"]

    /**
     * Each map is keyed by match id; writes to these snapshot maps trigger recomposition of
     * readers.
     */
    val headerIdsByMatch = mutableStateMapOf<String, String?>()
    val headerNamesByMatch = mutableStateMapOf<String, String?>()
    val teamStatsByMatch = mutableStateMapOf<String, RugbyReferees>()
    val eventsByMatch = mutableStateMapOf<String, List<Broadcasters>>()

    /** The match's first referee entry, stored for the header when the weather slot is off. */
    suspend fun LoadTeamStats(match: RugbyMatch) {
        // A match with no referees stores nothing, so the key stays absent.
        match.referees.firstOrNull()?.let { teamStatsByMatch[match.id] = it }
    }

    /** The name of the match's venue from the venues list; a failed load stores nothing. */
    suspend fun LoadHeaderNames(match: RugbyMatch) {
        val venues = getVenuesListUseCase()
        if (venues is Async.Success) {
            // Uses the stored venue id when present, otherwise the match's own venue id.
            val venueId = headerIdsByMatch[match.id] ?: match.venue.id
            // If no venue has a matching id, the stored name is left unchanged.
            venues.value.firstOrNull { it.id == venueId }?.let { headerNamesByMatch[match.id] = it.name }
        }
    }

    /** The match's broadcasters; a failed load stores nothing, so a later header retries. */
    suspend fun LoadEvents(match: RugbyMatch) {
        val broadcasters = getBroadcastersUseCase(match.id)
        if (broadcasters is Async.Success) eventsByMatch[match.id] = broadcasters.value
    }

    // Keeps the events of the given type and qualification that belong to the given team.
    fun filterEvents(
        eventsResult: Async<AppError, RugbyEventsMatch>,
        team: RugbyTeamMatch,
        eventType: RugbyEventKind,
        qualification: RugbyEventKind?
    ): ArrayList<RugbyEventsData> {
        // A failure, or a success with a null value, returns this list empty.
        val filteredList = ArrayList<RugbyEventsData>()
        when (eventsResult) {
            is Async.Failure -> {
            }

            is Async.Success -> {
                eventsResult.value?.let { rugbyEventsMatch ->
                    val eventsList = rugbyEventsMatch.data.filter { it.type?.type == eventType.type }
                    // An event is kept only if its type, its qualification and its team id all
                    // match. A null qualification matches events whose qualification type is null,
                    // because null?.type is null on both sides.
                    val filteredEvents = eventsList.filter {
                        it.type?.type == eventType.type && it.qualificationType?.type == qualification?.type && it.team?.id == team.id
                    }
                    // Events keep the order they have in the source data.
                    filteredList.addAll(filteredEvents)
                }
            }
        }
        return filteredList
    }

    fun resolveTheme(accessibility: String, theme: String, condition: Boolean): BadgeStyle =
        when (condition) {
            // "DARK".lowercase() is "dark", so only an exact lowercase "dark" yields BLACK.
            true -> if (accessibility == "DARK".lowercase()) BadgeStyle.BLACK else BadgeStyle.WHITE
            // This comparison is case-sensitive, so "light" yields WHITE, not GENERIC.
            false -> if (theme == "LIGHT") BadgeStyle.GENERIC else BadgeStyle.WHITE
        }
}

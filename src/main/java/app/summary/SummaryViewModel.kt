/*
 * Holds the use cases, session and per-match Compose state maps that the summary loaders fill and
 * the summary UI reads. Each loader calls a use case exposed here and writes its result into one
 * of the maps under the match id, so composables reading those maps recompose on each write.
 * Static helpers turn a side's stat entries into display text, and instance helpers pick a badge
 * style and the client type from the session.
 */
package app.summary

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.broadcasters.Broadcasters
import app.content.model.BadgeStyle
import app.content.model.ClientType
import app.content.model.Language
import app.content.model.UserSession
import app.domain.tabs.StatsItemMatch
import app.domain.match.MatchEvents
import rugby.RugbyReferees as RefereeEntry
import app.repository.AppError
import app.async.Async as Result
import app.stats.statValueFor
import app.usecases.GetBroadcastersUseCase
import peltavio.GetMatchUseCase
import app.usecases.GetVenuesListUseCase
import java.util.Locale

class SummaryViewModel(
    val getVenuesListUseCase: GetVenuesListUseCase,
    val getMatchUseCase: GetMatchUseCase,
    val getBroadcastersUseCase: GetBroadcastersUseCase,
    savedStateHandle: SavedStateHandle,
    private val session: UserSession,
    val language: Language
) : ViewModel() {

    private val itemId: String? = savedStateHandle["itemId"]
    private val teamId: String? = savedStateHandle["teamId"]

    /**
     * Starts not loading, with a successful result holding null events.
     */
    val uiState = mutableStateOf(UiStateEvents())

    /**
     * All four maps are keyed by match id; venueNames and venueIds are filled by VenueIdsLoader,
     * matchGames by MatchGameLoader and broadcasters by BroadcastersLoader.
     */
    val venueNames = mutableStateMapOf<String, String>()
    val venueIds = mutableStateMapOf<String, String>()
    val matchGames = mutableStateMapOf<String, RefereeEntry>()
    val broadcasters = mutableStateMapOf<String, List<Broadcasters>>()

    companion object {
        /** The team's own value of the stat [key] among a side's entries, as text ("" when none). */
        fun statText(key: String, entries: List<StatsItemMatch?>?): String = findTeamId(key, entries)

        // Only an entry without a player name yields a value; anything else gives an empty text.
        fun findTeamId(teamId: String, coachLocal: List<StatsItemMatch?>?): String {
            // Only the first entry is looked at, and it counts only when its player name is
            // present and empty; a null or empty list, or a named first entry, gives no stats.
            val stats = if (!coachLocal.isNullOrEmpty() && coachLocal[0]?.player?.name?.isEmpty() == true) {
                coachLocal.getOrNull(0)?.stats
            } else {
                null
            }
            // The stat found for the key is converted with toInt and back to text, so a value of
            // 12 gives "12"; a missing stat or no stats gives "".
            return stats?.statValueFor(teamId)?.toInt()?.toString() ?: ""
        }
    }

    /**
     * With a dark theme only accessibility is checked: "dark" gives BLACK, anything else WHITE.
     * Otherwise theme "LIGHT" gives GENERIC and any other theme WHITE.
     */
    fun getLogoVariant(accessibility: String, theme: String, isDarkTheme: Boolean): BadgeStyle {
        if (isDarkTheme) {
            return if (accessibility == "DARK".lowercase(Locale.ROOT)) {
                BadgeStyle.BLACK
            } else {
                BadgeStyle.WHITE
            }
        } else if (theme == "LIGHT") {
            return BadgeStyle.GENERIC
        } else {
            return BadgeStyle.WHITE
        }
    }

    /** The session, whose config the summary reads. */
    val configState: UserSession get() = session

    fun clientType(): ClientType = getBroadcastStyle()

    /**
     * Falls back to ClientType.NONE when the session has no products or no sport client type.
     */
    fun getBroadcastStyle(): ClientType {
        return session.products?.sportClientType ?: ClientType.NONE
    }

    /**
     * Snapshot held in uiState; replace the whole instance with copy so observers see the change.
     */
    data class UiStateEvents(
        val loading: Boolean = false,
        val eventsMatch: Result<AppError, MatchEvents?> = Result.Success(null)
    )
}

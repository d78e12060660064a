/*
 * Turns metadata filters into a rugby gameweek list and a selected gameweek, then loads that
 * gameweek's games with broadcasters attached. The entry point is loadMetaDataCollections. It
 * reads the competition, edition, round and group ids, then fetches the edition skeleton when an
 * edition id exists and the competition skeleton otherwise. From the skeleton it fills gameweeks,
 * the selected id, label and index, and then either calls loadGames or shows the empty state. All
 * results reach the UI through Compose state holders that wrap a loading flag and an Async result.
 */
package rugby.matches.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcasters.BroadcastersMatch
import broadcaster.GetBroadcastersListUseCase
import app.async.Async
import app.content.model.UserSession
import app.domain.grid.MetadataCollection
import app.fenlavel.model.RugbyCompetitionSkeleton
import app.repository.AppError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import rugby.RugbyGameweek
import rugby.RugbyGamesDataInfo
import rugby.matches.usecase.GetRugbyCompetitionSkeletonUseCase
import rugby.matches.usecase.GetRugbyEditionsSkeletonUseCase
import rugby.matches.usecase.GetRugbyGamesByEditionUseCase

class RugbyListCompetitionMatchesViewModel(
    private val getRugbyEditionsSkeletonUseCase: GetRugbyEditionsSkeletonUseCase,
    private val getRugbyCompetitionSkeletonUseCase: GetRugbyCompetitionSkeletonUseCase,
    private val getRugbyGamesByEditionUseCase: GetRugbyGamesByEditionUseCase,
    private val getBroadcastersListUseCase: GetBroadcastersListUseCase,
    internal val session: UserSession,
) : ViewModel() {

    val competitionOrEditionState = mutableStateOf(UiStateCompetitionOrEditionSkeleton())
    val gamesByEditionState = mutableStateOf(UiStateGamesByEdition())
    /**
     * A value of -1 means no gameweek is selected. The skeleton loads only rebuild gameweeks and
     * the selection while this is negative, so an existing selection survives a metadata reload.
     */
    val selectedGameweekIndex = mutableIntStateOf(-1)
    private val gameweeks = mutableStateOf(emptyList<RugbyGameweek>())
    val selectedGameweekId = mutableStateOf("")
    val selectedGameweekLabel = mutableStateOf("")
    val emptyState = mutableStateOf(UiEmptyState())
    /**
     * Holds the running games load so that each new loadGames call cancels the previous one, and
     * only the latest request writes gamesByEditionState.
     */
    private var gamesJob: Deferred<Unit>? = null

    private val metaDataCollections = mutableStateOf<List<MetadataCollection>>(emptyList())
    val competitionFilter = mutableStateOf("")
    val editionFilter = mutableStateOf<String?>(null)
    private val roundFilter = mutableStateOf<String?>(null)
    private val groupFilter = mutableStateOf<String?>(null)

    /**
     * The caller sets the index first. An index of -1 or one past the end, such as 5 on a
     * five-item list, changes nothing and loads no games.
     */
    fun selectCurrentGameweek() {
        if (selectedGameweekIndex.intValue != -1 && selectedGameweekIndex.intValue < getGameweeks().size) {
            selectedGameweekId.value = getGameweeks()[selectedGameweekIndex.intValue].id
            selectedGameweekLabel.value = getGameweeks()[selectedGameweekIndex.intValue].name
            loadGames()
        }
    }

    fun getGameweeks() = gameweeks.value

    /**
     * Sets the games state to loading at once. It then waits 200 ms, so rapid repeated calls
     * cancel each other before any request goes out. After that it sends the round and group
     * filters when present, and always sends the gameweek filter.
     */
    internal fun loadGames() {
        gamesJob?.cancel()
        gamesByEditionState.value = UiStateGamesByEdition(true)

        gamesJob = viewModelScope.async {
            delay(200)
            val filters = arrayListOf<FilterDto>()

            roundFilter.value?.let { filters.add(FilterDto("round", value = it)) }
            groupFilter.value?.let { filters.add(FilterDto("group", value = it)) }
            // The gameweek index is read here when the coroutine runs, not when loadGames was
            // called, so it must still point inside gameweeks at that moment.
            filters.add(FilterDto("gameweek", value = getGameweeks()[selectedGameweekIndex.intValue].id))

            val result = getRugbyGamesByEditionUseCase.invoke(
                competitionId = "", filters = filters.encodeQueryMap(), editionId = editionFilter.value.orEmpty(), round = null
            )
            if (result is Async.Success) {
                val gameIds = result.value.data.map { it.id }
                val broadcastersListResult: Async<AppError, List<BroadcastersMatch>> =
                    getBroadcastersListUseCase.invoke(gameIds)

                // If the broadcaster call fails, the games are still published, just without
                // broadcasters.
                if (broadcastersListResult is Async.Success) {
                    val matchesWithBroadcasters = broadcastersListResult.value
                    // Each game gets the broadcasters of the entry with the same gameId, or null
                    // when no entry matches.
                    result.value.data.forEach { rugbyGame ->
                        rugbyGame.broadcasters =
                            matchesWithBroadcasters.find { it.gameId == rugbyGame.id }?.broadcasters
                    }
                }
            }

            // Runs for success and failure alike, so loading always ends and the UI receives any
            // games error in the same state object.
            gamesByEditionState.value = UiStateGamesByEdition(false, result)
        }
    }

    private fun setCompetitionOrEditionState(state: UiStateCompetitionOrEditionSkeleton) {
        competitionOrEditionState.value = state
    }

    fun updateSelectedGameweekIndex() {
        // indexOfFirst gives -1 when no gameweek has the selected id. For example, an empty id
        // never matches, and the callers then show the empty state instead of loading games.
        selectedGameweekIndex.intValue = getGameweeks().indexOfFirst { it.id == selectedGameweekId.value }
    }

    fun loadMetaDataCollections(metaDataCollections: List<MetadataCollection>) {
        setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(true))
        this.metaDataCollections.value = metaDataCollections
        // A missing competition becomes an empty string, while a missing edition, round or group
        // stays null. A null round or group is simply left out of the games filters.
        competitionFilter.value = getMetaDataValue(FilterType.COMPETITION) ?: ""
        editionFilter.value = getMetaDataValue(FilterType.EDITION)
        roundFilter.value = getMetaDataValue(FilterType.ROUND)
        groupFilter.value = getMetaDataValue(FilterType.GROUP)

        // An explicit edition id takes priority over the competition. Otherwise the competition
        // skeleton supplies the edition.
        if (!editionFilter.value.isNullOrEmpty()) {
            setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(true))
            viewModelScope.async {
                val result = getRugbyEditionsSkeletonUseCase.invoke(editionFilter.value.orEmpty())
                setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(false, result))

                if (result is Async.Success) {
                    val rugbyEditionSkeleton = result.value
                    // Games load only when the edition has rounds and its first round has
                    // gameweeks. Any other shape ends in the empty state.
                    if (rugbyEditionSkeleton.rounds.isNotEmpty() && rugbyEditionSkeleton.rounds.first().gameweeks.isNotEmpty()) {

                        //Check if selected round exist
                        val selectedRound = roundFilter.value?.takeIf { it.isNotEmpty() }?.let { roundId ->
                            rugbyEditionSkeleton.rounds.find { round -> round.id == roundId }
                        }
                        // A round id that is empty or not in this edition is cleared, so loadGames
                        // does not send it as a filter.
                        if (selectedRound == null) roundFilter.value = null
                        //Update gameweeks and select the current gameweek when none is selected yet
                        if (selectedGameweekIndex.intValue < 0) {
                            if (selectedRound != null) {
                                // With a valid round, only that round's gameweeks are offered. The
                                // selection then falls back to the round's first sorted gameweek
                                // when its current gameweek has an empty id or name.
                                gameweeks.value = selectedRound.gameweeks.sortedWith(EditionSortComparator())
                                val currentGameWeek = selectedRound.currentGameweek
                                selectedGameweekId.value = currentGameWeek.id.takeIf { it.isNotEmpty() } ?: getGameweeks().firstOrNull()?.id.orEmpty()
                                selectedGameweekLabel.value = currentGameWeek.name.takeIf { it.isNotEmpty() } ?: getGameweeks().firstOrNull()?.name.orEmpty()
                            } else {
                                // Without a valid round, the gameweeks of all rounds are merged
                                // and the edition's current gameweek is used.
                                applySkeleton(rugbyEditionSkeleton)
                            }

                            updateSelectedGameweekIndex()
                        }

                        // Still -1 here means the chosen id matched no gameweek in the list.
                        if (selectedGameweekIndex.intValue != -1) {
                            loadGames()
                        } else {
                            emptyState.value = UiEmptyState(true)
                        }
                    } else {
                        emptyState.value = UiEmptyState(true)
                    }
                }
            }
        } else {
            setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(true))
            viewModelScope.async {
                val result = getRugbyCompetitionSkeletonUseCase.invoke(competitionFilter.value)
                setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(false, result))

                if (result is Async.Success) {
                    val rugbyCompetitionSkeleton = result.value
                    if (rugbyCompetitionSkeleton.edition.id.isNotEmpty() && rugbyCompetitionSkeleton.rounds.isNotEmpty() && rugbyCompetitionSkeleton.rounds.first().gameweeks.isNotEmpty()) {
                        // Stores the competition's edition id, because loadGames queries games by
                        // edition.
                        editionFilter.value = rugbyCompetitionSkeleton.edition.id
                        //Update gameweeks and select the current gameweek when none is selected yet
                        if (selectedGameweekIndex.intValue < 0) {
                            applySkeleton(rugbyCompetitionSkeleton)
                            updateSelectedGameweekIndex()
                        }


                        if (selectedGameweekIndex.intValue != -1) {
                            loadGames()
                        } else {
                            emptyState.value = UiEmptyState(true)
                        }
                    } else {
                        emptyState.value = UiEmptyState(true)
                    }
                }
            }
        }
    }

    /**
     * Returns the targetEntityId of the first collection whose targetEntity equals the type
     * string, such as "round" for ROUND. It returns null when the list is empty or nothing
     * matches.
     */
    private fun getMetaDataValue(targetEntity: FilterType): String? {
        if (metaDataCollections.value.isNotEmpty()) {
            return metaDataCollections.value.find { it.targetEntity == targetEntity.type }?.targetEntityId
        }
        return null
    }

    /**
     * Flattens the gameweeks of every round and sorts them by week. Both callers first check that
     * the first round has gameweeks, so first() always has an element here. The id and label fall
     * back separately: a current gameweek with id "g3" and an empty name keeps "g3" but takes the
     * name of the earliest week.
     */
    private fun applySkeleton(rugbyCompetitionSkeleton: RugbyCompetitionSkeleton) {
        // If there is no current gameweek, the first one of the list is used
        val gameweekList = mutableListOf<RugbyGameweek>()
        rugbyCompetitionSkeleton.rounds.forEach {
            gameweekList.addAll(it.gameweeks)
        }

        gameweeks.value = gameweekList.sortedWith(SortOrderComparator())
        val currentGameWeek = rugbyCompetitionSkeleton.currentGameWeek
        selectedGameweekId.value = currentGameWeek.id.takeIf { it.isNotEmpty() } ?: getGameweeks().first().id
        selectedGameweekLabel.value = currentGameWeek.name.takeIf { it.isNotEmpty() } ?: getGameweeks().first().name
    }

    /**
     * These strings are compared against MetadataCollection.targetEntity to pick each filter id.
     */
    enum class FilterType(val type: String) {
        COMPETITION("competition"),
        EDITION("edition"),
        ROUND("round"),
        GROUP("group")
    }

    /**
     * The default means not loading with Success(null), that is, no skeleton yet.
     */
    data class UiStateCompetitionOrEditionSkeleton(
        val loading: Boolean = false,
        val competitionOrEditionSkeleton: Async<AppError, RugbyCompetitionSkeleton?> = Async.Success(null),
    )

    /**
     * Same shape for the games request: loadGames sets loading true first, then false together
     * with the call's result.
     */
    data class UiStateGamesByEdition(
        val loading: Boolean = false,
        val gamesByEdition: Async<AppError, RugbyGamesDataInfo?> = Async.Success(null),
    )

    /**
     * show becomes true when the skeleton has no usable gameweeks or the selected gameweek is not
     * found.
     */
    data class UiEmptyState(
        val show: Boolean = false,
    )
}

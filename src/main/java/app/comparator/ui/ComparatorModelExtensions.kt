package app.comparator.ui

import app.async.Async
import app.competitions.model.PeltaRelData
import androidx.compose.runtime.MutableState
import app.domain.grid.AccessControl
import app.domain.grid.AccessStatus
import app.domain.grid.ComparatorData
import app.domain.grid.GridTab
import app.domain.grid.PageConfig
import app.repository.AppError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import usecases.GetCompetitionsUseCase
import app.usecases.GetHiddenPageUseCase
import app.domain.grid.Module
import app.navigation.ComparatorNavigation
import app.football.squad.Position
import app.football.squad.Team
import app.football.squad.TeamEdition

// The names the comparator's files read on the shared models, mapped to those models' fields.

/** The modules area of a grid tab. */
internal val GridTab.tabSection get() = section

/** The id of the campaign whose sponsors a module shows, when it has one. */
internal val Module.moduleCampaign: String? get() = campaign

/** The key a comparator deep link names a competition by: its slug. */
internal val ComparatorNavigation.alias: String get() = slug

/** Whether the competition is the one selected when the link names none: the main competition. */
internal val ComparatorNavigation.default: Boolean get() = main

/** The id the competition's skeleton is loaded by. */
internal val ComparatorNavigation.competitionKey: String get() = id

/**
 * The competitions that pass [includeFilters] (played in [region] when one is given), by name, as
 * the comparator's competition tabs list them.
 */
internal suspend fun GetCompetitionsUseCase.getCompetitions(
    region: String?,
    includeFilters: List<FilterDto>,
): Async<AppError, PeltaRelData> {
    val filters = includeFilters + listOfNotNull(region?.let { FilterDto(field = "region", value = it) })
    return when (val result = invoke("name", filters)) {
        is Async.Success -> Async.Success(PeltaRelData(result.value.source, result.value.data))
        is Async.Failure -> Async.Failure(result.error)
    }
}

/** Sets the state's value (the comparator's coroutines write their states this way). */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** The hidden section [sectionId] of the page [pageId], which an access code opens. */
internal suspend fun GetHiddenPageUseCase.getHiddenPage(pageId: String, sectionId: String) = invoke(pageId, sectionId)

/** The tab title of a competition: its current edition's name, else its own. */
internal val ComparatorNavigation.title: String get() = editionName?.ifEmpty { null } ?: name

internal val PageConfig.title: String get() = name
internal val PageConfig.access: AccessControl get() = accessControl
internal val PageConfig.isExclusive: Boolean? get() = exclusiveContent

/** Every module of the page's grids, in page order. */
internal val PageConfig.modules: List<Module> get() = grids.flatMap { it.modules }

/** The date the restricted page opens to everyone ("" when it has none). */
internal val AccessControl.openingDate: String get() = accessControlExpirationDate

/** Whether the page stays closed once that date has passed. */
internal val AccessControl.isClosed: Boolean get() = !accessControlActiveAfterExpired

internal val AccessStatus.key: String get() = type

/** The pages of a tabbed grid: one per tab. */
internal val ComparatorData.pages: List<GridTab> get() = tabs

// The player sheet's team and position filters (BottomSheetComparator) read each edition and each
// position as a group: a header (title) over the entries picked from it.

/** An edition's header in the team filter: the name of the group it plays in. */
internal val TeamEdition.title: String get() = group.name

/** The teams listed under an edition's header: the edition's own team. */
internal val TeamEdition.teams: List<Team> get() = listOf(team)

/** The name a team is listed under, and searched by, in the team filter. */
internal val Team.name_team: String get() = name

/** A position's header in the position filter: its short name. */
internal val Position.title: String get() = shortName

/** The entry listed under a position's header: its name, else its short, else its singular name. */
internal val Position.positionList: List<PositionFilterEntry>
    get() = listOf(PositionFilterEntry(name.ifEmpty { shortName.ifEmpty { singularName } }))

/*
 * Converts a grid module's data into rugby game items and passes them, with the module's header
 * model, grid config and empty state, to the competition drawer. The drawer then chooses between
 * the header with the current-week row and the empty branch. The conversion is plain field copying
 * with defaults for absent parts, and it runs on every recomposition of this function. All four
 * callbacks go to the drawer unchanged.
 */
package rugby.matchescompetition.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.GameList
import app.content.model.Image
import app.content.model.Thumbnails
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.data.coroutines.TeamMapper
import app.state.Placeholder
import rugby.RugbyCompetition
import rugby.RugbyEdition
import rugby.RugbyGameWeekRound
import rugby.RugbyGameweek
import rugby.RugbyGamesItem
import rugby.RugbyGender
import rugby.RugbyGroup
import rugby.RugbySeason
import rugby.RugbyTicketButton
import rugby.RugbyTicketing
import app.content.model.CommonPeriod as MatchPeriod

/**
 * For example, a module whose data is a GameList with three items yields three games and a header
 * with the row. A GameList with no items, or data of any other type, yields an empty list, so the
 * drawer shows module.moduleState's empty state or reports Placeholder.Empty.
 */
@Composable
fun RugbyMatchesCompetitionScreen(
    module: Module,
    gridConfig: GridConfig,
    viewModel: RugbyMatchesCompetitionViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onGameClick: (RugbyGamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    // Passed through unchanged. When its headerTitle is an empty string, the drawer shows the
    // first game's gameweek name instead, or an empty title if that game has no gameweek.
    val moduleHeaderModel = module.moduleHeaderModel
    // Only GameList data yields games; any other module data gives an empty list, which the drawer
    // turns into its empty state. Missing season, competition, edition and group become blank
    // placeholders, so those fields are never null. Teams, gameweek, period and ticketing stay
    // null when absent, and enabledLayout defaults to false. Every mapped edition gets false as its third
    // argument. The placeholder competition's sponsors is a one-item list holding a blank string,
    // not an empty list.
    val games = when (val moduleData = module.moduleData) {
        is GameList -> moduleData.items.map { item ->
            RugbyGamesItem(
                season = item.season?.let { RugbySeason(id = it.id, name = it.name) } ?: RugbySeason("", ""),
                competition = item.competition?.let { comp ->
                    RugbyCompetition(
                        id = comp.id, name = comp.name, category = comp.category, image = comp.image,
                        gender = RugbyGender(id = comp.gender.id, name = comp.gender.name, type = comp.gender.type),
                        competitionMaster = comp.competitionMaster, main = comp.main, enabledPeltaRel = comp.enabledPeltaRel,
                        slug = comp.slug, seoTitle = comp.seoTitle, seoDescription = comp.seoDescription, hasSponsors = comp.hasSponsors,
                        sponsors = comp.sponsors, sponsorsColorFormat = comp.sponsorsColorFormat, layout = comp.layout, enabledLayout = comp.enabledLayout, source = comp.source
                    )
                } ?: RugbyCompetition("", "", "", Image("", "", "", "", Thumbnails("", "")), RugbyGender("", "", ""), "", false, false, "", "", "", false, listOf(""), "", "", false, ""),
                edition = item.edition?.let { RugbyEdition(id = it.id, name = it.name, false) } ?: RugbyEdition("", "", false),
                group = item.group?.let { RugbyGroup(id = it.id, name = it.name, letter = it.letter, position = it.position) } ?: RugbyGroup("", "", "", null),
                homeTeam = item.homeTeam?.let { TeamMapper.map(it) }, awayTeam = item.awayTeam?.let { TeamMapper.map(it) },
                gameweek = item.gameweek?.let { gameweek -> RugbyGameweek(id = gameweek.id, name = gameweek.name, shortName = gameweek.shortName, week = gameweek.week, round = gameweek.round.let { round -> RugbyGameWeekRound(id = round.id, name = round.name, type = round.type, groups = round.groups.map { group -> RugbyGroup(id = group.id, name = group.name, letter = group.letter, position = group.position) }) }) },
                period = item.period?.let { MatchPeriod(id = it.id, name = it.name, shortName = it.shortName, type = it.type) },
                id = item.id, date = item.date, time = item.time, name = item.name, venue = item.venue, shortName = item.shortName, enabledLayout = item.enabledLayout ?: false,
                homeScore = item.homeScore, awayScore = item.awayScore, ticketing = item.ticketing?.let { ticketing -> RugbyTicketing(urlTarget = ticketing.urlTarget, buttons = ticketing.buttons.map { RugbyTicketButton(name = it.name, buttonUrl = it.buttonUrl) }) },
                slug = item.slug, venueAreaId = item.venueAreaId, venueName = item.venueName
            )
        }
        else -> emptyList()
    }

    // Because games is a fresh list on each call, the drawer's effect keyed on it restarts
    // whenever the new list does not equal the previous one, and emptiness is evaluated again.
    // gridConfig is always non-null here, although the drawer also accepts null.
    RugbyMatchesCompetitionDrawer(
        games = games, gridConfig = gridConfig,
        moduleHeaderModel = moduleHeaderModel, moduleEmptyState = module.moduleState?.empty,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onGameClick = onGameClick,
        onHeaderActionClick = onHeaderActionClick,
        onEmptyStateClick = onEmptyStateClick
    )
}

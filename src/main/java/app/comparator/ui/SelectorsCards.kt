package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.football.squad.Team
import app.teams.stats.TeamStatsInfo
import playerdetail.DetailPlayer

/**
 * The two player selectors of the players' comparator ([SelectorsCardsComparator]): an empty slot
 * shows [drawerTitle] (first) or [drawerDefaultTitle] (second) in [titleColor], a chosen player
 * shows its card in its colour of [playerColors]; [drawerSubtitle] asks for both players until
 * both are chosen.
 */
@Composable
fun SelectorsCards(
    drawerTitle: String,
    drawerDefaultTitle: String,
    drawerSubtitle: String,
    titleColor: Color?,
    player1: DetailPlayer?,
    player2: DetailPlayer?,
    playerColors: Pair<String, String>?,
    onSelectedPlayer1: () -> Unit,
    onSelectedPlayer2: () -> Unit,
) = SelectorsCardsComparator(
    textLabel1 = drawerTitle,
    textLabel2 = drawerDefaultTitle,
    warningTextLabel = drawerSubtitle,
    emptyTextColor = titleColor,
    player1 = player1,
    player2 = player2,
    player1Colors = playerColors,
    onClickSelector1 = onSelectedPlayer1,
    onClickSelector2 = onSelectedPlayer2,
)

/**
 * The two team selectors of the teams' comparator ([SelectorsCardsComparator]): an empty slot shows
 * [teamHint] (first) or [team1Hint] (second) in [color], a chosen team shows its card with its
 * stats in its colour of [entitiesColors]; [twoTeamsHint] asks for both teams until both are chosen.
 */
@Composable
fun SelectorsCards(
    teamHint: String,
    team1Hint: String,
    twoTeamsHint: String,
    color: Color?,
    team1: Team?,
    team2: Team?,
    teamStatsCard1: TeamStatsInfo?,
    teamStatsCard2: TeamStatsInfo?,
    entitiesColors: Pair<String, String>?,
    selectTeam1: () -> Unit,
    selectTeam2: () -> Unit,
) = SelectorsCardsComparator(
    textLabel1 = teamHint,
    textLabel2 = team1Hint,
    warningTextLabel = twoTeamsHint,
    emptyTextColor = color,
    team1 = team1,
    team2 = team2,
    team1stats = teamStatsCard1,
    team2stats = teamStatsCard2,
    player2Colors = entitiesColors,
    onClickSelector1 = selectTeam1,
    onClickSelector2 = selectTeam2,
)

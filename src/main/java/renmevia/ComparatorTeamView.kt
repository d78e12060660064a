package renmevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.comparator.teams.ComparatorStickyCardsTeamsDrawer
import app.football.squad.Team
import app.navigation.ComparatorNavigation

/**
 * The comparison of two teams: their cards side by side and, with [hasStats], the participation,
 * offensive and distribution sections fed with the two teams' stats in the competition
 * [navigation] (the first competition with stats when none is chosen). colors.first is the home
 * team's colour, colors.second the away team's.
 */
@Composable
fun ComparatorTeamView(
    team1State: MutableState<Team>,
    team2State: MutableState<Team>,
    navigation: ComparatorNavigation?,
    hasStats: Boolean,
    colors: Pair<String, String>,
) = TeamsComparison(team1State.value, team2State.value, navigation, hasStats, colors)

@Composable
private fun TeamsComparison(
    home: Team,
    away: Team,
    navigation: ComparatorNavigation?,
    hasStats: Boolean,
    colors: Pair<String, String>,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ComparatorStickyCardsTeamsDrawer(team1 = home, team2 = away, colors = colors)
        if (hasStats) {
            val homeStats = home.statsIn(navigation)
            val awayStats = away.statsIn(navigation)
            // the sections read their figures once, so other figures (another team or competition) draw them anew
            key(homeStats, awayStats) {
                RenmeViaGeneralParticipationDrawer(homeStats = homeStats, awayStats = awayStats, colors = colors)
                drawOffensiveStats(homeStats = homeStats, awayStats = awayStats, colors = colors)
                drawDistribution(homeStats = homeStats, awayStats = awayStats, colors = colors)
            }
        }
    }
}

/**
 * [ComparatorTeamView] for teams that may not be chosen yet, on [modifier]: draws nothing until
 * both are.
 */
@Composable
fun ComparatorTeamView(
    modifier: Modifier,
    team1State: MutableState<Team?>,
    team2State: MutableState<Team?>,
    navigation: ComparatorNavigation?,
    hasStats: Boolean,
    colors: Pair<String, String>,
) {
    val home = team1State.value ?: return
    val away = team2State.value ?: return
    Column(modifier = modifier) {
        TeamsComparison(home, away, navigation, hasStats, colors)
    }
}

/** The team's stats (a map of stat name to value) in [competition] (none when it has none there), or in the first competition listed when none is chosen. */
private fun Team.statsIn(competition: ComparatorNavigation?): Any =
    stats.firstOrNull { competition == null || it.competition.id == competition.id }?.stats ?: emptyMap<String, Any>()

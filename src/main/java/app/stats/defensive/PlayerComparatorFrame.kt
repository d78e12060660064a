package app.stats.defensive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.ComparatorNavigation
import comparator.ui.players.ComparatorStickyCardsPlayersDrawer
import playerdetail.DetailPlayer

/**
 * The comparison of two players: their cards side by side, then the offensive, performance and
 * distribution, and defensive sections, each fed with the two players' stats in the competition
 * [navigation] (the first competition with stats when none is chosen). colors.first is the home
 * player's colour, colors.second the away player's.
 */
@Composable
fun PlayerComparatorFrame(
    player1State: MutableState<DetailPlayer>,
    player2State: MutableState<DetailPlayer>,
    navigation: ComparatorNavigation?,
    colors: Pair<String, String>,
    modifier: Modifier = Modifier,
) = PlayerComparatorFrame(player1State.value, player2State.value, navigation, colors, modifier)

/** [PlayerComparatorFrame] for players that may not be chosen yet: draws nothing until both are. */
@JvmName("PlayerComparatorFrameOfChoices")
@Composable
fun PlayerComparatorFrame(
    homeState: MutableState<DetailPlayer?>,
    awayState: MutableState<DetailPlayer?>,
    comparisonType: ComparatorNavigation?,
    colors: Pair<String, String>,
    modifier: Modifier = Modifier,
) {
    val home = homeState.value ?: return
    val away = awayState.value ?: return
    PlayerComparatorFrame(home, away, comparisonType, colors, modifier)
}

@Composable
private fun PlayerComparatorFrame(
    home: DetailPlayer,
    away: DetailPlayer,
    competition: ComparatorNavigation?,
    colors: Pair<String, String>,
    modifier: Modifier,
) {
    val homeStats = home.statsIn(competition)
    val awayStats = away.statsIn(competition)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComparatorStickyCardsPlayersDrawer(homePlayer = home, awayPlayer = away, colors = colors)
        PlayersStatsOffensiveDrawer(homeStats = homeStats, awayStats = awayStats, colors = colors)
        PlayersStatsPerformanceAndDistribution(homeStats = homeStats, awayStats = awayStats, colors = colors)
        DefensiveStatsDrawer(homeStats = homeStats, awayStats = awayStats, colors = colors)
    }
}

/** The player's stats (a map of stat name to value) in [competition] (none when he has none there), or in the first competition listed when none is chosen. */
private fun DetailPlayer.statsIn(competition: ComparatorNavigation?): Any =
    stats.firstOrNull { competition == null || it.competition.id == competition.id }?.stats ?: emptyMap<String, Any>()

/*
 * Lays out two side-by-side selector slots for a comparison, with an optional warning underneath.
 * Each slot independently shows an empty selector, a player card or a team card, based on its own
 * player and team arguments, and sends clicks to its own callback. Card colors are parsed from hex
 * string pairs and fall back to the design system palette's first or second color.
 */
package app.comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comparator.teams.drawTeamCard
import app.football.squad.Team
import app.format.parseHexColor
import playerdetail.DetailPlayer
import app.teams.stats.TeamStatsInfo
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.ui.components.EmptySelectorView
import app.ui.components.EmptySelectorWarning
import comparator.ui.players.ComparatorCardPlayerDrawer

/**
 * Both player slots take their colors from player1Colors (first for left, second for right), while
 * both team slots take theirs from player2Colors in the same order; team stats reach only the team
 * cards.
 */
@Composable
fun SelectorsCardsComparator(
    textLabel1: String,
    textLabel2: String,
    warningTextLabel: String,
    emptyTextColor: Color?,
    player1: DetailPlayer? = null,
    player2: DetailPlayer? = null,
    player1Colors: Pair<String, String>? = null,
    team1: Team? = null,
    team2: Team? = null,
    team1stats: TeamStatsInfo? = null,
    team2stats: TeamStatsInfo? = null,
    player2Colors: Pair<String, String>? = null,
    onClickSelector1: () -> Unit,
    onClickSelector2: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each slot gets weight 1f, so the two split the width left after the 16dp side padding
        // and the 8dp spacer equally; heightIn keeps each slot at least 240dp tall whatever it
        // shows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Branches are checked in order, so a player beats a team: with player1 and team1 both
            // set, only the player card is drawn and team1 and team1stats are ignored.
            when {
                player1 == null && team1 == null -> {
                    EmptySelectorView(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        labelText = textLabel1,
                        color = emptyTextColor,
                        onClickSelector = onClickSelector1
                    )
                }
                player1 != null -> {
                    // A null pair or a null first entry skips parseHexColor and uses the palette's
                    // first color instead.
                    ComparatorCardPlayerDrawer(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        player = player1,
                        backgroundColor = player1Colors?.first?.let { parseHexColor(it) } ?: LocalDesignSystem.current.palette().first,
                        onRefreshClick = onClickSelector1
                    )
                }
                team1 != null -> {
                    // Clicking the card calls onClickSelector1, the same callback the empty slot
                    // uses.
                    drawTeamCard(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        team = team1,
                        containerColor = player2Colors?.first?.let { parseHexColor(it) } ?: LocalDesignSystem.current.palette().first,
                        teamStats = team1stats,
                        onClick = onClickSelector1
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The right slot follows the left slot's rules with player2, team2, textLabel2 and
            // onClickSelector2, taking its color from the second entry of each pair.
            when {
                player2 == null && team2 == null -> {
                    EmptySelectorView(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        labelText = textLabel2,
                        color = emptyTextColor,
                        onClickSelector = onClickSelector2
                    )
                }
                player2 != null -> {
                    ComparatorCardPlayerDrawer(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        player = player2,
                        backgroundColor = player1Colors?.second?.let { parseHexColor(it) } ?: LocalDesignSystem.current.palette().second,
                        onRefreshClick = onClickSelector2
                    )
                }
                team2 != null -> {
                    drawTeamCard(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 240.dp),
                        team = team2,
                        containerColor = player2Colors?.second?.let { parseHexColor(it) } ?: LocalDesignSystem.current.palette().second,
                        teamStats = team2stats,
                        onClick = onClickSelector2
                    )
                }
            }
        }
        // The warning is hidden only when both players or both teams are set; a mixed choice such
        // as player1 with team2 makes both sides true, so the warning still shows.
        if ((player1 == null || player2 == null) && (team1 == null || team2 == null)) {
            EmptySelectorWarning(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.horizontal,
                    vertical = AppTheme.dimensions.vertical
                ), warningText = warningTextLabel
            )
        }
    }
}

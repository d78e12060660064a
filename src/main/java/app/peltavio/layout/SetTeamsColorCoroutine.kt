/*
 * Chooses home, away, draw and highlight colors for a match and writes them into
 * PeltaVioLayoutViewModel. The choice branches on the view model's source string and on its
 * competition format. The caller builds an instance with three colors and a match, then invokes
 * it. Sources other than master or client leave the view model untouched.
 */
package app.peltavio.layout

import androidx.compose.ui.graphics.Color
import app.content.model.ClientType
import app.format.parseHexColor
import app.domain.match.MatchDetail

/**
 * In client club matches, colorA marks the own team. ColorB is the default for other teams and the
 * highlight, and colorC is always passed as the draw color.
 */
class SetTeamsColorCoroutine(private val colorA: Color, private val colorB: Color, private val colorC: Color, private val viewModel: PeltaVioLayoutViewModel, private val matchState: MatchDetail) {
    suspend operator fun invoke() {
        val matchType = viewModel.source
        val teamHome = matchState.homeTeam
        val teamAway = matchState.awayTeam
        // For master matches, club competitions go to applyMatchColors. Any other format uses each
        // team's own accent color.
        if (matchType == "master") {
            if (viewModel.getCompetitionFormat() == ClientType.CLUB) {
                viewModel.applyMatchColors(colorA, colorB, colorC, matchState)
            } else {
                // Empty or unparsable team colors fall back to colorB
                val homeColor = teamHome.colorAccent.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) } ?: colorB
                val awayColor = teamAway.colorAccent.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) } ?: colorB
                // HeaderColor takes teamColor as read here, before applyTeamColors runs.
                viewModel.headerColor = viewModel.teamColor.value
                viewModel.applyTeamColors(homeColor, awayColor, colorC, colorB)
            }
        } else {
            if (matchType == "client") {
                val homeIsOwnTeam = teamHome.ownTeam
                val awayIsOwnTeam = teamAway.ownTeam
                // If both teams are marked as own team, home wins. If neither is, selectedTeamId
                // is null.
                val selectedTeamId = if (homeIsOwnTeam) {
                    teamHome.id
                } else {
                    if (awayIsOwnTeam) teamAway.id else null
                }
                viewModel.selectedTeamId = selectedTeamId
                if (viewModel.getCompetitionFormat() == ClientType.CLUB) {
                    if (homeIsOwnTeam) {
                        viewModel.applyTeamColors(
                            homeColor = colorA,
                            awayColor = colorB,
                            drawColor = colorC,
                            highlightColor = colorB,
                        )
                    } else {
                        // For example, if only the away team is the own team, home gets colorB and
                        // away gets colorA. With no own team, both sides get colorB.
                        if (awayIsOwnTeam) {
                            viewModel.applyTeamColors(
                                homeColor = colorB,
                                awayColor = colorA,
                                drawColor = colorC,
                                highlightColor = colorB,
                            )
                        } else {
                            viewModel.applyTeamColors(
                                homeColor = colorB,
                                awayColor = colorB,
                                drawColor = colorC,
                                highlightColor = colorB,
                            )
                        }
                    }
                    // The header color is derived from the match only after the team colors are
                    // set.
                    viewModel.updateHeaderColor(matchState)
                } else {
                    // Empty or unparsable team colors fall back to colorB
                    val homeColor = teamHome.colorAccent.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) } ?: colorB
                    val awayTeamColor = teamAway.colorAccent.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) } ?: colorB
                    viewModel.headerColor = viewModel.teamColor.value
                    viewModel.applyTeamColors(homeColor, awayTeamColor, colorC, colorB)
                }
            }
        }
    }
}

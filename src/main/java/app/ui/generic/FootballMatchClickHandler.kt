/*
 * Sends a tapped football match to the competition layout route, tagged with the football-match
 * type, the match id and its competition id.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes
import app.domain.match.MatchDetail

internal class FootballMatchClickHandler(private val navController: NavController?) : (MatchDetail) -> Unit {
    override fun invoke(match: MatchDetail) {
        // The competition comes from the match's competition. A null NavController skips
        // navigation.
        navController?.let {
            // The competition is read without a null check, so it cannot be null on MatchDetail.
            NavRoutes.navigateToLayoutWithSource(
                it, type = CompetitionTypeEnum.FOOTBALL_MATCH.type,
                id = match.id,
                competitionId = match.competition.id,
            )
        }
    }
}

/*
 * Sends a tapped rugby match to the competition layout with the rugby-match type and the match id.
 * The competition id and source are passed as null when the match has no competition.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes
import rugby.RugbyMatch

internal class RugbyMatchClickHandler(private val navController: NavController?) : (RugbyMatch) -> Unit {
    override fun invoke(match: RugbyMatch) {
        navController?.let {
            NavRoutes.navigateToCompetitionLayout(
                it, layoutType = CompetitionTypeEnum.RUGBY_MATCH.type, itemId = match.id,
                competitionId = match.competition?.id,
                source = match.competition?.source
            )
        }
    }
}

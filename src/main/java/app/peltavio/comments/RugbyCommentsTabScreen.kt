/*
 * Renders a rugby match's comments tab, passing its events to drawComments with the home and away
 * logo URLs as title and subtitle.
 */
package app.peltavio.comments

import androidx.compose.runtime.Composable
import ui.error.EmptyView
import rugby.RugbyEventList
import rugby.RugbyMatch

@Composable
internal fun RugbyCommentsTabScreen(
    match: RugbyMatch,
    colorsTeams: Pair<String, String>,
    events: RugbyEventList?,
    color:Long,

) {
    // A null list draws nothing at all, while an empty one shows EmptyView instead.
    events?.let {
        val comments = it.events
        if (comments.isEmpty()) EmptyView() else {
            drawComments(
                comments = comments,
                title = match.homeTeam?.getLogoUrl(),
                subtitle = match.awayTeam?.getLogoUrl(),
                colorsTeams = colorsTeams,
                match = match,
                headerTextColor = color
            )
        }

    }
}

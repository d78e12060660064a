/*
 * Draws the full header of a match's detail page as one stateless composable: every line comes
 * from the MatchDetail and the optional GamesFilter, and every tap leaves through a callback
 * carrying the ids it needs. All text and the back icon take one colour from DetailMatchColorsKey.
 * Optional lines (venue, ticket button, broadcasters) appear only when their data is present. The
 * header reports itself visible once, when it enters composition.
 */
package app.ui.gamedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mapping3.DateUtils
import app.config.Config as AppConfig
import app.content.IconResourceUtils
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.theme.colors.DetailMatchColorsKey
import games.GamesFilter

/**
 * The header of a match's detail page: back, the two teams with their scores and the period
 * between them, the venue, the ticket button when the match has tickets, and its broadcasters.
 */
object GameDetailHeader {
    /**
     * Each tappable part sends its own ids: a team name sends the team id and then the competition
     * id, the venue sends venueId, and a broadcaster sends its link.
     */
    @Composable
    fun Content(
        match: MatchDetail,
        filter: GamesFilter?,
        isFootball: Boolean,
        onBack: () -> Unit,
        onMatchClick: (MatchDetail) -> Unit,
        onVenueClick: (String) -> Unit,
        onTicketClick: () -> Unit,
        onTeamClick: (String, String) -> Unit,
        config: AppConfig,
        onHeaderVisible: ((Boolean) -> Unit)?,
        matchEvents: MatchEvents?,
        onBroadcasterClick: (String) -> Unit,
    ) {
        // Color.Unspecified lets each Text fall back to its style's colour and then
        // LocalContentColor; for the back Icon, an Unspecified tint draws it untinted, though
        // iconTint is tried first.
        val color = DetailMatchColorsKey.current.color ?: Color.Unspecified
        // Keyed on Unit, this runs once per entry into composition and not on recomposition, so
        // onHeaderVisible receives a single true; nothing in this header reports false.
        LaunchedEffect(Unit) { onHeaderVisible?.invoke(true) }
        // The whole column is clickable, so a tap that no inner clickable consumes opens the
        // match; taps on team names, venue, ticket button or broadcasters go to their own
        // callbacks instead.
        Column(modifier = Modifier.fillMaxWidth().clickable { onMatchClick(match) }) {
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", LocalBrandConfig.current.iconSet)),
                    contentDescription = "Back",
                    tint = DetailMatchColorsKey.current.iconTint ?: color,
                )
            }
            // Both names have weight(1f), so the centre score keeps its measured width and the
            // names share the rest equally, the away name aligned to the end.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = match.homeTeam.name,
                    modifier = Modifier.weight(1f).clickable { onTeamClick(match.homeTeam.id, match.competition.id) },
                    color = color,
                    style = AppTheme.typography.body20b,
                )
                // The score shows only when both sides have one, so a home 2 and away 1 gives "2 -
                // 1"; if either is null the kick-off time is shown.
                Text(
                    text = if (match.homeScore != null && match.awayScore != null) "${match.homeScore} - ${match.awayScore}"
                    else DateUtils.formatKickOffTime(match.time),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.number30,
                )
                Text(
                    text = match.awayTeam.name,
                    modifier = Modifier.weight(1f).clickable { onTeamClick(match.awayTeam.id, match.competition.id) },
                    color = color,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body20b,
                )
            }
            // A blank venue name hides the line. The tap sends venueId as it stands, even if it is
            // empty.
            if (match.venueName.isNotEmpty()) {
                Text(
                    text = match.venueName,
                    modifier = Modifier.fillMaxWidth().padding(8.dp).clickable { onVenueClick(match.venueId) },
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.text10m,
                )
            }
            // The button shows only for a non-null filter with at least one button and is labelled
            // with the first. onTicketClick takes no arguments, so no particular button is passed
            // on.
            if (filter != null && filter.buttons.isNotEmpty()) {
                TextButton(onClick = onTicketClick, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Text(text = filter.buttons.first().name, color = color, style = AppTheme.typography.button10)
                }
            }
            // One centred, tappable line per broadcaster, in list order; an empty list adds
            // nothing.
            match.broadcasters.forEach { broadcaster ->
                Text(
                    text = broadcaster.name,
                    modifier = Modifier.fillMaxWidth().clickable { onBroadcasterClick(broadcaster.link) },
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.text10m,
                )
            }
        }
    }
}

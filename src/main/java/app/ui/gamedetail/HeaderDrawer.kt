/*
 * Draws the compact match header used in the hero as one stateless composable. All text takes one
 * colour from DetailMatchColorsKey. The caller's modifier is applied before the full-width, click
 * and padding steps. Boolean flags and the match data decide which optional lines appear, and
 * every tap is sent out through a callback, so the caller owns navigation and the ticketing
 * dialog's state.
 */
package app.ui.gamedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mapping3.DateUtils
import app.config.Config as AppConfig
import app.content.model.HeroVariant
import app.domain.match.MatchDetail
import app.theme.AppTheme
import app.theme.colors.DetailMatchColorsKey
import games.GamesFilter

/**
 * A match's header as the hero shows it: the competition (when [isCompetitionTitleVisible]), the
 * two teams (short names when [showAbbreviation]) with the score, or the kick-off time before it
 * starts, the period while live ([showTimeLive]), the venue, the ticket button when [filter] has
 * buttons (it opens the ticketing dialog) and the broadcasters. A tap on the header opens the match.
 */
@Composable
fun HeaderDrawer(
    match: MatchDetail,
    filter: GamesFilter?,
    config: AppConfig,
    showTimeLive: Boolean,
    isCompetitionTitleVisible: Boolean,
    showAbbreviation: Boolean = false,
    modifier: Modifier = Modifier,
    onFavoriteClick: () -> Unit,
    onClick: (MatchDetail) -> Unit,
    onStadiumClickListener: (String) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onEventClickListener: (String, String) -> Unit,
    heroVariant: HeroVariant? = null,
    onBroadcasterClick: (String) -> Unit,
) {
    // Color.Unspecified makes each Text fall back to its style's colour and then
    // LocalContentColor.
    val color = DetailMatchColorsKey.current.color ?: Color.Unspecified
    // clickable comes before padding, so the 16 dp padding lies inside the tap area. Inner
    // clickables (venue, ticket, broadcasters) take their own taps first.
    Column(
        modifier = modifier.fillMaxWidth().clickable { onClick(match) }.padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The competition line needs both the flag and a non-empty name.
        if (isCompetitionTitleVisible && match.competition.name.isNotEmpty()) {
            Text(
                text = match.competition.name,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.text10m,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Team names here have no click handler of their own, so a tap on them falls through
            // to onClick for the whole header.
            Text(
                text = if (showAbbreviation) match.homeTeam.shortName else match.homeTeam.name,
                modifier = Modifier.weight(1f),
                color = color,
                style = AppTheme.typography.body20b,
            )
            // Only null falls back to the kick-off time. Two zero scores still show "0 - 0".
            Text(
                text = if (match.homeScore != null && match.awayScore != null) "${match.homeScore} - ${match.awayScore}"
                    else DateUtils.formatKickOffTime(match.time),
                color = color,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.number30,
            )
            Text(
                text = if (showAbbreviation) match.awayTeam.shortName else match.awayTeam.name,
                modifier = Modifier.weight(1f),
                color = color,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body20b,
            )
        }
        // The minute line needs showTimeLive and a non-null gameTime; a gameTime of 67 shows
        // "67'".
        if (showTimeLive && match.gameTime != null) {
            Text(
                text = "${match.gameTime}'",
                modifier = Modifier.fillMaxWidth(),
                color = color,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.text10m,
            )
        }
        // A blank venue name hides the line. A tap sends venueId to onStadiumClickListener.
        if (match.venueName.isNotEmpty()) {
            Text(
                text = match.venueName,
                modifier = Modifier.fillMaxWidth().padding(8.dp).clickable { onStadiumClickListener(match.venueId) },
                color = color,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.text10m,
            )
        }
        // The button's tap only reports true to isDialogTicketingVisible; nothing here reports
        // false, and the button's label comes from the first entry in filter.buttons.
        if (filter != null && filter.buttons.isNotEmpty()) {
            TextButton(onClick = { isDialogTicketingVisible(true) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(text = filter.buttons.first().name, color = color, style = AppTheme.typography.button10)
            }
        }
        // One centred line per broadcaster, in list order; each tap sends that broadcaster's link.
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

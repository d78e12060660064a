/*
 * Draws a header row for a stats view with the home team's badge and name on the left and the away
 * team's name and badge on the right. Each badge is drawn by loadGifImage from the team's
 * shortDisplayName, with the themed shield as its placeholder. The two names split the width left
 * over after the badges and spacer equally between them.
 */
package app.gamedetail.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.getPlaceholderShieldByTheme
import app.content.loadGifImage
import app.football.squad.Team
import app.theme.AppTheme
import app.theme.textColor

@Composable
fun StatHeader(teamHome: Team, teamAway: Team) {
    // Vertical centering lines the 24dp badges up with the text baseline area, and the theme's
    // vertical dimension sets the padding above and below.
    Row(
        modifier = Modifier.padding(vertical = AppTheme.dimens.vertical),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ContentScale.Fit keeps the image's aspect ratio inside the fixed 24dp square, so a
        // non-square badge is letterboxed, not cropped.
        loadGifImage(
            url = teamHome.shortDisplayName,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme()
        )
        // With weight 0.5f on both names, each gets half of the space the fixed items leave; for
        // example, 300dp left over gives each name 150dp, however long either name is.
        Text(
            text = teamHome.name,
            modifier = Modifier
                .padding(start = AppTheme.dimens.horizontal)
                .weight(0.5f),
            color = textColor(),
            textAlign = TextAlign.Start
        )
        // The spacer keeps a fixed gap between the two names even when both fill their halves.
        Spacer(
            modifier = Modifier.width(AppTheme.dimens.horizontal)
        )
        // The away name is end-aligned with end padding, mirroring the home name so the row is
        // symmetric.
        Text(
            text = teamAway.name,
            modifier = Modifier
                .padding(end = AppTheme.dimens.horizontal)
                .weight(0.5f),
            color = textColor(),
            textAlign = TextAlign.End
        )
        loadGifImage(
            url = teamAway.shortDisplayName,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme()
        )
    }
}

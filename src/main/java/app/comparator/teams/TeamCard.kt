/*
 * Draws one team card of the teams' comparator as a single clickable column, where the order of
 * the modifier chain makes the coloured bottom strip. The shield, the name and the optional
 * position and points lines stack top to bottom, and each stats line is drawn only when its value
 * is known and non-empty.
 */
package app.comparator.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.Team
import app.teams.stats.TeamStatsInfo
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The card of a chosen team in the teams' comparator: its shield and name and, when known, its
 * table position and points, over the theme's surface with a strip of [containerColor] along the
 * bottom. A tap calls [onClick] (to choose another team).
 */
@Composable
fun drawTeamCard(
    modifier: Modifier = Modifier,
    team: Team,
    containerColor: Color,
    teamStats: TeamStatsInfo?,
    onClick: () -> Unit,
) {
    // The clip rounds both background layers. containerColor fills the whole card, then
    // padding(bottom = 5.dp) insets the surface background, leaving a 5 dp containerColor strip.
    // The click is registered after that inset, so the strip itself is not clickable, and the
    // medium padding spaces the content.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.shapes.cardCornerRadius))
            .background(containerColor)
            .padding(bottom = 5.dp)
            .background(AppTheme.colors.surface.background)
            .clickable { onClick() }
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // shieldUrl is preferred and shield is used when it is null; the 32 dp image is fitted
        // inside its box, and the placeholder follows the theme.
        ImageLoader.loadGifImage(
            url = team.shieldUrl ?: team.shield,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
        )
        Spacer(Modifier.height(AppTheme.spacing.small))
        // An empty displayName falls back to name; a long name wraps to two lines and then ends in
        // an ellipsis.
        Text(
            text = team.displayName.ifEmpty { team.name },
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text.primary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title,
        )
        // No line is drawn when stats are missing or the position is empty, so the points line
        // moves up under the name.
        teamStats?.position?.takeIf { it.isNotEmpty() }?.let {
            // The label comes from string resources and the value is appended after a colon, for
            // example "Position: 3".
            Text(
                text = "${stringResource(R.string.position)}: $it",
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.caption,
            )
        }
        // This follows the same rule as the position line: no stats or an empty points value draws
        // nothing.
        teamStats?.points?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = "${stringResource(R.string.points)}: $it",
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

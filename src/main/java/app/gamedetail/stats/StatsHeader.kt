/*
 * Draws the heading row of the head-to-head section: the section title at the start and the
 * played-games count at the end. Only the count reacts to taps, calling the caller's competitions
 * action.
 */
package app.gamedetail.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.domain.player.H2hMatch
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * Title of the head-to-head section with the number of games the teams played against each other;
 * the competition link opens the competitions.
 */
@Composable
fun StatsHeader(h2hMatch: H2hMatch, onAllCompetitionsClick: () -> Unit) {
    // SpaceBetween pushes the title to the left edge and the count to the right edge, whatever
    // their widths.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.rugby_head_to_head),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title,
        )
        // Only this text is clickable, so tapping the title does nothing. The played label, a
        // colon and the count are joined here; for example, 7 games gives "<label>: 7".
        Text(
            text = "${stringResource(R.string.played)}: ${h2hMatch.playedGames}",
            modifier = Modifier.clickable(onClick = onAllCompetitionsClick),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.label,
        )
    }
}

/*
 * Composable function object that shows a team edition's alternateName on one line, ellipsized on
 * overflow, in the theme's bodyMedium style.
 */
package app.comparator.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.football.squad.TeamEdition
import app.theme.AppTheme
import data.format.alternateName

class TeamNameText(private val team: TeamEdition) {
    @Composable
    operator fun invoke() {
        // Reading LocalContentColor lets the enclosing container decide the text color instead of
        // fixing it here.
        Text(
            text = team.name.alternateName,
            color = LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyMedium
        )
    }
}

/*
 * Lists the match's referees as one full-width row per entry, with the role on the left and the
 * name on the right.
 */
package gamedetail.referees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.match.MatchDetail
import app.theme.AppTheme

/** The match's referees, one row each: the role, then the name (the nickname when there is one). */
@Composable
fun Referees(modifier: Modifier = Modifier, match: MatchDetail) {
    Column(modifier = modifier) {
        // An empty referee list renders an empty column.
        match.referees.forEach { entry ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // A missing role renders as empty text, so the row keeps its layout.
                Text(text = entry.role?.name.orEmpty(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.text10m)
                // An empty nickname falls back to the name. A missing referee leaves the right
                // side blank.
                Text(
                    text = entry.referee?.let { it.nickname.ifEmpty { it.name } }.orEmpty(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body20b,
                )
            }
        }
    }
}

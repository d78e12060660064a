/*
 * Shows a player label as full-width text, indented at the start by the theme's small spacing and
 * styled as bodyMedium.
 */
package app.rugby.playerlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

@Composable
internal fun PlayerNameText(label: String) {
    run {
        // Text longer than two lines is cut off after the second line and ends with an ellipsis.
        Text(
            label, modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.spacing.small),
            color = a_2.a(),
            style = AppTheme.textStyle.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

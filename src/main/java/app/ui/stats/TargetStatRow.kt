/*
 * Renders a coloured block with a label above a value and picks a text colour that contrasts with
 * that block. Because the class is itself a composable function type, an instance can be passed
 * anywhere a composable lambda is expected, and it draws when invoked.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.format.colorToHexString
import app.content.chooseContrastTextColor

class TargetStatRow(
    val color: Color,
    val label: String,
    val value: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background comes before the padding in the chain, so the colour fills the whole area
        // including the inset; only the start and top edges are padded.
        Column(
            modifier = Modifier.fillMaxSize().background(color)
                .padding(start = AppTheme.dimens.spacingMedium, top = AppTheme.dimens.spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // End alignment has no visible effect because each Text fills the width and aligns to
            // the start; both lines derive the same colour from the TEXT_STRONG token and the
            // background's hex string.
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = chooseContrastTextColor(
                    AppTheme.colors.palette().tokens(), "TEXT_STRONG", colorToHexString(color)
                ),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title40,
            )
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = chooseContrastTextColor(
                    AppTheme.colors.palette().tokens(), "TEXT_STRONG", colorToHexString(color)
                ),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body20,
            )
        }
    }
}

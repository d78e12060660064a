/*
 * Holds no state. Its only member draws a trend result as a small label on a coloured, rounded
 * background.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The result badges of a team's trend. */
object LegalConditionsViewModel {
    /** A result ([text]: won, drawn, lost) on its colour. */
    @Composable
    fun streakBadge(background: Color, text: String, textColor: Color) {
        // Clip before background rounds the fill to 4dp corners. Padding after background keeps
        // the 6/2 dp inset inside the coloured area, so the text stays clear of its edges.
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.badge,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(background).padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}

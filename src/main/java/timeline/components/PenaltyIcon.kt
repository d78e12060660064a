/*
 * Draws a round badge for a penalty-kick outcome: a success- or error-colored circle with a check
 * or cross icon centered on top. The outcome picks the background color, the glyph and the
 * accessibility label together, so each result always gets a matching set. The contrast tint and
 * both colors come from the current design system.
 */
package timeline.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalDesignSystem

/**
 * Icon representing a penalty kick result (Scored vs Missed).
 *
 * @param result Scored or Missed.
 * @param size Size of the icon container.
 */
@Composable
fun penaltyIcon(result: MatchEventType, size: Dp = 24.dp) {
    val themeColors = LocalDesignSystem.current
    // This `when` has no else branch, so any new MatchEventType value needs a color branch here
    // before the code will compile.
    val backgroundColor: Color = when (result) {
        MatchEventType.GOAL -> themeColors.status().success()
        MatchEventType.MISSED -> themeColors.status().error()
    }
    // Every value other than GOAL falls to the cross glyph and "Penalty Missed", unlike the
    // exhaustive color choice above.
    val imageVector = if (result == MatchEventType.GOAL) Icons.Default.Check else Icons.Default.Close
    val description = if (result == MatchEventType.GOAL) "Penalty Goal" else "Penalty Missed"
    val contentColor = themeColors.icon().onColor()
    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        // Draw Background Circle
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Inside Canvas, `this.size` is the draw area in pixels, not the Dp parameter. Using
            // half the smaller side keeps the circle inside a non-square box; a 24dp box gives a
            // radius of 12dp centered at (12dp, 12dp).
            drawCircle(
                color = backgroundColor,
                radius = this.size.minDimension / 2,
                center = Offset(this.size.width / 2, this.size.height / 2)
            )
        }
        // Draw Icon
        Icon(
            imageVector = imageVector,
            contentDescription = description,
            modifier = Modifier.size(size * 0.75f),
            tint = contentColor
        )
    }
}

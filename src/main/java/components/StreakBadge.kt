/*
 * Draws one short text centred on a rounded, filled box. The caller supplies both colours and the
 * letter, so the badge itself knows nothing of results.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * One result of a streak (won, lost, drawn): its letter on a small rounded badge of the result's colour.
 */
@Composable
fun StreakBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    textColor: Color,
) {
    // The caller's modifier comes first, so any padding it adds lies outside the coloured shape,
    // while a size it sets bounds the shape.
    Box(
        modifier = modifier.background(backgroundColor, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.streakLetter,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        )
    }
}

/*
 * Draws one calendar tile for an event date at a fixed 48 dp square, with a rounded 1 dp border
 * and both text lines coloured from the next-events colours that an enclosing provider sets.
 * Callers pass the day and month strings already formatted; only the month is changed here, by
 * uppercasing it.
 */
package app.ui.eventtags

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.LocalNextEventsColors
import app.theme.AppTheme

object EventIcons {
    /** A calendar tile: the day of the month over the month's abbreviation. */
    @Composable
    fun EventIcon(dayOfMonth: String, abbreviation: String) {
        // Both colors.calendar and colors.text must be set by whatever provides
        // LocalNextEventsColors; the !! calls throw otherwise.
        val colors = LocalNextEventsColors.current
        Column(
            modifier = Modifier
                .size(48.dp)
                .border(1.dp, colors.calendar!!, RoundedCornerShape(8.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = dayOfMonth, color = colors.text!!, style = AppTheme.typography.title)
            // uppercase() with no locale uses the device's default locale.
            Text(text = abbreviation.uppercase(), color = colors.text!!, style = AppTheme.typography.caption)
        }
    }
}

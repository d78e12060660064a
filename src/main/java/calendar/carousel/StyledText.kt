package calendar.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** One centred line of the carousel card's time, date or status column. */
@Composable
fun StyledText(text: String, color: Color) {
    Text(text = text, color = color, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, maxLines = 1)
}

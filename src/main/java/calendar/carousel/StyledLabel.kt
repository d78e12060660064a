package calendar.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** The small second line under the carousel card's score or time. */
@Composable
fun StyledLabel(text: String, color: Color) {
    Text(text = text, color = color, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center, maxLines = 1)
}

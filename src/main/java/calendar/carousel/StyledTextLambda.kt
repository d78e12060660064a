package calendar.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Re-runs StyledText when its scope is recomposed.
@Composable
private fun StyledTextLambda(text: String, color: Long) {
    StyledText(text = text, color = Color(color.toULong()))
}

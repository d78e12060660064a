package calendar.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Re-runs StyledLabel when its scope is recomposed.
@Composable
private fun StyledLabelLambda(text: String, color: Long) {
    StyledLabel(text = text, color = Color(color.toULong()))
}

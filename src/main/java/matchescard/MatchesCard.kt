package matchescard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.styles.colors.ColorStyleProvider
import app.ui.colors.ThemeColors

/** The card the competition front page shows its matches in, drawn with the content server's [colors]. */
@Composable
fun MatchesCard(colors: ThemeColors, content: @Composable () -> Unit) {
    ColorStyleProvider(colors) { Column { content() } }
}

package newscard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.styles.colors.ColorStyleProvider
import app.ui.colors.ThemeColors

/** The card the competition front page shows its news in, drawn with the content server's [colors]. */
@Composable
fun NewsCard(colors: ThemeColors, content: @Composable () -> Unit) {
    ColorStyleProvider(colors) { Column { content() } }
}

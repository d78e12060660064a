package classificationcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.theme.classification.ClassificationColorLocal
import app.ui.colors.ThemeColors

/** The card the competition front page shows its standings in, drawn with the content server's [colors] and the standings colours. */
@Composable
fun ClassificationCard(colors: ThemeColors, content: @Composable () -> Unit) {
    ClassificationColorLocal.provide(colors, null) { Column { content() } }
}

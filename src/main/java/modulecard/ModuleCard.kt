package modulecard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.domain.grid.ModuleType
import app.styles.colors.ColorStyleProvider
import app.ui.colors.ThemeColors

/** The card a module of type [moduleType] is shown in on the competition front page, drawn with [colors]. */
@Composable
fun ModuleCard(colors: ThemeColors, moduleType: ModuleType, content: @Composable () -> Unit) {
    ColorStyleProvider(colors) { Column { content() } }
}

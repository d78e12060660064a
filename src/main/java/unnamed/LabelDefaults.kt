package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Default colours of labels: the theme's medium text. */
object LabelDefaults {
    @Composable @ReadOnlyComposable
    fun color(): Color = LocalDesignSystem.current.colors().secondary
}

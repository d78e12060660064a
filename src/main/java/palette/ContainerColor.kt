package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The container colour of the current theme (fields, cards), read as `ContainerColor.value()`. */
object ContainerColor {
    @Composable @ReadOnlyComposable
    fun value(): Color = LocalDesignSystem.current.containerColor
}

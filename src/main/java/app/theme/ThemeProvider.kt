package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import designsystem.ColorSet

/** The colour groups a screen's top bar reads from the theme in force (LocalDesignSystem). */
object ThemeProvider {
    /** The top bar's colours: the surface group, the same the bar's container and title use. */
    object LocalTopBarColor {
        val current: ColorSet
            @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surface()
    }
}

package app.theme

import androidx.compose.runtime.Composable
import designsystem.DesignSystem

/** The match centre's theme: the colours of the current design system. */
object PeltaVioTheme {
    val colors: DesignSystem
        @Composable get() = LocalDesignSystem.current
}

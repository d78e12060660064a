package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.icons.MakerIcon

/**
 * The design tokens the newer screens read: text styles, colour tokens and icons, each taken from
 * the current theme (MakerTheme) by its token name.
 */
object DesignTokens {
    val typography: Typography get() = Typography
    val colorTokens: ColorTokens get() = ColorTokens
    val icons: Icons get() = Icons

    object Typography {
        val bodyLargeRegular: TextStyle
            @Composable @ReadOnlyComposable get() = LocalTypography.current.body10
    }

    object ColorTokens {
        val content: Content get() = Content
        val core: Core get() = Core

        object Content {
            /** Text on light surfaces: the theme's strongest text colour. */
            val primaryOnLight: Color
                @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.textPrimary
        }

        object Core {
            /** The top and bottom bars. */
            val bar: Color
                @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.bottomBar
            /** The page's base surface. */
            val surface100: Color
                @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.background
            /** The surface raised above it (sheets, scrolled bars). */
            val surface200: Color
                @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surface.primary
        }
    }

    object Icons {
        val arrowLeft: MakerIcon get() = MakerIcon.ArrowLeft
    }
}

package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The brand's primary colour and the colour that reads on it. */
class BrandColorPair(val primary: Color?, val onPrimary: Color?)

/** The current theme's [BrandColorPair]. */
val themeColors: BrandColorPair
    @Composable get() {
        val theme = LocalDesignSystem.current
        val primary = theme.brand().primary
        return BrandColorPair(primary, theme.onColor(primary))
    }

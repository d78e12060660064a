package herocolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colours of the hero's call-to-action card, from the design system of the nearest MakerTheme. */
object HeroColor {
    class HeroColors(val backgroundColor: Color?, val textColor: Color?, val subtitleColor: Color?)

    val heroColors: HeroColors
        @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.let {
            HeroColors(backgroundColor = it.containerColor, textColor = it.textPrimary, subtitleColor = it.textSecondary)
        }
}

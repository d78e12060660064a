package app.theme

import androidx.compose.ui.graphics.Color
import app.tokens.ColorTokens

/** Text and icon colours for dark backgrounds: white strong, light grey medium and weak. */
class TextColorsDark : ColorTokens {
    override val textStrong: Long = 0xFFFFFFFF
    override val textMedium: Long = 0xFFBDBDBD
    override val textWeak: Long = 0xFF8A8A8A
    override val iconStrong: Long = 0xFFFFFFFF
    override val iconMedium: Long = 0xFFBDBDBD
    override val iconWeak: Long = 0xFF8A8A8A
    override val border: Long = 0xFF3A3A3A

    val strong: Color get() = Color(textStrong)
    val medium: Color get() = Color(textMedium)
    val weak: Color get() = Color(textWeak)
}

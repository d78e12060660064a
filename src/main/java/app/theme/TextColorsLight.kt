package app.theme

import androidx.compose.ui.graphics.Color
import app.tokens.ColorTokens

/** Text and icon colours for light backgrounds: near-black strong, grey medium and weak. */
class TextColorsLight : ColorTokens {
    override val textStrong: Long = 0xFF111111
    override val textMedium: Long = 0xFF555555
    override val textWeak: Long = 0xFF8A8A8A
    override val iconStrong: Long = 0xFF111111
    override val iconMedium: Long = 0xFF555555
    override val iconWeak: Long = 0xFF8A8A8A
    override val border: Long = 0xFFD0D0D0

    val strong: Color get() = Color(textStrong)
    val medium: Color get() = Color(textMedium)
    val weak: Color get() = Color(textWeak)
}

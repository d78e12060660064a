package app.content

import androidx.compose.ui.graphics.Color
import app.theme.ThemeMode

/** Colours picked by token name. */
object ColorResourceUtils {
    /**
     * The colour of text token [key] (TEXT_STRONG, TEXT_MEDIUM, TEXT_WEAK) in theme [mode]; [fallback]
     * for a key that names no text token.
     */
    fun resolveColor(fallback: Color, key: String, mode: ThemeMode): Color =
        if (key.startsWith("TEXT_")) ColorContrast.textColorForStyle(key, mode == ThemeMode.LIGHT) else fallback
}

package app.content

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import app.domain.grid.GridConfig
import app.format.colorToHexString
import app.format.parseHexColor
import app.palette.Palette
import app.theme.TextColorsDark
import app.theme.TextColorsLight
import app.util.toRoundedInt

object ColorContrast {
    // Approximate contrast ratio (WCAG): between 1 and 21
    fun contrastRatio(hex1: String, otherLuminance: Double): Double = try {
        // parseColor throws on an unparseable string; every failure here returns 0.0, which fails
        // every ratio threshold in this object.
        val c1 = android.graphics.Color.parseColor(hex1)
        val l1 = ColorUtils.calculateLuminance(c1)
        // WCAG ratio is (lighter + 0.05) / (darker + 0.05), so the result is at least 1, then
        // rounded to two decimals. Example: white 1.0 against black 0.0 gives 1.05 / 0.05 = 21.0.
        val ratio = if (otherLuminance > l1) (otherLuminance + 0.05) / (l1 + 0.05) else (l1 + 0.05) / (otherLuminance + 0.05)
        (ratio * 100.0).toRoundedInt() / 100.0
    } catch (_: Exception) { 0.0 }

    /**
     * [chooseContrastTextColor] as the callers that name the colour [background], the text token
     * [default] and the hex colour [primaryOrSecondaryColor] call it.
     */
    fun chooseContrastTextColor(default: String, background: Color, primaryOrSecondaryColor: String): Color =
        chooseContrastTextColor(background, default, primaryOrSecondaryColor)

    // Picks the dark or light text color for [baseTextColor] from the luminance of [bgColor]
    fun chooseContrastTextColor(lightColor: Color, baseTextColor: String, bgColor: String): Color = try {
        // Both tokens resolve before the background is parsed; any failure, including a bad
        // [bgColor], returns [lightColor].
        val lightStrong = (app.mappers3.ModelMappers.getColorByTokenName(
            TextColorsLight(),
            baseTextColor
        ))
        val darkStrong = (app.mappers3.ModelMappers.getColorByTokenName(TextColorsDark(),
            baseTextColor
        ))
        val bg = android.graphics.Color.parseColor(bgColor)
        // Above 0.45 relative luminance the background counts as light and gets the light theme's token.
        val luminance = ColorUtils.calculateLuminance(bg)
        // If the background is light, use dark text; otherwise light text
        if (luminance > 0.45) Color(lightStrong) else Color(darkStrong)
    } catch (_: Exception) { lightColor }

    /**
     * The shade of [palette] (hex) that reads best as text on the background [backgroundHex]: in
     * light mode the darkest shades are tried first, in dark mode the lightest; the first with a
     * contrast of at least 4.5 wins, else the shade with the most contrast ("" when the palette
     * has no shade that parses).
     */
    fun getOptimalTextColor(palette: Palette, isLightMode: Boolean, backgroundHex: String): String = try {
        val background = ColorUtils.calculateLuminance(android.graphics.Color.parseColor(backgroundHex))
        val shades = listOf(
            palette.color100, palette.color90, palette.color80, palette.color70, palette.color60,
            palette.color50, palette.color40, palette.color30, palette.color20, palette.color10,
        ).filter { it.isNotEmpty() }.let { if (isLightMode) it else it.reversed() }
        val ratios = shades.map { it to contrastRatio(it, background) }
        (ratios.firstOrNull { it.second >= 4.5 } ?: ratios.maxByOrNull { it.second }?.takeIf { it.second > 0.0 })
            ?.first.orEmpty()
    } catch (_: Exception) { "" }

    // Returns [color] if its contrast against the background color is at least 1.5, else null
    fun colorIfContrastOk(color: Color, bgColor: String): Color? = try {
        val bg = android.graphics.Color.parseColor(bgColor)
        val luminance = ColorUtils.calculateLuminance(bg)
        // The color is turned back into hex so contrastRatio can parse it; a 0.0 from a failed
        // parse also yields null.
        val ratio = contrastRatio(colorToHexString(color), luminance)
        if (ratio >= 1.5) color else null
    } catch (_: Exception) { null }

    // Public function to determine text color by mode/background
    fun resolveTextColor(
        grid: GridConfig?,
        baseTextColor: String
    ): Color? {
        if (grid == null) return null
        val bgColor = grid.colorConfig.backgroundColor
        // An empty background returns null in every mode, including LIGHT and DARK, which never
        // read it.
        if (bgColor.isEmpty()) return null
        return when (grid.colorMode) {
            GridConfig.ColorMode.LIGHT -> textColorForStyle(baseTextColor, true)

            GridConfig.ColorMode.DARK -> textColorForStyle(baseTextColor, false)

            GridConfig.ColorMode.AUTO -> {
                chooseContrastTextColor(
                    lightColor = TextColorsLight().strong,
                    baseTextColor = baseTextColor,
                    bgColor = bgColor
                )
            }
        }
    }

    /** Returns true if [textColor] has a contrast ratio of at least 3 on the specified [hex] background. */
    fun isReadableOn(textColor: Color, hex: String): Boolean = try {
        val bgLum = ColorUtils.calculateLuminance(android.graphics.Color.parseColor(hex))
        contrastRatio(colorToHexString(textColor), bgLum) >= 3.0
    } catch (_: Exception) { false }

    /**
     * Resolve a visible fallback color for a given [palette] and theme.
     * Order:
     * - First readable color from color1..color9 (color5..color9 when [isDarkTheme])
     * - Accent from color5
     * - Final fallback by theme (dark: black, light: white)
     */
    fun resolveFallbackColor(palette: Palette?, isDarkTheme: Boolean, textColor: String): Color {
        // Index 4 skips color1..color4, leaving color5..color9 for the dark theme.
        val startIndex = if (isDarkTheme) 4 else 0
        val candidate = palette?.let {
            // Each palette color is tested as the foreground against [textColor] as the
            // background. An unparseable entry is tested as White, and if chosen it fails
            // parseHexColor below and falls through to the accent.
            listOf(it.color1, it.color2, it.color3, it.color4, it.color5, it.color6, it.color7, it.color8, it.color9)
                .drop(startIndex)
                .firstOrNull { hex -> isReadableOn(parseHexColor(hex) ?: Color.White, textColor) }
        }
        if (candidate != null) parseHexColor(candidate)?.let { return it }

        val accent = palette?.color5?.let { parseHexColor(it) }
        if (accent != null) return accent

        return if (isDarkTheme) Color.Black else Color.White
    }

    /**
     * Any unrecognized style gets the strong color.
     */
    fun textColorForStyle(style: String, isLightTheme: Boolean): Color = when (style) {
        "TEXT_WEAK" -> if (isLightTheme) TextColorsLight().weak else TextColorsDark().weak
        "TEXT_MEDIUM" -> if (isLightTheme) TextColorsLight().medium else TextColorsDark().medium
        "TEXT_STRONG" -> if (isLightTheme) TextColorsLight().strong else TextColorsDark().strong
        else -> if (isLightTheme) TextColorsLight().strong else TextColorsDark().strong
    }
}

/**
 * [ColorContrast.chooseContrastTextColor]: the [contrastColor] text token that reads on the
 * background [defaultFgColor] (hex), or [bgColor] when that cannot be worked out.
 */
fun chooseContrastTextColor(bgColor: Color, contrastColor: String, defaultFgColor: String): Color =
    ColorContrast.chooseContrastTextColor(bgColor, contrastColor, defaultFgColor)

/** [ColorContrast.resolveTextColor] of the text token [styleType] for the grid [styleSource]. */
fun resolveTextColor(styleSource: GridConfig?, styleType: String): Color? =
    ColorContrast.resolveTextColor(styleSource, styleType)

@JvmName("resolveTextColorOf")
fun GridConfig?.resolveTextColor(styleType: String): Color? = ColorContrast.resolveTextColor(this, styleType)

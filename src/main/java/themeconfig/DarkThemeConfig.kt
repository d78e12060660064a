/*
 * A ThemeConfig for dark mode: the neutral scale defaults to its dark form and the other three
 * scales to their plain defaults.
 */
package themeconfig

import app.theme.ThemeMode
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary

class DarkThemeConfig(
    neutral: BrandNeutral = BrandNeutral(ThemeMode.DARK),
    palette: BrandPalette = BrandPalette(),
    secondary: BrandSecondary = BrandSecondary(),
    accent: AccentPalette = AccentPalette(),
) : ThemeConfig(neutral, palette, secondary, accent)

/*
 * A ThemeConfig for light mode: the neutral scale defaults to its light form and the other three
 * scales to their plain defaults.
 */
package themeconfig

import app.theme.ThemeMode
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary

class LightThemeConfig(
    neutral: BrandNeutral = BrandNeutral(ThemeMode.LIGHT),
    palette: BrandPalette = BrandPalette(),
    secondary: BrandSecondary = BrandSecondary(),
    accent: AccentPalette = AccentPalette(),
) : ThemeConfig(neutral, palette, secondary, accent)

package themeconfig

import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary

/**
 * The brand colour scales a theme is built from; MakerTheme replaces each with the branding's
 * value when the content server sends one.
 */
abstract class ThemeConfig(
    var neutral: BrandNeutral,
    var palette: BrandPalette,
    var secondary: BrandSecondary,
    var accent: AccentPalette,
)

package app.content.model

import app.theme.ThemeMode
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary

/**
 * A branding from the content server: its logos, its four palettes and the theme its colour
 * style asks for. [default] marks the app's default branding.
 */
data class BrandingConfig(
    val id: String,
    val name: String,
    val brandLogo: Image,
    val brandLogoBlack: Image,
    val brandLogoWhite: Image,
    val default: Boolean,
    val brandPrimary: BrandPalette?,
    val brandSecondary: BrandSecondary?,
    val brandTertiary: AccentPalette?,
    val brandNeutral: BrandNeutral?,
    val theme: ThemeMode
) {
    /** The branding's theme (light or dark). */
    val themeMode: ThemeMode get() = theme
}

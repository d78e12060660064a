package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import designsystem.DesignSystem
import brand.BrandIconSet
import brand.ObjectStyle
import corners.BrandCorners
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary
import shadows.BrandShadows
import themeconfig.DarkThemeConfig
import themeconfig.LightThemeConfig
import themeconfig.ThemeConfig
import darktheme.DarkTheme
import lighttheme.LightTheme
import typography.AppTypography

/**
 * This is the fallback when no MakerTheme is above the caller: a dark theme with default config.
 * Because the local is static, providing a new value recomposes the whole subtree.
 */
val LocalDesignSystem =
    staticCompositionLocalOf<DesignSystem> {
            DarkTheme(DarkThemeConfig())
    }

/**
 * By default all four override colours are null.
 */
val LocalColorOverrides =
    staticCompositionLocalOf { app.ui.colors.ThemeColors(null, null, null, null) }

val LocalIcons = staticCompositionLocalOf {
    AppTypography()
}

val LocalBrandConfig =
    staticCompositionLocalOf { ObjectStyle() }
val LocalSpacings = staticCompositionLocalOf { Spacings() }
val LocalThemeType = staticCompositionLocalOf { ThemeType.LIGHT }

@Composable
fun MakerTheme(
    type: ThemeType,
    brandPalette: BrandPalette?,
    brandSecondary: BrandSecondary?,
    accentPalette: AccentPalette?,
    brandNeutral: BrandNeutral?,
    brandCorners: BrandCorners,
    brandShadows: BrandShadows,
    brandIconSet: BrandIconSet,
    overrideColors: app.ui.colors.ThemeColors,
    content: @Composable () -> Unit
) {
    val theme: DesignSystem
    // The light theme starts from fresh default brand parts, and the dark theme starts from
    // DarkThemeConfig defaults.
    val themeConfig: ThemeConfig = when (type) {
        ThemeType.LIGHT -> LightThemeConfig(
            BrandNeutral(ThemeType.LIGHT),
            BrandPalette(),
            BrandSecondary(),
            AccentPalette()
        )

        ThemeType.DARK -> DarkThemeConfig()
    }

    // A non-null brand value replaces the matching config field, and a null one keeps the default.
    // These assignments happen before the theme is built from the config.
    brandPalette?.let {
        themeConfig.palette = it
    }

    brandSecondary?.let {
        themeConfig.secondary = it
    }

    accentPalette?.let {
        themeConfig.accent = it
    }

    brandNeutral?.let {
        themeConfig.neutral = it
    }
    theme = when (type) {
        ThemeType.LIGHT -> LightTheme(themeConfig)
        ThemeType.DARK -> DarkTheme(themeConfig)
    }

    CompositionLocalProvider(
        LocalDesignSystem provides theme,
        LocalThemeType provides type,
        LocalBrandConfig provides ObjectStyle(
            brandCorners,
            brandShadows,
            brandIconSet
        ),
        LocalColorOverrides provides overrideColors
    ) {
        content()
    }
}

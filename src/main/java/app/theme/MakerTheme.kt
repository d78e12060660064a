/*
 * Defines the theme's static composition locals with fallback values and the MakerTheme composable
 * that fills them. MakerTheme builds a light or dark ThemeConfig from the mode, swaps in each
 * brand palette that is not null, and wraps the config in the matching LightTheme or DarkTheme. It
 * then provides that theme, the mode, an ObjectStyle from the corner, shadow and icon sets, and
 * the colour overrides to its content. The MakerTheme object gives screens short names for these
 * locals and their current values.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import designsystem.DesignSystem
import app.brand.BrandIconSet
import brand.ObjectStyle
import app.brand.corners.BrandCorners
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary
import app.brand.shadows.BrandShadows
import themeconfig.DarkThemeConfig
import themeconfig.LightThemeConfig
import themeconfig.ThemeConfig
import darktheme.DarkTheme
import lighttheme.LightTheme
import typography.AppTypography

/**
 * With no provider above the reader, the fallback is a DarkTheme over a default DarkThemeConfig.
 * Because the local is static, providing a new value recomposes the whole provided subtree rather
 * than only the places that read it.
 */
val LocalDesignSystem =
    staticCompositionLocalOf<DesignSystem> {
            DarkTheme(DarkThemeConfig())
    }

/**
 * The fallback overrides pass null for all four ThemeColors arguments.
 */
val LocalColorOverrides =
    staticCompositionLocalOf { app.ui.colors.ThemeColors(null, null, null, null) }

val LocalTypography = staticCompositionLocalOf {
    AppTypography()
}

val LocalBrandConfig =
    staticCompositionLocalOf { ObjectStyle() }
val LocalSpacings = staticCompositionLocalOf { Spacings() }
val LocalThemeType = staticCompositionLocalOf { ThemeMode.LIGHT }

@Composable
fun MakerTheme(
    themeMode: ThemeMode,
    brandPalette: BrandPalette?,
    brandSecondary: BrandSecondary?,
    accentPalette: AccentPalette?,
    brandNeutral: BrandNeutral?,
    brandCorners: BrandCorners,
    brandShadows: BrandShadows,
    brandIconSet: BrandIconSet,
    themeColors: app.ui.colors.ThemeColors,
    content: @Composable () -> Unit
) {
    val theme: DesignSystem
    // The light branch builds fresh default palettes, and its neutral is told it is LIGHT; the
    // dark branch uses DarkThemeConfig's own defaults. These objects are built again on each
    // recomposition of MakerTheme.
    val themeConfig: ThemeConfig = when (themeMode) {
        ThemeMode.LIGHT -> LightThemeConfig(
            BrandNeutral(ThemeMode.LIGHT),
            BrandPalette(),
            BrandSecondary(),
            AccentPalette()
        )

        ThemeMode.DARK -> DarkThemeConfig()
    }

    // Each brand argument replaces one config field only when it is not null, so the others keep
    // the mode's defaults. For example, passing just brandPalette changes the palette while
    // secondary, accent and neutral stay default.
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
    // The same themeMode picks both the config and the theme class, so a light config is only ever
    // wrapped in LightTheme and a dark one in DarkTheme.
    theme = when (themeMode) {
        ThemeMode.LIGHT -> LightTheme(themeConfig)
        ThemeMode.DARK -> DarkTheme(themeConfig)
    }

    // LocalTypography and LocalSpacings are not provided here, so readers get their fallback
    // values unless an outer provider sets them.
    CompositionLocalProvider(
        LocalDesignSystem provides theme,
        LocalThemeType provides themeMode,
        LocalBrandConfig provides ObjectStyle(
            brandCorners,
            brandShadows,
            brandIconSet
        ),
        LocalColorOverrides provides themeColors
    ) {
        content()
    }
}

/**
 * The theme's composition locals and current values under the MakerTheme name, as screens read
 * them (MakerTheme.LocalDesignSystem.current, MakerTheme.colors, …).
 */
object MakerTheme {
    /**
     * LocalColors and LocalColorPalette return the same local as LocalDesignSystem, and
     * LocalTypographySystem returns LocalTypography.
     */
    val LocalDesignSystem get() = app.theme.LocalDesignSystem
    val LocalColors get() = app.theme.LocalDesignSystem
    val LocalTypography get() = app.theme.LocalTypography
    val LocalBrandConfig get() = app.theme.LocalBrandConfig
    val LocalSpacings get() = app.theme.LocalSpacings
    val LocalColorOverrides get() = app.theme.LocalColorOverrides
    val LocalColorPalette get() = app.theme.LocalDesignSystem
    val LocalTypographySystem get() = app.theme.LocalTypography

    /**
     * colors and designSystem read the same value. The getters only read locals, which is why they
     * can be marked ReadOnlyComposable.
     */
    val colors: DesignSystem
        @Composable @ReadOnlyComposable get() = app.theme.LocalDesignSystem.current
    val designSystem: DesignSystem
        @Composable @ReadOnlyComposable get() = app.theme.LocalDesignSystem.current
    val colorsOverrides: app.ui.colors.ThemeColors
        @Composable @ReadOnlyComposable get() = app.theme.LocalColorOverrides.current
    val colorOverrides: app.ui.colors.ThemeColors
        @Composable @ReadOnlyComposable get() = app.theme.LocalColorOverrides.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = app.theme.LocalTypography.current
    /**
     * objectStyle, brandConfig and shapes all return the one ObjectStyle that MakerTheme provides.
     */
    val objectStyle: ObjectStyle
        @Composable @ReadOnlyComposable get() = app.theme.LocalBrandConfig.current
    val brandConfig: ObjectStyle
        @Composable @ReadOnlyComposable get() = app.theme.LocalBrandConfig.current
    val shapes: ObjectStyle
        @Composable @ReadOnlyComposable get() = app.theme.LocalBrandConfig.current
    val spacings: Spacings
        @Composable @ReadOnlyComposable get() = app.theme.LocalSpacings.current
    /**
     * Unlike spacings, this is not composable and reads AppTheme.spacing instead of LocalSpacings.
     */
    val spacing: Dimens get() = AppTheme.spacing

    @Composable @ReadOnlyComposable fun designSystem(): DesignSystem = app.theme.LocalDesignSystem.current
}

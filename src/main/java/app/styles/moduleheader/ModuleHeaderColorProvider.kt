/*
 * Builds the eleven module header colors for each composition from theme overrides, optional
 * explicit colors and the design system. It then provides them to the given content through
 * LocalModuleHeaderColors, where ModuleHeaderColor.moduleHeaderColors reads them back. Header
 * content that is not wrapped in ProvideModuleHeaderColors gets the all-null default.
 */
package app.styles.moduleheader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.MakerTheme
import app.ui.colors.ThemeColors

/**
 * Default used outside any provider: every color is null, so readers must handle missing values.
 */
val LocalModuleHeaderColors = compositionLocalOf<ModuleStylesModuleHeaderItem> {
    ModuleStylesModuleHeaderItem(null, null, null, null, null, null, null, null, null, null, null)
}

// Theme overrides win over the explicit colors, which win over the design system defaults.
@Composable
fun ProvideModuleHeaderColors(
    overridesColors: ThemeColors,
    titleColor: Color? = null,
    primaryTextColor: Color? = null,
    secondaryTextColor: Color? = null,
    neutralTextColor: Color? = null,
    content: @Composable () -> Unit,
) {

    val colors = MakerTheme.LocalDesignSystem.current

    // The background is always transparent. Only the title and the three button text colors
    // consult the explicit parameters. For example, with no theme override and primaryTextColor =
    // Color.Red the primary button text is red, and with both null it falls back to
    // primary().onMain().
    val moduleHeaderColors = ModuleStylesModuleHeaderItem(
        moduleHeaderBackgroundColor = Color.Transparent,
        moduleHeaderTitleColor = overridesColors.modules?.moduleHeader?.titleColor ?: titleColor ?: colors.base().background(),
        moduleHeaderPrimaryButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor ?: colors.primary().main(),
        moduleHeaderPrimaryButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor ?: primaryTextColor ?: colors.primary().onMain(),
        moduleHeaderPrimaryButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor ?: colors.primary().disabled(),
        moduleHeaderSecondaryButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor ?: colors.secondary(),
        moduleHeaderSecondaryButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor ?: secondaryTextColor ?: colors.onColor(colors.secondary()),
        moduleHeaderSecondaryButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor ?: colors.secondary(),
        moduleHeaderNeutralButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor ?: colors.neutral().main(),
        moduleHeaderNeutralButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor ?: neutralTextColor ?: colors.neutral().onMain(),
        moduleHeaderNeutralButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor ?: colors.neutral().disabled(),
        )

    CompositionLocalProvider(LocalModuleHeaderColors provides moduleHeaderColors) {
        content()
    }
}

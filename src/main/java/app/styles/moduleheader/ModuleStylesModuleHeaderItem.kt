/*
 * Holds the resolved colors of a module header: its background, its title, and the background,
 * text and disabled background of the primary, secondary and neutral buttons.
 */
package app.styles.moduleheader

import androidx.compose.ui.graphics.Color

/**
 * Every field is nullable because the default composition value leaves all colors unset.
 */
data class ModuleStylesModuleHeaderItem(
    val moduleHeaderBackgroundColor: Color?,
    val moduleHeaderTitleColor: Color?,
    val moduleHeaderPrimaryButtonBackgroundColor: Color?,
    val moduleHeaderPrimaryButtonTextColor: Color?,
    val moduleHeaderPrimaryButtonBackgroundDisabledColor: Color?,
    val moduleHeaderSecondaryButtonBackgroundColor: Color?,
    val moduleHeaderSecondaryButtonTextColor: Color?,
    val moduleHeaderSecondaryButtonBackgroundDisabledColor: Color?,
    val moduleHeaderNeutralButtonBackgroundColor: Color?,
    val moduleHeaderNeutralButtonTextColor: Color?,
    val moduleHeaderNeutralButtonBackgroundDisabledColor: Color?,
)

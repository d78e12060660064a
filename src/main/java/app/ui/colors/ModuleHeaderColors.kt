package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * A new property must also be added to the custom toString below.
 */
data class ModuleHeaderColors(
    val buttonBackgroundColor: Color?,
    val buttonColor: Color?,
    val titleColor: Color?,
) {
    // The string form is labelled "ModuleHeader", not with the class name.
    override fun toString(): String =
        "ModuleHeader(buttonBackgroundColor=$buttonBackgroundColor, buttonColor=$buttonColor, " +
            "titleColor=$titleColor)"
}

/*
 * Holds seven nullable nav bar colors in var properties, so callers may reassign them after
 * construction.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color

data class NavBarColors(
    var backgroundColor: Color?,
    var navBackgroundColorActive: Color?,
    var navIconColor: Color?,
    var navIconColorActive: Color?,
    var navTextColor: Color?,
    var navTextColorActive: Color?,
    var navBgLogo: Color?,
)

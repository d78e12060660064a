/*
 * Four named dark themes map to DARK; any other string maps to LIGHT.
 */
package app.mapping3

import app.theme.ThemeMode

fun String.toTheme(): ThemeMode {
    return when (this) {
        "primaryDark", "secondaryDark", "accentDark", "dark" -> ThemeMode.DARK
        else -> ThemeMode.LIGHT
    }
}

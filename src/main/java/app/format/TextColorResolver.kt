package app.format

import androidx.compose.ui.graphics.Color

/**
 * The colour of text in [style]: the theme's [token], else the colour [fallbackHex] names when
 * the token is unset.
 */
fun resolveTextColor(token: Color, style: String, fallbackHex: String): Color =
    token.takeIf { it != Color.Unspecified } ?: parseHexColor(fallbackHex) ?: Color.Unspecified

/** This packed ARGB colour as a hex string. */
fun Long.colorToHexString(): String = colorToHexString(Color(this))

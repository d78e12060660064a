package app.format

import androidx.compose.ui.graphics.Color

/** [colorToHexString] under the name the comparator's cards call it. */
fun colorToHex(color: Color): String = colorToHexString(color)

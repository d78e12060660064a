package app.format

import androidx.compose.ui.graphics.Color

/** This colour as an RGB hex string, as [colorToHexRgb] writes it. */
fun Color.toHexRgb(): String = colorToHexRgb(this)

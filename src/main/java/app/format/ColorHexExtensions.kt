package app.format

import androidx.compose.ui.graphics.Color

/** [parseHexColor] called on the hex string itself. */
@JvmName("parseHexColorOf")
fun String.parseHexColor(): Color? = parseHexColor(this)

/** [colorToHexString] called on the colour itself. */
@JvmName("colorToHexStringOf")
fun Color.colorToHexString(): String = colorToHexString(this)

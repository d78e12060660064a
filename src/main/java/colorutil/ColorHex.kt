package colorutil

import androidx.compose.ui.graphics.Color
import app.format.colorToHexString

/** [color] as hex text (see colorToHexString). */
fun colorHex(color: Color): String = colorToHexString(color)

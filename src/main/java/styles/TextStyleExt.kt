package styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** The same style in [fontFamily]. */
fun TextStyle.withFontFamily(fontFamily: FontFamily): TextStyle = copy(fontFamily = fontFamily)

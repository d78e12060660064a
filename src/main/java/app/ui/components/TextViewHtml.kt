package app.ui.components

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

/**
 * Shows [html] rendered (links, bold, lists …) in this TextView, in [textColor], with the font
 * size of [style] when it sets one in sp.
 */
fun TextView.setTextViewHTML(context: Context, html: String, textColor: Color, style: TextStyle?) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    setTextColor(textColor.toArgb())
    style?.fontSize?.takeIf { it.isSp }?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.value) }
}
